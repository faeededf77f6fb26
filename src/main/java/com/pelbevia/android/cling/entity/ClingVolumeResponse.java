/*
 * Volume reply wrapper: built from a failed invocation with message, an invocation plus volume, or
 * a volume alone.
 */
package com.pelbevia.android.cling.entity;

import org.fourthline.cling.model.action.c;
import org.fourthline.cling.model.message.UpnpResponse;

public class ClingVolumeResponse extends BaseClingResponse<Integer> {

    public ClingVolumeResponse(c actionInvocation,
                               UpnpResponse response, String defaultMsg) {
        super(actionInvocation, response, defaultMsg);
    }

    public ClingVolumeResponse(c actionInvocation,
                               Integer volume) {
        super(actionInvocation, volume);
    }

    /**
     * Builds a result without an action invocation, for a volume known directly.
     */
    public ClingVolumeResponse(int volume) {
        super(null, volume);
    }
}
