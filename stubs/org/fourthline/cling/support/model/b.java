// Stand-in for Cling (UPnP library, not served): a position info (shrunk name b); e() is the
// track duration and f() the elapsed time, both in seconds.
package org.fourthline.cling.support.model;

public class b {

    private final int mDurationSeconds;
    private final int mElapsedSeconds;

    public b(int durationSeconds, int elapsedSeconds) {
        mDurationSeconds = durationSeconds;
        mElapsedSeconds = elapsedSeconds;
    }

    public int e() {
        return mDurationSeconds;
    }

    public int f() {
        return mElapsedSeconds;
    }
}
