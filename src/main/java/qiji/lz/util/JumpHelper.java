/*
 * A single shared instance turns links, quick entries and routes into screen launches. openUrl
 * hands a URL to whatever app views it. jumpByEntry wraps an entry's name as the title and
 * delegates to jumpByRoute. startCheckIn opens the list screen for a result from the caller's
 * activity.
 */
package qiji.lz.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import qiji.lz.app.App;
import qiji.lz.app.BaseApplication;
import qiji.lz.bean.qiji.http.config.EntryList;
import qiji.lz.ui.VodInfoAcV4;

/**
 * Opens the screen a link or route names. It has no context of its own, so it starts screens from
 * the application as new tasks.
 */
public class JumpHelper {

    /**
     * The params key under which jumpByRoute expects the title.
     */
    public static final String TITLE_KEY = "title";

    private static final JumpHelper INSTANCE = new JumpHelper();

    public static JumpHelper getInstance() {
        return INSTANCE;
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    public void jumpByEntry(EntryList entry) {
        Map<String, Object> params = new HashMap<>();
        // Only the title goes into params, so the opened screen receives no label_id or type_id.
        params.put(TITLE_KEY, entry.getName());
        jumpByRoute(entry.getRoute_key(), params);
    }

    /**
     * "ranking" opens the full list screen titled with params' TITLE_KEY; any other route only
     * says so in a toast.
     */
    public void jumpByRoute(String route, Map<String, Object> params) {
        // Compares with the constant first, so a null route also gets the toast instead of
        // throwing.
        if (!"ranking".equals(route)) {
            BaseApplication.showToast("未知的跳转：" + route);
            return;
        }
        Intent intent = new Intent(App.getInstance(), VodInfoAcV4.class);
        // The cast requires the title value to be a String or null. Any other type throws
        // ClassCastException here.
        intent.putExtra("title", (String) params.get(TITLE_KEY));
        intent.putExtra("label_type", route);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * Starts from the given activity, not the application, so the result returns to that activity
     * under requestCode. No new-task flag is needed here.
     */
    public void startCheckIn(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VodInfoAcV4.class);
        intent.putExtra("title", "签到");
        intent.putExtra("label_type", "checkInPoints");
        activity.startActivityForResult(intent, requestCode);
    }
}
