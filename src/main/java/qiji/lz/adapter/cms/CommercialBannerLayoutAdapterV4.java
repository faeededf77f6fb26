/*
 * Commercial banner built on ListRowAdapterV4: a horizontal list under view type 0x3006 with
 * item_commercial_v4 pages, snapping one page per swipe. Each page shows only a picture, and a tap
 * hands its CommercialList to BannerCallback.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.dm_video.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.qiji.http.config.CommercialList;
import qiji.lz.util.ImageLoader;

/**
 * One-row banner section of commercials: one picture page per commercial, turned by swiping. A tapped page is
 * reported through BannerCallback.
 */
public class CommercialBannerLayoutAdapterV4 extends ListRowAdapterV4<CommercialList> {

    private BannerCallback bannerCallback;

    public CommercialBannerLayoutAdapterV4(Context context, LayoutHelper layoutHelper, List<CommercialList> data) {
        // True makes the base attach a PagerSnapHelper, as the video banner does.
        super(context, layoutHelper, data, 0x3006, R.layout.item_commercial_v4, LinearLayoutManager.HORIZONTAL, true);
    }

    public interface BannerCallback {
        void onBannerClick(CommercialList item);
    }

    public void setBannerCallback(BannerCallback callback) {
        this.bannerCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommercialList item) {
        // A commercial without a picture URL leaves its page's image view untouched; nothing else
        // is bound.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.loadImage(mContext, item.getPic(), helper.getView(R.id.iv_pic));
        }
    }

    @Override
    protected void onItemClick(CommercialList item) {
        // Without a callback, a tap is ignored.
        if (bannerCallback != null) {
            bannerCallback.onBannerClick(item);
        }
    }
}
