/*
 * Tells tablets from phones by the configured screen size class; extra-large ranks above large, so
 * one >= test covers both.
 */
package qiji.lz.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtil {

    /**
     * A large or extra-large screen counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
