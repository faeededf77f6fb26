// Stand-in for Cling (UPnP library, not served): a discovered device, with the shrunk members
// the cast module calls (o() name, v() device type, u() services).
package org.fourthline.cling.model.meta;

public class Device {

    private final String mName;
    private final String mType;
    private final Service[] mServices;

    public Device(String name, String type, Service[] services) {
        mName = name;
        mType = type;
        mServices = services;
    }

    public String o() {
        return mName;
    }

    public String v() {
        return mType;
    }

    public Service[] u() {
        return mServices;
    }
}
