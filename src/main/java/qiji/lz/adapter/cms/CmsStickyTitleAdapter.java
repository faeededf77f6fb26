/*
 * Supplies one header row for a vlayout DelegateAdapter section built from a HomeBean. The row
 * shows the bean's vod_type_name and a "more" text that is always visible. Tapping "more" passes
 * that same HomeBean back through MoreCallback. The caller-supplied LayoutHelper is handed back
 * unchanged from onCreateLayoutHelper, so the caller decides how the row is laid out.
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

import qiji.lz.bean.cms.HomeBean;

public class CmsStickyTitleAdapter extends DelegateAdapter.Adapter<CmsStickyTitleAdapter.TitleViewHolder> {

    private Context mContext;
    /**
     * This value differs from the V4 header adapters' view types.
     */
    private static final int VIEW_TYPE_STICKY_TITLE = 0x2001;
    /**
     * The adapter always contributes exactly one row.
     */
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private HomeBean homeVO;

    private MoreCallback moreCallback;

    /**
     * Finds the title and "more" views by id in home_recommend.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView more;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.valyout_sticky_title);
            ImageView pic = itemView.findViewById(R.id.valyout_sticky_pic);
            more = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Receives the HomeBean given to the constructor, so one callback can serve several title
     * adapters and still tell the sections apart.
     */
    public interface MoreCallback {
        void onMoreClick(HomeBean homeVO);
    }

    public void setMoreCallback(MoreCallback callback) {
        this.moreCallback = callback;
    }

    public CmsStickyTitleAdapter(Context context, LayoutHelper layoutHelper, HomeBean homeVO) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.homeVO = homeVO;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // Set visible on every bind, whatever the layout's default is.
        holder.more.setVisibility(View.VISIBLE);
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the callback may be set after binding; with
                // none set, a tap does nothing.
                if (moreCallback != null) {
                    moreCallback.onMoreClick(homeVO);
                }
            }
        });
        holder.title.setText(homeVO.getVod_type_name());
    }

    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_recommend, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_STICKY_TITLE;
    }

}
