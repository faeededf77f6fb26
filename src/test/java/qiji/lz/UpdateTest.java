/*
 * Checks the update offer MainActivity makes from the update object of the initV4 response: a
 * DownloadDialog whose buttons open the browser link or enqueue a DownloadManager request, a
 * repeat after five minutes, a toast for empty links, and no offer when versions match.
 */
package qiji.lz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cc.dm_video.R;
import qiji.lz.ui.dialog.DownloadDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Rule
    public CmsServer server = new CmsServer();

    /**
     * Writes the value as a string, so numbers such as version_code are served as JSON strings.
     */
    private void update(String key, Object value) throws Exception {
        JsonObject data = server.data();
        data.getAsJsonObject("/api.php/qijiappapi.index/initV4").getAsJsonObject("update").addProperty(key, String.valueOf(value));
        server.write(data);
    }

    @Test
    public void newerVersionOffersDownloadAndBrowserEveryFiveMinutes() throws Exception {
        MainActivity activity = MainActivityTest.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog && dialog.isShowing());

        dialog.findViewById(R.id.btn_browser).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The browser button fires a plain VIEW intent at the browser link.
        assertEquals("https://example.org/download", intent.getDataString());

        dialog.findViewById(R.id.btn_download).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download button enqueues exactly one request, for the download_url.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("http://127.0.0.1:8686/app.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        // Five minutes of looper time bring up a fresh dialog, so the offer repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyLinksToast() throws Exception {
        update("download_url", "");
        update("browser_download_url", "");
        MainActivityTest.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_download).performClick();
        assertEquals("下载地址为null 请联系管理员！", ShadowToast.getTextOfLatestToast());
        // Clearing toasts keeps the second check from passing on the first button's message.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_browser).performClick();
        assertEquals("下载地址为null 请联系管理员！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // With version_code set to 1 the versions match, so no DownloadDialog appears.
        update("version_code", 1);
        MainActivityTest.start();
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
    }
}
