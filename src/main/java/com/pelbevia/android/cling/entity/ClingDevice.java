/*
 * Holds one Cling Device. Equality is Object identity, since equals is not overridden.
 */
package com.pelbevia.android.cling.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * Wraps one Cling device as an entry of ClingDeviceList.
 */
public class ClingDevice {

    private Device mDevice;

    public ClingDevice(Device device) {
        this.mDevice = device;
    }

    public Device getDevice() {
        return mDevice;
    }
}
