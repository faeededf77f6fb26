// Stand-in for Cling (UPnP library, not served): a device hosted on this machine.
package org.fourthline.cling.model.meta;

public class LocalDevice extends Device {

    public LocalDevice(String name, String type, Service[] services) {
        super(name, type, services);
    }
}
