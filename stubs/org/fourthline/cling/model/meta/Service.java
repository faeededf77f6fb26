// Stand-in for Cling (UPnP library, not served): a service of a device; g() is its type.
package org.fourthline.cling.model.meta;

public class Service {

    private final String mType;

    public Service(String type) {
        mType = type;
    }

    public String g() {
        return mType;
    }
}
