/*
 * Places a single header cell inflated from home_recommend_v4 into a vlayout DelegateAdapter and
 * hides its "more" text on every bind. Title and icon are not set here, so they show whatever the
 * layout defines. No click handling is attached to the cell.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.dm_video.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import qiji.lz.bean.qiji.http.config.LabelList;

public class CmsStickyTitleAdapterV4Default extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * This value differs from VIEW_TYPE_TITLE in CmsStickyTitleAdapterV4, which inflates the same
     * layout.
     */
    private static final int VIEW_TYPE_DEFAULT_TITLE = 0x300B;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;

    /**
     * Looks up the title, icon and "more" views by id in home_recommend_v4; only moreView is used
     * when binding.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;
        private TextView moreView;

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.valyout_sticky_title);
            icon = itemView.findViewById(R.id.im_icon);
            moreView = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Stores only the context used for inflating and the LayoutHelper returned from
     * onCreateLayoutHelper.
     */
    public CmsStickyTitleAdapterV4Default(Context context, LayoutHelper layoutHelper, LabelList homeVO) {
        mContext = context;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DefaultViewHolder holder1 = (DefaultViewHolder) holder;
        // Set to GONE on each bind; this cell offers no "more" action.
        holder1.moreView.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT_TITLE;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_recommend_v4, parent, false));
    }

}
