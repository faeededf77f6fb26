/*
 * Its only view is a single code-built TextView naming the tab, and initData keeps the empty
 * default.
 */
package qiji.lz.fragement;

import android.view.View;
import android.widget.TextView;

import cc.dm_video.R;

import qiji.lz.base.BaseFragment;

/**
 * A plain page with the tab's name.
 */
public class WeekFg extends BaseFragment {

    @Override
    public View initView() {
        TextView title = new TextView(context);
        title.setText(R.string.tab_week);
        return title;
    }
}
