/*
 * Section of exactly one row holding three item_vod_v4 cards: the first wide and two below it,
 * each filled by the grid's bindVod. The ViewHolder finds the three card views once when it is
 * created. Every bind walks them in order, pairing card i with video i. A tap on any card goes to
 * one OnItemClickCallback with that card's video.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.dm_video.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import qiji.lz.bean.cms.VodBean;

/**
 * One-row section of three videos: a wide card for the first, two half-width cards below it. A
 * tapped card is reported through OnItemClickCallback.
 */
public class CmsOnePlusTwoAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Every position of this adapter reports this one view type, so a rebuilt page never hands
     * its recycled rows to another kind of section.
     */
    private static final int VIEW_TYPE_ONE_PLUS_TWO = 0x3005;
    /**
     * Always one row; the three videos live inside it, not at separate positions.
     */
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private OnItemClickCallback onItemClickCallback;
    private List<VodBean> mData;

    public CmsOnePlusTwoAdapterV4(Context context, LayoutHelper layoutHelper, List<VodBean> data) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
    }

    static class OnePlusTwoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Indexed 0 to 2 in the order vod_first, vod_second, vod_third. The array's length decides
         * how many videos are read.
         */
        private View[] cards;

        public OnePlusTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            cards = new View[]{itemView.findViewById(R.id.vod_first), itemView.findViewById(R.id.vod_second),
                    itemView.findViewById(R.id.vod_third)};
        }
    }

    public interface OnItemClickCallback {
        void onItemClick(VodBean item);
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        this.onItemClickCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OnePlusTwoViewHolder holder1 = (OnePlusTwoViewHolder) holder;
        // The caller hands over exactly three videos, one for each card.
        for (int i = 0; i < holder1.cards.length; i++) {
            // With fewer than three videos, mData.get throws on the first missing index. Videos
            // beyond the third are never shown.
            final VodBean item = mData.get(i);
            View card = holder1.cards[i];
            CmsGridLayoutAdapterV4.bindVod(mContext, card, item);
            // Each card gets a fresh listener holding its own video, replacing the one from an
            // earlier bind.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickCallback != null) {
                        onItemClickCallback.onItemClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ONE_PLUS_TWO;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Wrapped in OnePlusTwoViewHolder so the cast in onBindViewHolder holds.
        return new OnePlusTwoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_one_plus_two_v4, parent, false));
    }

}
