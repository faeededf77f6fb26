/*
 * Holds one action result of type T. Only the two-argument constructor stores it; the others leave
 * it null, so getResponse returns null for them.
 */
package com.pelbevia.android.cling.entity;

import org.fourthline.cling.model.action.c;
import org.fourthline.cling.model.message.UpnpResponse;

/**
 * The outcome of one cast action: its result, or none when the action failed.
 */
public class BaseClingResponse<T> {

    private T mResponse;

    public BaseClingResponse(c actionInvocation, UpnpResponse response, String defaultMsg) {
    }

    public BaseClingResponse(c actionInvocation, T response) {
        this.mResponse = response;
    }

    public BaseClingResponse(c actionInvocation) {
    }

    public T getResponse() {
        return mResponse;
    }
}
