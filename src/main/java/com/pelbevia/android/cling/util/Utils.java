/*
 * Null-check helper: true for any non-null reference, false only for null.
 */
package com.pelbevia.android.cling.util;

public class Utils {

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
