// Stand-in for Cling (UPnP library, not served): a device found on the network, such as a TV;
// r() gives its identity.
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device {

    private final RemoteDeviceIdentity mIdentity;

    public RemoteDevice(String name, String type, Service[] services,
                        RemoteDeviceIdentity identity) {
        super(name, type, services);
        mIdentity = identity;
    }

    public RemoteDeviceIdentity r() {
        return mIdentity;
    }
}
