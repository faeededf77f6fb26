/*
 * Reuses the rank title adapter unchanged, so any change to that adapter's binding also changes
 * these weekday tabs.
 */
package qiji.lz.adapter.cms;

import androidx.annotation.Nullable;

import java.util.List;

import qiji.lz.bean.cms.TypeTagBean;

/**
 * Binds the weekday tabs of a schedule title the way the rank tabs are bound: each day's name, the checked one
 * shown selected.
 */
public class ScheduleTagAdapter extends CmsItemRankTitleAdapter {

    public ScheduleTagAdapter(@Nullable List<TypeTagBean> data) {
        super(data);
    }
}
