/*
 * start passes the video id as a string and the list position as an int. onCreate shows the id
 * extra as its only content.
 */
package qiji.lz.ui.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The short-video feed, opened on one video id at a position; it shows the id it was opened with.
 */
public class TikTokActivity extends AppCompatActivity {

    public static void start(Context context, String vodId, int index) {
        Intent intent = new Intent(context, TikTokActivity.class);
        // A string extra, unlike PlayerActivityJavaPip's long vod_id, so readers must use
        // getStringExtra here.
        intent.putExtra("vod_id", vodId);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("vod_id"));
        setContentView(title);
    }
}
