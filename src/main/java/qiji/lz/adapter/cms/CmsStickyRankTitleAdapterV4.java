/*
 * Renders one header cell in a vlayout DelegateAdapter page. The cell holds the label's name, an
 * optional rounded icon, a "more" text and a horizontal strip of rank names taken from the
 * LabelList. Tapping a rank makes it the only checked tag and reports the matching RankEntity
 * through RankMoreCallback, while tapping "more" calls onMoreClick. The callback field is read at
 * click time, so setMoreCallback works whether it is called before or after binding.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.dm_video.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import qiji.lz.bean.cms.TypeTagBean;
import qiji.lz.bean.qiji.http.config.LabelList;
import qiji.lz.bean.qiji.http.config.RankEntity;
import qiji.lz.util.BounceEdgeEffectFactory;

public class CmsStickyRankTitleAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Returned for the only position; its value differs from the view types of the other header
     * adapters.
     */
    private static final int VIEW_TYPE_RANK_TITLE = 0x3009;
    /**
     * The adapter always contributes exactly one cell, the header itself.
     */
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private RankMoreCallback moreCallback;

    private LabelList homeVO;

    public CmsStickyRankTitleAdapterV4(Context context, LayoutHelper layoutHelper, LabelList homeVO) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        this.homeVO = homeVO;
    }

    /**
     * Builds a new layout manager, tag list and CmsItemRankTitleAdapter on each call, so every
     * bind resets the strip with the first rank checked. Tags are added in rank_list order, one
     * per entry, so a tag position is also a rank_list index, and the click handler relies on that
     * to look up the RankEntity.
     */
    private void bindrvRank(RecyclerView rv){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setEdgeEffectFactory(new BounceEdgeEffectFactory());
        List<TypeTagBean> typeTagBeans = new ArrayList<>();
        int i = 0;
        for(RankEntity rankEntity : homeVO.getRank_list()){
            // Only index 0 starts checked; with an empty rank_list the strip simply has no tags.
            typeTagBeans.add(new TypeTagBean(rankEntity.getName(), i==0));
            i++;
        }
        CmsItemRankTitleAdapter rankAdapter = new CmsItemRankTitleAdapter(typeTagBeans);
        rv.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every tag before checking the tapped one so exactly one stays checked,
                // then notifyDataSetChanged redraws all tags with the new flags.
                for(TypeTagBean tag : typeTagBeans){
                    tag.ischecked = false;
                }
                typeTagBeans.get(position).ischecked = true;
                rankAdapter.notifyDataSetChanged();
                if(moreCallback != null) {
                    // Position maps straight to rank_list because the tags were built in the same
                    // order.
                    moreCallback.onRankSelected(homeVO.getRank_list().get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankViewHolder holder1 = (RankViewHolder) holder;
        holder1.more.setVisibility(View.VISIBLE);
        holder1.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreCallback != null) {
                    moreCallback.onMoreClick();
                }
            }
        });
        holder1.title.setText(homeVO.getLabel_name());

        if (homeVO.getLabel_icon() != null && homeVO.getLabel_icon().length() != 0) {
            // The corner radius is 4dp converted to pixels by dpToPx; a null or empty icon URL
            // takes the else branch and hides the icon.
            Glide.with(mContext).load(homeVO.getLabel_icon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(dpToPx(4, mContext)))).into(holder1.icon);
            holder1.icon.setVisibility(View.VISIBLE);
        } else {
            holder1.icon.setVisibility(View.GONE);
        }

        bindrvRank(holder1.rankList);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_RANK_TITLE;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_rank_recommend_v4, parent, false));
    }

    /**
     * Looks up the strip, title, "more" text and icon by id in home_rank_recommend_v4.
     */
    static class RankViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rankList;
        private TextView title;
        private TextView more;
        private ImageView icon;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            rankList = itemView.findViewById(R.id.rv_rank);
            title = itemView.findViewById(R.id.valyout_sticky_title);
            ImageView pic = itemView.findViewById(R.id.valyout_sticky_pic);
            more = itemView.findViewById(R.id.tv_more);
            icon = itemView.findViewById(R.id.im_icon);
        }
    }

    /**
     * Implemented by the host page: onMoreClick answers the "more" text, and onRankSelected
     * receives the rank_list entry at the tapped position.
     */
    public interface RankMoreCallback {
        void onMoreClick();
        void onRankSelected(RankEntity rankEntity);
    }

    public void setMoreCallback(RankMoreCallback callback) {
        this.moreCallback = callback;
    }


    /**
     * applyDimension with COMPLEX_UNIT_DIP multiplies by the display density, e.g. 4dp at density
     * 2.75 gives 11.0, and the int cast truncates any fraction.
     */
    private int dpToPx(int dp,Context context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()
        );
    }

}
