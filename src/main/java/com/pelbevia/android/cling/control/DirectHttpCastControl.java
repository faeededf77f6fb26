/*
 * Declares the position callback and a package-private static access$4600 that forwards both times
 * to it unchanged.
 */
package com.pelbevia.android.cling.control;

/**
 * Only the parts PositionInfoNotifier calls.
 */
public class DirectHttpCastControl {

    public interface PositionInfoCallback {
        void onPositionInfo(long positionMs, long durationMs);
    }

    static void access$4600(PositionInfoCallback callback, long positionMs, long durationMs) {
        callback.onPositionInfo(positionMs, durationMs);
    }
}
