// Stand-in for Cling (UPnP library, not served): the identity of a remote device; b() is the
// address of its description, null when it is not known.
package org.fourthline.cling.model.meta;

public class RemoteDeviceIdentity {

    private final String mDescriptorUrl;

    public RemoteDeviceIdentity(String descriptorUrl) {
        mDescriptorUrl = descriptorUrl;
    }

    public String b() {
        return mDescriptorUrl;
    }
}
