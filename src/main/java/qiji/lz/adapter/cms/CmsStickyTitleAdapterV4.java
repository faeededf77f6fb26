/*
 * Shows one header row for a LabelList section in a vlayout page. The row holds the label name, a
 * rounded icon loaded with Glide when an icon URL is present, and a "more" text. A tap on "more"
 * hands the same LabelList back through TitleV4MoreCallback. The holder arrives as a plain
 * RecyclerView.ViewHolder and is cast, which holds because onCreateViewHolder only builds
 * TitleV4ViewHolder.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import qiji.lz.bean.qiji.http.config.LabelList;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class CmsStickyTitleAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * This value differs from the view type of CmsStickyTitleAdapterV4Default, even though both
     * adapters inflate home_recommend_v4.
     */
    private static final int VIEW_TYPE_TITLE = 0x3008;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    /**
     * May stay null; taps on "more" do nothing until setMoreCallback supplies one.
     */
    private TitleV4MoreCallback moreCallback;

    private LabelList homeVO;

    static class TitleV4ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;
        private TextView more;

        public TitleV4ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.valyout_sticky_title);
            icon = itemView.findViewById(R.id.im_icon);
            more = itemView.findViewById(R.id.tv_more);
        }
    }

    public interface TitleV4MoreCallback {
        void onMoreClick(LabelList labelList);
    }

    public void setMoreCallback(TitleV4MoreCallback callback) {
        this.moreCallback = callback;
    }

    public CmsStickyTitleAdapterV4(Context context, LayoutHelper layoutHelper, LabelList homeVO) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        this.homeVO = homeVO;
    }


    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter reports a single view type and creates only
        // TitleV4ViewHolder.
        TitleV4ViewHolder holder1 = (TitleV4ViewHolder) holder;
        holder1.more.setVisibility(View.VISIBLE);
        holder1.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreCallback != null) {
                    // Passes the constructor's LabelList so the host can tell which section was
                    // tapped.
                    moreCallback.onMoreClick(homeVO);
                }
            }
        });
        holder1.title.setText(homeVO.getLabel_name());

        // A null or zero-length label_icon sets the icon GONE; otherwise its corners are rounded
        // by 4dp, converted with PlayerUtils.dp2px.
        if (homeVO.getLabel_icon() != null && homeVO.getLabel_icon().length() != 0) {
            Glide.with(mContext).load(homeVO.getLabel_icon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PlayerUtils.dp2px(mContext, 4)))).into(holder1.icon);
            holder1.icon.setVisibility(View.VISIBLE);
        } else {
            holder1.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_TITLE;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleV4ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_recommend_v4, parent, false));
    }

}
