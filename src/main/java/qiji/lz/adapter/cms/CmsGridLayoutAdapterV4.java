package qiji.lz.adapter.cms;

import android.content.Context;
import android.text.TextUtils;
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
    private int mCount;
    private LayoutHelper mLayoutHelper;
    private GridCallback gridCallback;
    private List<VodBean> mData;

    /**
     * @param count number of cells shown; the last argument is not used.
     */
    public CmsGridLayoutAdapterV4(Context context, LayoutHelper layoutHelper, List<VodBean> data, int count, int type) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
        mCount = count;
    }

    /**
     * Replaces the videos and the cell count; the caller notifies the change.
     */
    public void updateData(List<VodBean> data) {
        mData = data;
        mCount = data.size();
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic;
        private TextView name;
        private TextView remarks;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
            name = itemView.findViewById(R.id.tv_name);
            remarks = itemView.findViewById(R.id.tv_remarks);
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
        GridViewHolder holder1 = (GridViewHolder) holder;
        final VodBean item = mData.get(position);
        holder1.name.setText(item.getVodName());
        holder1.remarks.setText(item.getVod_remarks());
        if (!TextUtils.isEmpty(item.getVod_pic())) {
            ImageLoader.loadImage(mContext, item.getVod_pic(), holder1.pic);
        }
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_v4, parent, false));
    }

}
