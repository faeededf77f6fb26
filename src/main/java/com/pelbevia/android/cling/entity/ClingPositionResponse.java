/*
 * Wraps a UPnP position reply, or holds fixed times given directly; the getters prefer the fixed
 * values and otherwise read the wrapped position info.
 */
package com.pelbevia.android.cling.entity;

import org.fourthline.cling.model.action.c;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.support.model.b;

public class ClingPositionResponse extends BaseClingResponse<b>
        implements IResponse<b> {

    // Negative values mean the times are taken from the response instead
    private long mDurationMs = -1L;
    private long mPositionMs = -1L;

    public ClingPositionResponse(c actionInvocation,
                                 UpnpResponse response, String defaultMsg) {
        super(actionInvocation, response, defaultMsg);
    }

    public ClingPositionResponse(c actionInvocation,
                                 b positionInfo) {
        super(actionInvocation, positionInfo);
    }

    /**
     * Stores the times directly, so both getters skip the wrapped response. A negative argument
     * keeps the response path.
     */
    public ClingPositionResponse(long positionMs, long durationMs) {
        super(null);
        this.mPositionMs = positionMs;
        this.mDurationMs = durationMs;
    }

    public long getDurationMs() {
        if (this.mDurationMs >= 0L) {
            return this.mDurationMs;
        } else {
            b response = this.getResponse();
            // The wrapped value is scaled by 1000, so 90 becomes 90000; with no response the
            // result is 0.
            return response != null ? response.e() * 1000L : 0L;
        }
    }

    public long getPositionMs() {
        if (this.mPositionMs >= 0L) {
            return this.mPositionMs;
        } else {
            b response = this.getResponse();
            return response != null ? response.f() * 1000L : 0L;
        }
    }
}
