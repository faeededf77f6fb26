/*
 * Keeps at most one loading dialog in a static field. show closes any open one before opening a
 * new one, and hide does nothing when none is showing.
 */
package com.uex.robot.core.utils.file;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog shown while the app waits for the API.
 */
public class DialogUtil {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        hide();
        dialog = ProgressDialog.show(context, null, "加载中...");
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
