/*
 * Callback pair for entries entering or leaving the device list; each call is given the
 * ClingDevice wrapper.
 */
package com.pelbevia.android.cling.listener;

import com.pelbevia.android.cling.entity.ClingDevice;

/**
 * Told when a device enters or leaves ClingDeviceList.
 */
public interface DeviceListChangedListener {

    void onDeviceAdded(ClingDevice device);

    void onDeviceRemoved(ClingDevice device);
}
