/*
 * Shows the title extra as its whole content, using a TextView set directly as the screen.
 */
package qiji.lz.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The full list of one label or type, opened with the extras title, label_type, label_id and type_id; it shows
 * the title.
 */
public class VodInfoAcV4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        // A missing title extra gives null, which the TextView shows as empty.
        title.setText(getIntent().getStringExtra("title"));
        setContentView(title);
    }
}
