/*
 * Notice list built on ListRowAdapterV4 under view type 0x3002. It is a vertical, unpaged inner
 * list of item_notice_v4 lines, each showing one notice's content, with taps sent to
 * OnNoticeClickListener.
 */
package qiji.lz.adapter.cms;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.dm_video.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.qiji.http.config.NotificationList;

/**
 * One-row section listing the notices, one line each. A tapped notice is reported through OnNoticeClickListener.
 */
public class HomeNoticeAdapterV4 extends ListRowAdapterV4<NotificationList> {

    private OnNoticeClickListener onNoticeClickListener;

    public HomeNoticeAdapterV4(Context context, LayoutHelper layoutHelper, List<NotificationList> data) {
        // Vertical and unpaged, so the notices stack inside the single row with no snapping.
        super(context, layoutHelper, data, 0x3002, R.layout.item_notice_v4, LinearLayoutManager.VERTICAL, false);
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(NotificationList item);
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.onNoticeClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationList item) {
        // Only the content text is bound; no other notice field reaches the line.
        helper.setText(R.id.tv_content, item.getContent());
    }

    @Override
    protected void onItemClick(NotificationList item) {
        // A tap is dropped while no listener is set.
        if (onNoticeClickListener != null) {
            onNoticeClickListener.onNoticeClick(item);
        }
    }
}
