/*
 * Drives BrowseRegistryListener's registry callbacks directly, with a null registry, and checks
 * both the shared ClingDeviceList singleton and what a DeviceListChangedListener hears. Each event
 * is logged as an action word plus the device's o() value, so the event list reads in call order.
 * Tests that need events call listen() first; one test skips it to show what happens when no
 * listener is set.
 */
package com.pelbevia.android.cling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.pelbevia.android.cling.entity.ClingDevice;
import com.pelbevia.android.cling.entity.ClingDeviceList;
import com.pelbevia.android.cling.listener.BrowseRegistryListener;
import com.pelbevia.android.cling.listener.DeviceListChangedListener;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseRegistryListenerTest {

    private final BrowseRegistryListener registryListener = new BrowseRegistryListener();
    private final List<String> events = new ArrayList<>();
    /**
     * A process-wide singleton, so entries left by one test would carry into the next unless
     * cleared.
     */
    private final ClingDeviceList list = ClingDeviceList.getInstance();

    private void listen() {
        registryListener.setOnDeviceListChangedListener(new DeviceListChangedListener() {
            @Override
            public void onDeviceAdded(ClingDevice device) {
                events.add("added " + device.getDevice().o());
            }

            @Override
            public void onDeviceRemoved(ClingDevice device) {
                events.add("removed " + device.getDevice().o());
            }
        });
    }

    /**
     * The URL is the only thing that differs between devices here; a null URL yields a device that
     * a failed discovery does not add.
     */
    private static RemoteDevice tv(String descriptorUrl) {
        return new RemoteDevice("TV", null, null, new RemoteDeviceIdentity(descriptorUrl));
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        for (ClingDevice clingDevice : list.getClingDeviceList()) {
            names.add(clingDevice.getDevice().o());
        }
        return names;
    }

    @Before
    public void clearList() {
        // Walking a copy means removeDevice never alters the list the loop is iterating.
        for (ClingDevice clingDevice : new ArrayList<>(list.getClingDeviceList())) {
            list.removeDevice(clingDevice);
        }
    }

    @Test
    public void keepsListInStepAndTellsListener() {
        listen();
        RemoteDevice tv = tv("http://tv/desc.xml");
        // The local device stays listed while the remote one comes and goes, and the listener
        // hears all three changes in order.
        registryListener.localDeviceAdded(null, new LocalDevice("Phone", null, null));
        registryListener.remoteDeviceAdded(null, tv);
        registryListener.remoteDeviceRemoved(null, tv);
        assertEquals(List.of("Phone"), listed());
        assertEquals(List.of("added Phone", "added TV", "removed TV"), events);
    }

    @Test
    public void reAddReplacesEntryAndUnknownRemovalIsSilent() {
        listen();
        RemoteDevice tv = tv("http://tv/desc.xml");
        registryListener.remoteDeviceAdded(null, tv);
        ClingDevice first = list.getClingDevice(tv);
        // Adding the same device again swaps in a fresh ClingDevice, keeps a single entry and
        // fires a second added event.
        registryListener.remoteDeviceAdded(null, tv);
        assertEquals(1, list.getClingDeviceList().size());
        assertNotSame(first, list.getClingDevice(tv));
        // Removing a device that was never listed changes nothing and fires no removed event, so
        // only the two adds appear.
        registryListener.remoteDeviceRemoved(null, tv("http://other/desc.xml"));
        assertEquals(List.of("added TV", "added TV"), events);
    }

    @Test
    public void withoutListenerOnlyDiscoveryFailedChangesList() {
        RemoteDevice tv = tv("http://tv/desc.xml");
        // With no listener set, a normal add is not recorded, a failed discovery still adds the
        // device, and the later removal does not take it out.
        registryListener.remoteDeviceAdded(null, tv);
        assertEquals(List.of(), listed());
        registryListener.remoteDeviceDiscoveryFailed(null, tv, null);
        registryListener.remoteDeviceRemoved(null, tv);
        assertEquals(List.of("TV"), listed());
    }

    @Test
    public void discoveryFailedAddsOnlyDescribedDevicesOnce() {
        listen();
        // A failed discovery of a device without a URL adds nothing; with a URL it adds once, and
        // a repeat keeps the same entry and posts no second event.
        registryListener.remoteDeviceDiscoveryFailed(null, tv(null), new Exception("timeout"));
        assertEquals(List.of(), listed());
        RemoteDevice tv = tv("http://tv/desc.xml");
        registryListener.remoteDeviceDiscoveryFailed(null, tv, new Exception("timeout"));
        ClingDevice added = list.getClingDevice(tv);
        registryListener.remoteDeviceDiscoveryFailed(null, tv, new Exception("timeout"));
        assertSame(added, list.getClingDevice(tv));
        assertEquals(List.of("TV"), listed());
        assertEquals(List.of("added TV"), events);
    }
}
