/*
 * Shows the given update's version name and leaves both buttons' actions to the caller through the
 * two listener setters. startDownload is the in-app path: it queues the file with the system
 * downloader.
 */
package qiji.lz.ui.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cc.dm_video.R;

import qiji.lz.bean.qiji.http.config.AppUpdate;

/**
 * Offers a newer version of the app: one link downloads it in the app, the other opens the browser.
 */
public class DownloadDialog extends Dialog {

    public DownloadDialog(Context context, AppUpdate update) {
        super(context);
        // The layout must be set before findViewById, or the version text view is not found.
        setContentView(R.layout.dialog_download);
        ((TextView) findViewById(R.id.tv_version)).setText(update.getVersion_name());
    }

    public void setDownloadClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener on this button. The dialog does nothing on a click unless
        // a listener is set.
        findViewById(R.id.btn_download).setOnClickListener(listener);
    }

    public void setBrowserClickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_browser).setOnClickListener(listener);
    }

    /**
     * Hands the url to Android's DownloadManager and closes the dialog.
     */
    public void startDownload(String url) {
        DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Keeps the system notification visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        manager.enqueue(request);
        // Dismissed right after queuing, while the download continues in the system service.
        dismiss();
    }
}
