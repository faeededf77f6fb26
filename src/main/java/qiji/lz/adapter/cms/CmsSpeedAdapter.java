/*
 * Binds SpeedBean items to list rows. Each row shows the item's speedName, and the item's
 * isSelected flag is copied onto both the row container and its label, so selector-based styling
 * can mark the chosen entry. The constructor used decides which row layout is inflated.
 */
package qiji.lz.adapter.cms;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.dm_video.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.cms.SpeedBean;

public class CmsSpeedAdapter extends BaseQuickAdapter<SpeedBean, BaseViewHolder> {

    /**
     * Rows built through this overload are inflated from item_speed_tik instead of item_speed.
     */
    public CmsSpeedAdapter(@Nullable List<SpeedBean> data, int styleType) {
        super(R.layout.item_speed_tik, data);
    }

    public CmsSpeedAdapter(@Nullable List<SpeedBean> data) {
        super(R.layout.item_speed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeedBean item) {
        LinearLayout container = helper.getView(R.id.ll_vip_speed);
        TextView tv_vip_speed_name = helper.getView(R.id.tv_vip_speed_name);
        tv_vip_speed_name.setText(item.speedName);
        // Both branches set the state explicitly because a recycled row view keeps the selected
        // state of the item it showed before.
        if(item.isSelected){
            container.setSelected(true);
            tv_vip_speed_name.setSelected(true);
        }else{
            container.setSelected(false);
            tv_vip_speed_name.setSelected(false);
        }
    }
}
