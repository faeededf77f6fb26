package qiji.lz.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.dm_video.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.qiji.http.config.NotificationList;

/**
 * One-row section listing the notices, one line each. A tapped notice is reported through
 * OnNoticeClickListener.
 */
public class HomeNoticeAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Every position of this adapter reports this one view type, so a rebuilt page never hands
     * its recycled rows to another kind of section.
     */
    private static final int VIEW_TYPE_NOTICE = 0x3002;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private OnNoticeClickListener onNoticeClickListener;
    private List<NotificationList> mData;

    public HomeNoticeAdapterV4(Context context, LayoutHelper layoutHelper, List<NotificationList> data) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView notices;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            notices = itemView.findViewById(R.id.rv_list);
            notices.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(NotificationList item);
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.onNoticeClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder holder1 = (NoticeViewHolder) holder;
        BaseQuickAdapter<NotificationList, BaseViewHolder> noticeAdapter = new BaseQuickAdapter<NotificationList, BaseViewHolder>(R.layout.item_notice_v4, mData) {
            @Override
            protected void convert(BaseViewHolder helper, NotificationList item) {
                helper.setText(R.id.tv_content, item.getContent());
            }
        };
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onNoticeClickListener != null) {
                    onNoticeClickListener.onNoticeClick(mData.get(position));
                }
            }
        });
        holder1.notices.setAdapter(noticeAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NOTICE;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_row_v4, parent, false));
    }

}
