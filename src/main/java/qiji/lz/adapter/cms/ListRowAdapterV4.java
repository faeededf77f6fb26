/*
 * Base for the list-row sections. Each subclass appears as one vlayout position whose view is a
 * RecyclerView inflated from item_list_row_v4. onCreateViewHolder sets the inner list's
 * orientation and, for paged rows, a PagerSnapHelper. onBindViewHolder gives that list a new
 * BaseQuickAdapter over the current mData, which calls the subclass's convert for each item and
 * its onItemClick with the tapped item. Subclasses supply a distinct view type, the item layout
 * and the two hooks, and refresh a row by replacing mData and notifying position 0.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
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

/**
 * One-row vlayout section holding a list of items: a subclass gives the item layout, binds each item in convert
 * and reports a tapped item in onItemClick. A paged list turns one item at a time by swiping.
 */
public abstract class ListRowAdapterV4<T> extends DelegateAdapter.Adapter {

    /**
     * Protected so subclasses can pass it to image loading and binding helpers.
     */
    protected Context mContext;
    /**
     * Every position of a section reports its own fixed view type, so a rebuilt page never hands its recycled
     * rows to another kind of section.
     */
    private final int mViewType;
    private final int mItemLayoutId;
    private final int mOrientation;
    private final boolean mPaged;
    private final LayoutHelper mLayoutHelper;
    /**
     * Read at bind time and never copied, so replacing it and notifying position 0 shows the new
     * items.
     */
    protected List<T> mData;

    ListRowAdapterV4(Context context, LayoutHelper layoutHelper, List<T> data, int viewType, int itemLayoutId,
                     int orientation, boolean paged) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mData = data;
        mViewType = viewType;
        mItemLayoutId = itemLayoutId;
        mOrientation = orientation;
        mPaged = paged;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    protected abstract void onItemClick(T item);

    @Override
    public int getItemCount() {
        // Always one row, even for an empty list: the section still takes its place, holding an
        // empty inner list.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured once so the click handler looks items up in the very list this adapter shows,
        // even if mData is replaced before a tap.
        final List<T> data = mData;
        // A new inner adapter is made on every bind, and rebinding discards the old one.
        BaseQuickAdapter<T, BaseViewHolder> itemAdapter = new BaseQuickAdapter<T, BaseViewHolder>(mItemLayoutId, data) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                ListRowAdapterV4.this.convert(helper, item);
            }
        };
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index in the inner list, counted from 0, so a tap on the third
                // item reports data.get(2).
                ListRowAdapterV4.this.onItemClick(data.get(position));
            }
        });
        ((RecyclerView) holder.itemView).setAdapter(itemAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root must be a RecyclerView; the casts here and in onBindViewHolder rely on
        // it.
        RecyclerView list = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_list_row_v4, parent, false);
        list.setLayoutManager(new LinearLayoutManager(mContext, mOrientation, false));
        // Attached once per created view, not per bind, so a recycled row never gets a second snap
        // helper.
        if (mPaged) {
            new PagerSnapHelper().attachToRecyclerView(list);
        }
        return new RecyclerView.ViewHolder(list) {
        };
    }
}
