/*
 * start packs the video id, name and pip flag as extras and launches the screen from the given
 * context. onCreate shows the name extra as its only content.
 */
package qiji.lz.ui.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The player screen, opened on one video; it shows the name of the video it was opened with.
 */
public class PlayerActivityJavaPip extends AppCompatActivity {

    /**
     * The context should be an Activity. A non-activity context needs FLAG_ACTIVITY_NEW_TASK,
     * which this method does not add.
     */
    public static void start(Context context, long vodId, String vodName, boolean pip) {
        Intent intent = new Intent(context, PlayerActivityJavaPip.class);
        // Stored as a long extra, so readers must use getLongExtra.
        intent.putExtra("vod_id", vodId);
        intent.putExtra("vod_name", vodName);
        intent.putExtra("pip", pip);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("vod_name"));
        setContentView(title);
    }
}
