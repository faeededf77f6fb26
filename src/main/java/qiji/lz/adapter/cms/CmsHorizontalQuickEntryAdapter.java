/*
 * Quick-entry strip built on ListRowAdapterV4 under view type 0x3003. It is a horizontal, unpaged
 * list of item_entry_v4 entries, each showing a name and an icon. This class only fills entries
 * and forwards taps; the row and its list come from the base class.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.dm_video.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.qiji.http.config.EntryList;
import qiji.lz.util.ImageLoader;

/**
 * One-row section with a horizontal strip of quick entries (icon and name). A tapped entry is reported through
 * HorizontalListCallback.
 */
public class CmsHorizontalQuickEntryAdapter extends ListRowAdapterV4<EntryList> {

    private HorizontalListCallback horizontalListCallback;

    public CmsHorizontalQuickEntryAdapter(Context context, LayoutHelper layoutHelper, List<EntryList> data) {
        // False keeps free scrolling: no snap helper is attached, so the strip can stop between
        // entries.
        super(context, layoutHelper, data, 0x3003, R.layout.item_entry_v4, LinearLayoutManager.HORIZONTAL, false);
    }

    public interface HorizontalListCallback {
        void onQuickEntryClick(EntryList item);
    }

    public void setHorizontalListCallback(HorizontalListCallback callback) {
        this.horizontalListCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntryList item) {
        helper.setText(R.id.tv_name, item.getName());
        // An entry without an icon URL gets only its name.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadImage(mContext, item.getIcon(), helper.getView(R.id.iv_icon));
        }
    }

    @Override
    protected void onItemClick(EntryList item) {
        // Taps are dropped while no callback is set. The base hands over the tapped EntryList from
        // the same list it bound.
        if (horizontalListCallback != null) {
            horizontalListCallback.onQuickEntryClick(item);
        }
    }
}
