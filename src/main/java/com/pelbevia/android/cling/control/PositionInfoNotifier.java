/*
 * Carries a callback and a position/duration pair so the position report can run later, for
 * example posted to another thread, where run() passes all three to DirectHttpCastControl's static
 * helper.
 */
package com.pelbevia.android.cling.control;

public final class PositionInfoNotifier implements Runnable {

    public final DirectHttpCastControl.PositionInfoCallback callback;
    public final long positionMs;
    public final long durationMs;

    public PositionInfoNotifier(DirectHttpCastControl.PositionInfoCallback callback,
                                long positionMs, long durationMs) {
        this.callback = callback;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        DirectHttpCastControl.access$4600(callback, positionMs, durationMs);
    }
}
