/*
 * Plain BaseQuickAdapter over TypeTagBean that inflates item_tag_v4 for each tab. Unlike the
 * sections, it is not a vlayout adapter and sets up no click handling of its own.
 */
package qiji.lz.adapter.cms;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.dm_video.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.cms.TypeTagBean;

/**
 * Binds the rank tabs of a rank title: each tab's name, the checked one shown selected.
 */
public class CmsItemRankTitleAdapter extends BaseQuickAdapter<TypeTagBean, BaseViewHolder> {

    public CmsItemRankTitleAdapter(@Nullable List<TypeTagBean> data) {
        super(R.layout.item_tag_v4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeTagBean item) {
        TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.name);
        // The selected state follows ischecked on every bind, so after the flags are changed, a
        // notify redraws which tab looks chosen.
        tag.setSelected(item.ischecked);
    }
}
