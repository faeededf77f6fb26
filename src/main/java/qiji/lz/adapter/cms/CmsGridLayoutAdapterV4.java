/*
 * Grid section for vlayout's DelegateAdapter. Each position is one item_vod_v4 card bound through
 * bindVod and laid out by the LayoutHelper handed in, with taps sent to GridCallback. Unlike the
 * list-row sections, it makes one row per video, so the number of rows comes from mCount rather
 * than from the data list. bindVod is package-visible and also fills the cards of the strip and
 * 1+2 sections, so a change to it changes all three.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.dm_video.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import qiji.lz.bean.cms.VodBean;
import qiji.lz.util.ImageLoader;

/**
 * Grid section of videos, one cell per video: picture, name and remarks. A tapped cell is reported
 * through GridCallback.
 */
public class CmsGridLayoutAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Every position of this adapter reports this one view type, so a rebuilt page never hands
     * its recycled rows to another kind of section.
     */
    private static final int VIEW_TYPE_GRID = 0x3004;
    /**
     * Number of rows reported to vlayout. It must not exceed mData.size(), since onBindViewHolder
     * reads mData at every position below it. It is set by the constructor, then by updateData.
     */
    private int mCount;
    private LayoutHelper mLayoutHelper;
    private GridCallback gridCallback;
    private List<VodBean> mData;

    /**
     * @param count number of cells shown; the last argument is not used.
     */
    public CmsGridLayoutAdapterV4(Context context, LayoutHelper layoutHelper, List<VodBean> data, int count, int type) {
        // The count is taken as given and not checked against the data. For example, a count of 6
        // with 4 videos fails when position 4 is bound.
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
        mCount = count;
    }

    /**
     * Replaces the videos and the cell count; the caller notifies the change.
     */
    public void updateData(List<VodBean> data) {
        // The count follows the list size, so 4 videos give 4 cells. A null list throws here.
        mData = data;
        mCount = data.size();
    }

    /**
     * Shows a video on an item_vod_v4 card: picture, name and remarks. The grid, the 1+2 cards and the strip
     * all bind their cards here.
     */
    static void bindVod(Context context, View card, VodBean item) {
        ((TextView) card.findViewById(R.id.tv_name)).setText(item.getVodName());
        ((TextView) card.findViewById(R.id.tv_remarks)).setText(item.getVod_remarks());
        // The card must contain tv_name, tv_remarks and iv_pic, or findViewById returns null and
        // the calls fail. Name and remarks are always set; the picture only when its URL is
        // non-empty.
        if (!TextUtils.isEmpty(item.getVod_pic())) {
            ImageLoader.loadImage(context, item.getVod_pic(), card.findViewById(R.id.iv_pic));
        }
    }

    public interface GridCallback {
        void onGridItemClick(VodBean item);
    }

    public void setGridCallback(GridCallback callback) {
        this.gridCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is captured per bind, so a recycled cell's listener always reports the video
        // that cell currently shows.
        final VodBean item = mData.get(position);
        bindVod(mContext, holder.itemView, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so one set after binding still receives taps.
                if (gridCallback != null) {
                    gridCallback.onGridItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_GRID;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same helper on every call; vlayout places all rows of this section with it.
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because bindVod looks up the card's views on each
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_v4, parent, false)) {
        };
    }

}
