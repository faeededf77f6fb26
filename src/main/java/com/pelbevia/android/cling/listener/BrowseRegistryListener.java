/*
 * Tracks UPnP registry events and mirrors them into the shared ClingDeviceList singleton, then
 * tells the registered DeviceListChangedListener. Local and remote add and remove callbacks all go
 * through the two private helpers, which log and then change the list only while a listener is
 * set. A remote device whose discovery failed is still added when r() and its b() are non-null and
 * it is not yet listed. The listener must be set before events arrive, or added and removed
 * devices are left out of the list.
 */
package com.pelbevia.android.cling.listener;

import android.util.Log;

import com.pelbevia.android.cling.entity.ClingDevice;
import com.pelbevia.android.cling.entity.ClingDeviceList;
import com.pelbevia.android.cling.util.Utils;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

public class BrowseRegistryListener extends DefaultRegistryListener {
    private static final String TAG = "BrowseRegistryListener";

    /**
     * Also acts as a switch: while null, the add and remove helpers leave the list untouched.
     */
    private DeviceListChangedListener mOnDeviceListChangedListener;

    /**
     * Logs the device and its services, then swaps any listed entry for a fresh wrapper.
     */
    private void deviceAdded(Device upnpDevice) {

        Log.d(TAG, "deviceAdded: " + upnpDevice.o());
        if (upnpDevice.v() != null) {
            Log.d(TAG, "deviceType: " + upnpDevice.v().toString());
        }
        if (upnpDevice.u() != null) {
            for (Service service : upnpDevice.u()) {
                Log.d(TAG, "  Service: " + service.g());
            }
        }

        // With no listener, the device is neither listed nor reported.
        if (Utils.isNotNull(mOnDeviceListChangedListener)) {

            ClingDevice clingDevice = new ClingDevice(upnpDevice);
            ClingDevice oldClingDevice =
                    ClingDeviceList.getInstance().getClingDevice(upnpDevice);
            // Removing the old entry first keeps one entry per device when a device is announced
            // again.
            if (oldClingDevice != null) {
                ClingDeviceList.getInstance().removeDevice(oldClingDevice);
            }
            ClingDeviceList.getInstance().addDevice(clingDevice);
            mOnDeviceListChangedListener.onDeviceAdded(clingDevice);
        }
    }

    /**
     * Only devices already found in the list are removed and reported; unknown devices are just
     * logged.
     */
    public void deviceRemoved(Device device) {
        Log.d(TAG, "deviceRemoved: "+ device.o());
        if (Utils.isNotNull(mOnDeviceListChangedListener)) {
        ClingDevice clingDevice =
                ClingDeviceList.getInstance().getClingDevice(device);
            if (clingDevice != null) {
                ClingDeviceList.getInstance().removeDevice(clingDevice);
                mOnDeviceListChangedListener.
                        onDeviceRemoved(clingDevice);
            }
        }
    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice device) {
        Log.d(TAG, "localDeviceAdded: "+ device.o());
        deviceAdded(device);
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice device) {
        Log.d(TAG, "localDeviceRemoved: "+ device.o());
        deviceRemoved(device);
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        Log.d(TAG, "remoteDeviceAdded: "+ device.o());
        deviceAdded(device);
    }

    /**
     * Unlike the helpers, this path adds to the list even when no listener is set, and it never
     * replaces an existing entry.
     */
    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {

        Log.e(TAG, "remoteDeviceDiscoveryFailed device: "+ device.o());
        Log.e(TAG, "remoteDeviceDiscoveryFailed reason: "+
                (ex != null ? ex.getMessage() : "unknown"));


        // 对于partially discovered设备，如果能够获取基本信息，尝试将其添加到设备列表
        try {
            // A device that fails this check is only logged and never listed.
            if (device.r() != null && device.r().b() != null) {
                Log.w(TAG, "Attempting to add partially discovered device: "+
                        device.o());

                // 检查设备是否已经在列表中
                ClingDevice oldClingDevice =
                        ClingDeviceList.getInstance().getClingDevice(device);
                if (oldClingDevice == null) {
                    ClingDevice clingDevice = new ClingDevice(device);
                    ClingDeviceList.getInstance().addDevice(clingDevice);
                    Log.i(TAG, "Added partially discovered device to list: "+
                            device.o());

                    // 通知UI设备已添加
                    if (Utils.isNotNull(mOnDeviceListChangedListener)) {
                        mOnDeviceListChangedListener.onDeviceAdded(clingDevice);
                        Log.i(TAG, "Notified UI about new device: "+
                                device.o());
                    } else {
                        Log.w(TAG,
                                "mOnDeviceListChangedListener is null, cannot notify UI");
                    }
                } else {
                    Log.d(TAG, "Device already exists in list: "+
                            device.o());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error adding partially discovered device: "+
                    e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
        Log.d(TAG, "remoteDeviceDiscoveryStarted: "+ device.o());
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        Log.d(TAG, "remoteDeviceRemoved: "+ device.o());
        deviceRemoved(device);
    }

    /**
     * Passing null stops later list updates in the add and remove helpers.
     */
    public void setOnDeviceListChangedListener(
            DeviceListChangedListener onDeviceListChangedListener) {
        mOnDeviceListChangedListener = onDeviceListChangedListener;
    }
}
