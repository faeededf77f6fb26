/*
 * Records the running application at creation so that static helpers such as showToast have a
 * context to use.
 */
package qiji.lz.app;

import android.app.Application;
import android.widget.Toast;

public class BaseApplication extends Application {

    protected static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}
