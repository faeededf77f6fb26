package qiji.lz.adapter.cms;

import android.content.Context;
import android.text.TextUtils;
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

import qiji.lz.bean.cms.VodBean;
import qiji.lz.util.ImageLoader;

/**
 * One-row section with a horizontal strip of videos (picture, name and remarks). A tapped video is
 * reported through HorizontalListCallback.
 */
public class CmsHorizontalThumBnailAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Every position of this adapter reports this one view type, so a rebuilt page never hands
     * its recycled rows to another kind of section.
     */
    private static final int VIEW_TYPE_THUMBNAIL = 0x3007;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private HorizontalListCallback horizontalListCallback;
    private List<VodBean> mData;

    /**
     * The last argument is not used.
     */
    public CmsHorizontalThumBnailAdapterV4(Context context, LayoutHelper layoutHelper, List<VodBean> data, int type) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
    }

    /**
     * Shows these videos in place of the current ones. Only this row is rebound, so the sections
     * around it (such as the rank tabs above) keep their state.
     */
    public void setNewData(List<VodBean> data) {
        mData = data;
        notifyItemChanged(0);
    }

    static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView videos;

        public ThumbnailViewHolder(@NonNull View itemView) {
            super(itemView);
            videos = itemView.findViewById(R.id.rv_list);
            videos.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public interface HorizontalListCallback {
        void onHorizontalItemClick(VodBean item);
    }

    public void setHorizontalListCallback(HorizontalListCallback callback) {
        this.horizontalListCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder holder1 = (ThumbnailViewHolder) holder;
        final List<VodBean> data = mData;
        BaseQuickAdapter<VodBean, BaseViewHolder> videoAdapter = new BaseQuickAdapter<VodBean, BaseViewHolder>(R.layout.item_vod_v4, data) {
            @Override
            protected void convert(BaseViewHolder helper, VodBean item) {
                helper.setText(R.id.tv_name, item.getVodName());
                helper.setText(R.id.tv_remarks, item.getVod_remarks());
                if (!TextUtils.isEmpty(item.getVod_pic())) {
                    ImageLoader.loadImage(mContext, item.getVod_pic(), helper.getView(R.id.iv_pic));
                }
            }
        };
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (horizontalListCallback != null) {
                    horizontalListCallback.onHorizontalItemClick(data.get(position));
                }
            }
        });
        holder1.videos.setAdapter(videoAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_THUMBNAIL;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_row_v4, parent, false));
    }

}
