/*
 * Horizontal video strip built on ListRowAdapterV4 under view type 0x3007. It reuses item_vod_v4
 * cards and the grid's bindVod, so its cards match the grid's. setNewData swaps the list and
 * rebinds the single row, which gives the inner list a fresh adapter over the new videos.
 */
package qiji.lz.adapter.cms;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.dm_video.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.cms.VodBean;

/**
 * One-row section with a horizontal strip of videos (picture, name and remarks). A tapped video is reported
 * through HorizontalListCallback.
 */
public class CmsHorizontalThumBnailAdapterV4 extends ListRowAdapterV4<VodBean> {

    private HorizontalListCallback horizontalListCallback;

    /**
     * The last argument is not used.
     */
    public CmsHorizontalThumBnailAdapterV4(Context context, LayoutHelper layoutHelper, List<VodBean> data, int type) {
        super(context, layoutHelper, data, 0x3007, R.layout.item_vod_v4, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Shows these videos in place of the current ones. Only this row is rebound, so the sections around it
     * (such as the rank tabs above) keep their state.
     */
    public void setNewData(List<VodBean> data) {
        // This must be assigned before the notify, because the rebind reads mData. Position 0 is
        // the only row the base ever reports.
        mData = data;
        notifyItemChanged(0);
    }

    public interface HorizontalListCallback {
        void onHorizontalItemClick(VodBean item);
    }

    public void setHorizontalListCallback(HorizontalListCallback callback) {
        this.horizontalListCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, VodBean item) {
        // Uses the same binding as the grid and the 1+2 cards, so a change to item_vod_v4 or
        // bindVod applies to all of them.
        CmsGridLayoutAdapterV4.bindVod(mContext, helper.itemView, item);
    }

    @Override
    protected void onItemClick(VodBean item) {
        if (horizontalListCallback != null) {
            horizontalListCallback.onHorizontalItemClick(item);
        }
    }
}
