/*
 * Process-wide singleton holding ClingDevice wrappers in insertion order, created on the first
 * getInstance call.
 */
package com.pelbevia.android.cling.entity;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * The one list of devices known to the cast module.
 */
public class ClingDeviceList {

    private static ClingDeviceList INSTANCE = null;

    private List<ClingDevice> mClingDeviceList = new ArrayList<>();

    private ClingDeviceList() {
    }

    public static ClingDeviceList getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingDeviceList();
        }
        return INSTANCE;
    }

    public void addDevice(ClingDevice device) {
        // There is no duplicate check: adding the same wrapper twice keeps two entries.
        mClingDeviceList.add(device);
    }

    public void removeDevice(ClingDevice device) {
        // Matches by identity, since ClingDevice keeps Object equality, and removes only the first
        // match.
        mClingDeviceList.remove(device);
    }

    /**
     * Returns the entry wrapping the given device, or null when there is none.
     */
    public ClingDevice getClingDevice(Device device) {
        // Compares the wrapped devices with Device.equals and returns the first match.
        for (ClingDevice clingDevice : mClingDeviceList) {
            if (clingDevice.getDevice().equals(device)) {
                return clingDevice;
            }
        }
        return null;
    }

    public List<ClingDevice> getClingDeviceList() {
        // Returns the live list, so callers see later changes and can change it too.
        return mClingDeviceList;
    }
}
