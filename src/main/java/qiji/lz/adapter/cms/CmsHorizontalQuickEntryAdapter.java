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

import qiji.lz.bean.qiji.http.config.EntryList;
import qiji.lz.util.ImageLoader;

/**
 * One-row section with a horizontal strip of quick entries (icon and name). A tapped entry is
 * reported through HorizontalListCallback.
 */
public class CmsHorizontalQuickEntryAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Every position of this adapter reports this one view type, so a rebuilt page never hands
     * its recycled rows to another kind of section.
     */
    private static final int VIEW_TYPE_QUICK_ENTRY = 0x3003;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private HorizontalListCallback horizontalListCallback;
    private List<EntryList> mData;

    public CmsHorizontalQuickEntryAdapter(Context context, LayoutHelper layoutHelper, List<EntryList> data) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
    }

    static class QuickEntryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView entries;

        public QuickEntryViewHolder(@NonNull View itemView) {
            super(itemView);
            entries = itemView.findViewById(R.id.rv_list);
            entries.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public interface HorizontalListCallback {
        void onQuickEntryClick(EntryList item);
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
        QuickEntryViewHolder holder1 = (QuickEntryViewHolder) holder;
        BaseQuickAdapter<EntryList, BaseViewHolder> entryAdapter = new BaseQuickAdapter<EntryList, BaseViewHolder>(R.layout.item_entry_v4, mData) {
            @Override
            protected void convert(BaseViewHolder helper, EntryList item) {
                helper.setText(R.id.tv_name, item.getName());
                if (!TextUtils.isEmpty(item.getIcon())) {
                    ImageLoader.loadImage(mContext, item.getIcon(), helper.getView(R.id.iv_icon));
                }
            }
        };
        entryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (horizontalListCallback != null) {
                    horizontalListCallback.onQuickEntryClick(mData.get(position));
                }
            }
        });
        holder1.entries.setAdapter(entryAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_QUICK_ENTRY;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickEntryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_row_v4, parent, false));
    }

}
