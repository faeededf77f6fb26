package qiji.lz.adapter.cms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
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
 * One-row banner section: a horizontal list with one page per video (picture and name), turned by
 * swiping. A tapped page is reported through BannerCallback.
 */
public class CmsBannerLayoutAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Every position of this adapter reports this one view type, so a rebuilt page never hands
     * its recycled rows to another kind of section.
     */
    private static final int VIEW_TYPE_BANNER = 0x3001;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private BannerCallback bannerCallback;
    private List<VodBean> mData;

    /**
     * The last argument is not used: the pages do not turn by themselves.
     */
    public CmsBannerLayoutAdapterV4(Context context, LayoutHelper layoutHelper, List<VodBean> data, boolean loop) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView pages;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            pages = itemView.findViewById(R.id.rv_list);
            pages.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            new PagerSnapHelper().attachToRecyclerView(pages);
        }
    }

    public interface BannerCallback {
        void onBannerClick(VodBean item);
    }

    public void setBannerCallback(BannerCallback callback) {
        this.bannerCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder holder1 = (BannerViewHolder) holder;
        BaseQuickAdapter<VodBean, BaseViewHolder> pageAdapter = new BaseQuickAdapter<VodBean, BaseViewHolder>(R.layout.item_banner_page_v4, mData) {
            @Override
            protected void convert(BaseViewHolder helper, VodBean item) {
                helper.setText(R.id.tv_name, item.getVodName());
                if (!TextUtils.isEmpty(item.getVod_pic())) {
                    ImageLoader.loadImage(mContext, item.getVod_pic(), helper.getView(R.id.iv_pic));
                }
            }
        };
        pageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (bannerCallback != null) {
                    bannerCallback.onBannerClick(mData.get(position));
                }
            }
        });
        holder1.pages.setAdapter(pageAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_BANNER;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_row_v4, parent, false));
    }

}
