/*
 * Binds speed rows through both CmsSpeedAdapter constructors and checks that each SpeedBean's
 * selected flag reaches the row's container and text, and is cleared again when the same row is
 * rebound.
 */
package qiji.lz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cc.dm_video.R;
import qiji.lz.adapter.cms.CmsSpeedAdapter;
import qiji.lz.bean.cms.SpeedBean;

@RunWith(RobolectricTestRunner.class)
public class CmsSpeedAdapterTest {

    @Test
    public void rowsBindWithTheSelectedSpeedMarkedInBothStyles() {
        List<SpeedBean> speeds = List.of(new SpeedBean("1.0X", false), new SpeedBean("1.5X", true));
        for (CmsSpeedAdapter adapter : List.of(new CmsSpeedAdapter(speeds), new CmsSpeedAdapter(speeds, 1))) {
            // A real parent gives inflation a context and layout params; view type 0 is passed as
            // the row kind.
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            BaseViewHolder row = adapter.onCreateViewHolder(parent, 0);
            // Position 1 holds the bean marked true; position 0 then reuses the same holder, so a
            // selection left over from the first bind would show.
            adapter.onBindViewHolder(row, 1);
            View container = row.getView(R.id.ll_vip_speed);
            TextView name = row.getView(R.id.tv_vip_speed_name);
            assertEquals("1.5X", name.getText().toString());
            assertTrue(container.isSelected() && name.isSelected());
            adapter.onBindViewHolder(row, 0);
            assertFalse(container.isSelected() || name.isSelected());
            assertEquals(2, adapter.getItemCount());
        }
    }
}
