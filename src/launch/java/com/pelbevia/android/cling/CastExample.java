/*
 * Feeds a BrowseRegistryListener a scripted run of device events and prints the shared
 * ClingDeviceList after each one. It then builds position and volume responses, and pushes one
 * position through PositionInfoNotifier into a callback that prints it. The listener is the only
 * object told about each event. printList reads the singleton list afterwards, so what it shows is
 * whatever the listener did to that list. The steps run strictly in order: the removal near the
 * end passes the same living-room object that was added earlier.
 */
package com.pelbevia.android.cling;

import com.pelbevia.android.cling.control.DirectHttpCastControl;
import com.pelbevia.android.cling.control.PositionInfoNotifier;
import com.pelbevia.android.cling.entity.ClingDevice;
import com.pelbevia.android.cling.entity.ClingDeviceList;
import com.pelbevia.android.cling.entity.ClingPositionResponse;
import com.pelbevia.android.cling.entity.ClingVolumeResponse;
import com.pelbevia.android.cling.listener.BrowseRegistryListener;
import com.pelbevia.android.cling.listener.DeviceListChangedListener;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the cast module the way the player's cast menu does, on stand-in devices.
 * Run: mvn -q test -Dtest=CastExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class CastExample {

    /**
     * UPnP device type of a media renderer. Every device here gets it except the unnamed box,
     * whose type is null.
     */
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    @Test
    public void run() {
        // One listener serves the whole run. The callback set on it prints each added or removed
        // entry's o() value as soon as that entry is reported.
        BrowseRegistryListener registryListener = new BrowseRegistryListener();
        registryListener.setOnDeviceListChangedListener(new DeviceListChangedListener() {
            @Override
            public void onDeviceAdded(ClingDevice device) {
                System.out.println("  listener: added " + device.getDevice().o());
            }

            @Override
            public void onDeviceRemoved(ClingDevice device) {
                System.out.println("  listener: removed " + device.getDevice().o());
            }
        });
        // Shared by the local device and the living-room device. The bedroom and unnamed devices
        // get null services instead.
        Service[] services = {new Service("AVTransport"), new Service("RenderingControl")};
        RemoteDevice livingRoom = new RemoteDevice("Living room TV", RENDERER, services,
                new RemoteDeviceIdentity("http://192.168.1.20:49152/description.xml"));
        // Has a description location in its identity but no services. The unnamed box below has
        // neither a type nor a location.
        RemoteDevice bedroom = new RemoteDevice("Bedroom TV", RENDERER, null,
                new RemoteDeviceIdentity("http://192.168.1.21:49152/description.xml"));
        RemoteDevice unknown = new RemoteDevice("Unnamed box", null, null,
                new RemoteDeviceIdentity(null));

        // The registry argument is null in every listener call here, so each call has only the
        // device to go on.
        registryListener.localDeviceAdded(null, new LocalDevice("This phone", RENDERER, services));
        printList("local device added");
        registryListener.remoteDeviceAdded(null, livingRoom);
        printList("remote device added");
        // Both failures pass the same kind of exception and differ only in the device handed over.
        registryListener.remoteDeviceDiscoveryFailed(null, bedroom, new Exception("timeout"));
        printList("discovery failed, description known");
        registryListener.remoteDeviceDiscoveryFailed(null, unknown, new Exception("timeout"));
        printList("discovery failed, no description");
        // Passes the very object given to remoteDeviceAdded above.
        registryListener.remoteDeviceRemoved(null, livingRoom);
        printList("remote device removed");

        // Built from a b value rather than from times. The response two lines down is built from
        // times directly.
        ClingPositionResponse fromInfo = new ClingPositionResponse(null, new b(5400, 1234));
        System.out.println("from position info: position " + fromInfo.getPositionMs()
                + " ms, duration " + fromInfo.getDurationMs() + " ms");
        // 61000 ms and 300000 ms are 1:01 into a 5:00 item.
        ClingPositionResponse known = new ClingPositionResponse(61000L, 300000L);
        System.out.println("from known times: position " + known.getPositionMs()
                + " ms, duration " + known.getDurationMs() + " ms");
        System.out.println("volume: " + new ClingVolumeResponse(35).getResponse());

        // Prints the two times it is handed, and nothing else.
        DirectHttpCastControl.PositionInfoCallback callback = (positionMs, durationMs) ->
                System.out.println("callback: position " + positionMs + " ms of " + durationMs + " ms");
        // Given the same 61000 and 300000 ms as the known-times response, so the two printouts can
        // be compared side by side.
        new PositionInfoNotifier(callback, 61000L, 300000L).run();
    }

    /**
     * Reads the singleton directly, so it sees every change made by earlier listener calls. An
     * empty list prints as [].
     */
    private static void printList(String event) {
        List<String> names = new ArrayList<>();
        for (ClingDevice clingDevice : ClingDeviceList.getInstance().getClingDeviceList()) {
            names.add(clingDevice.getDevice().o());
        }
        System.out.println(event + " -> devices: " + names);
    }
}
