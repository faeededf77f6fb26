/*
 * Banner section built on ListRowAdapterV4. It passes the base a horizontal, paged item list with
 * view type 0x3001 and item_banner_page_v4 pages. This class only fills each page and forwards
 * taps; the row, swiping and snapping to one page come from the base class.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.dm_video.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.cms.VodBean;
import qiji.lz.util.ImageLoader;

/**
 * One-row banner section: one page per video (picture and name), turned by swiping. A tapped page is reported
 * through BannerCallback.
 */
public class CmsBannerLayoutAdapterV4 extends ListRowAdapterV4<VodBean> {

    private BannerCallback bannerCallback;

    /**
     * The last argument is not used: the pages do not turn by themselves.
     */
    public CmsBannerLayoutAdapterV4(Context context, LayoutHelper layoutHelper, List<VodBean> data, boolean loop) {
        // The true last argument makes the base attach a PagerSnapHelper, so a swipe settles on
        // exactly one page.
        super(context, layoutHelper, data, 0x3001, R.layout.item_banner_page_v4, LinearLayoutManager.HORIZONTAL, true);
    }

    public interface BannerCallback {
        void onBannerClick(VodBean item);
    }

    public void setBannerCallback(BannerCallback callback) {
        this.bannerCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, VodBean item) {
        helper.setText(R.id.tv_name, item.getVodName());
        // The name is always set, but the picture is loaded only when a URL is present.
        if (!TextUtils.isEmpty(item.getVod_pic())) {
            ImageLoader.loadImage(mContext, item.getVod_pic(), helper.getView(R.id.iv_pic));
        }
    }

    @Override
    protected void onItemClick(VodBean item) {
        // When no callback is set, taps are ignored.
        if (bannerCallback != null) {
            bannerCallback.onBannerClick(item);
        }
    }
}
