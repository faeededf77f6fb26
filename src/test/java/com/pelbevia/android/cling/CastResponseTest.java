/*
 * Checks how position and volume responses expose their values, and that PositionInfoNotifier
 * hands position and then duration to its callback.
 */
package com.pelbevia.android.cling;

import static org.junit.Assert.assertEquals;

import com.pelbevia.android.cling.control.DirectHttpCastControl;
import com.pelbevia.android.cling.control.PositionInfoNotifier;
import com.pelbevia.android.cling.entity.ClingPositionResponse;
import com.pelbevia.android.cling.entity.ClingVolumeResponse;

import org.fourthline.cling.support.model.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastResponseTest {

    @Test
    public void responsesReportPositionDurationAndVolume() {
        // With null first, the times come from the second argument: 90 and 30 come back as 90000
        // and 30000 ms.
        ClingPositionResponse fromInfo = new ClingPositionResponse(null, new b(90, 30));
        assertEquals(90000L, fromInfo.getDurationMs());
        assertEquals(30000L, fromInfo.getPositionMs());
        // The two-long form takes position first, then duration.
        ClingPositionResponse known = new ClingPositionResponse(1500L, 4000L);
        assertEquals(4000L, known.getDurationMs());
        assertEquals(1500L, known.getPositionMs());
        // A failed response with a message reports zero for both times.
        ClingPositionResponse failed = new ClingPositionResponse(null, null, "failed");
        assertEquals(0L, failed.getDurationMs());
        assertEquals(0L, failed.getPositionMs());
        assertEquals(Integer.valueOf(40), new ClingVolumeResponse(40).getResponse());
    }

    @Test
    public void notifierHandsValuesToCallback() {
        long[] got = new long[2];
        // The lambda writes into an array because captured locals must be effectively final; the
        // distinct values 1500 and 4000 prove the argument order.
        DirectHttpCastControl.PositionInfoCallback callback = (positionMs, durationMs) -> {
            got[0] = positionMs;
            got[1] = durationMs;
        };
        new PositionInfoNotifier(callback, 1500L, 4000L).run();
        assertEquals(1500L, got[0]);
        assertEquals(4000L, got[1]);
    }
}
