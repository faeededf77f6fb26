/*
 * Renders a single header cell with a label title, an optional icon, a "more" text and a
 * horizontal strip of weekday tags from the LabelList's schedule_list. Left and right fade views
 * are shown only while the strip can scroll in that direction. The tag adapter and its TypeTagBean
 * list are created on the first bind and reused afterwards, so the selection survives rebinding.
 * The constructor picks today's entry as the initial selection; the first bind scrolls it into
 * view and then, in a posted runnable, reports it through ScheduleMoreCallback. After that, each
 * tap moves the checked flag and reports the tapped ScheduleEntity.
 */
package qiji.lz.adapter.cms;

import android.content.Context;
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
import java.util.Calendar;
import java.util.List;

import qiji.lz.bean.cms.TypeTagBean;
import qiji.lz.bean.qiji.http.config.LabelList;
import qiji.lz.bean.qiji.http.config.ScheduleEntity;
import qiji.lz.util.BounceEdgeEffectFactory;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class CmsStickyScheduleTitleAdapterV4 extends DelegateAdapter.Adapter {

    private Context mContext;
    private static final int VIEW_TYPE_SCHEDULE_TITLE = 0x300A;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private ScheduleMoreCallback moreCallback;
    private LabelList homeVO;
    /**
     * Index into schedule_list of the checked tag; the constructor sets it from findTodayPosition
     * and each tap overwrites it.
     */
    private int selectedPosition = 0; // 默认显示第一个，后续会设置为今天
    /**
     * Null until the first bindrvSchedule call; after that it is kept, so later binds reattach it
     * instead of rebuilding the tags.
     */
    private ScheduleTagAdapter scheduleTagAdapter;
    /**
     * One tag per schedule_list entry in the same order, so a tag position doubles as a
     * schedule_list index.
     */
    private List<TypeTagBean> mItemBeanList;

    public CmsStickyScheduleTitleAdapterV4(Context mContext, LayoutHelper layoutHelper, LabelList homeVO) {
        this.mContext = mContext;
        this.mLayoutHelper = layoutHelper;
        this.homeVO = homeVO;
        // 在构造时就计算今天应该选中的位置
        this.selectedPosition = findTodayPosition();
    }

    /**
     * Takes one of two paths: while scheduleTagAdapter is null it builds everything and returns
     * early; otherwise it only wires up a RecyclerView that has no adapter yet.
     */
    private void bindrvSchedule(RecyclerView rv, View fadeLeft, View fadeRight) {
        if (scheduleTagAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            rv.setEdgeEffectFactory(new BounceEdgeEffectFactory());
            mItemBeanList = new ArrayList<>();
            int i = 0;
            for (ScheduleEntity scheduleEntity : homeVO.getSchedule_list()) {
                // Only the tag at selectedPosition starts checked; findTodayPosition returns 0 or
                // an index it found in the list.
                mItemBeanList.add(new TypeTagBean(scheduleEntity.getWeek_name(), i == selectedPosition));
                i++;
            }
            scheduleTagAdapter = new ScheduleTagAdapter(mItemBeanList);
            rv.setAdapter(scheduleTagAdapter);

            // 设置滚动监听
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    updateFadeVisibility(recyclerView, fadeLeft, fadeRight);
                }
            });

            // 初始状态更新渐变显示
            rv.post(() -> updateFadeVisibility(rv, fadeLeft, fadeRight));

            // 滚动到默认选中的位置
            if (selectedPosition > 0) {
                // A fresh horizontal list already starts at index 0, so scrolling is needed only
                // for later days. For example, on a Wednesday with week_num 2 at index 2, the
                // strip scrolls so that tag is visible.
                rv.scrollToPosition(selectedPosition);
            }

            // 设置默认选中的数据
            rv.post(() -> {
            // Posted, so it runs after the current bind returns and reaches any callback set
            // before then; the size check covers an empty schedule_list, where selectedPosition is
            // 0 but there is no entry to report.
            if (moreCallback != null && selectedPosition < homeVO.getSchedule_list().size()) {
                moreCallback.onScheduleSelected(homeVO.getSchedule_list().get(selectedPosition));
            }
            });

            scheduleTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped index as the current selection.
                selectedPosition = position;
                // 更新数据模型中的选中状态
                List<TypeTagBean> currentData = scheduleTagAdapter.getData();
                // Edits the flags in the adapter's own data list, marking only the tapped index,
                // so the model and the redrawn views agree.
                for (int i = 0; i < currentData.size(); i++) {
                    currentData.get(i).ischecked = (i == position);
                }
                // 通知适配器数据改变
                scheduleTagAdapter.notifyItemRangeChanged(0, currentData.size());
                if (moreCallback != null) {
                    // Tags and schedule_list share indexes, so the tapped position selects the
                    // matching entity directly.
                    moreCallback.onScheduleSelected(homeVO.getSchedule_list().get(position));
                }
                }
            });
            // Returning here keeps the first bind from also running the reattach branch below.
            return;
        }

        // Reached on later binds. A new view gets the layout manager, edge effect, shared adapter,
        // scroll listener and fade update. The initial selection callback runs on the first call
        // only.
        if (rv.getAdapter() == null) {
            // 如果未设置 Adapter，则重新初始化
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            rv.setEdgeEffectFactory(new BounceEdgeEffectFactory());
            rv.setAdapter(scheduleTagAdapter);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    updateFadeVisibility(recyclerView, fadeLeft, fadeRight);
                }
            });
            rv.post(() -> updateFadeVisibility(rv, fadeLeft, fadeRight));
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * 根据今天的日期动态设置默认选中位置。
     * 周一 -> 0, 周日 -> 6
     */
    private int findTodayPosition() {
        // On a Wednesday DAY_OF_WEEK is Calendar.WEDNESDAY (4), giving todayIndex 4 - 2 = 2;
        // Sunday (1) is special-cased to 6 instead of -1.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY=1, ..., Calendar.SATURDAY=7
        // 转换为周一=0, ... , 周日=6
        int todayIndex = (dayOfWeek == Calendar.SUNDAY) ? 6 : dayOfWeek - 2;

        // Matching is by each entry's week_num, not by list position, so the list may be ordered
        // differently or skip days. For example, [week_num 5, week_num 2] on a Wednesday returns
        // index 1.
        List<ScheduleEntity> scheduleList = (homeVO != null) ? homeVO.getSchedule_list() : null;
        if (scheduleList == null) {
            return 0; // 默认返回第一项
        }

        for (int i = 0; i < scheduleList.size(); i++) {
            ScheduleEntity entity = scheduleList.get(i);
            // Entries with a null week_num are skipped, and if two entries share a number the
            // first one wins.
            if (entity.getWeek_num() != null && entity.getWeek_num() == todayIndex) {
                return i;
            }
        }
        return 0; // 如果找不到匹配的天，则默认返回第一项
    }

    /**
     * 更新渐变显示逻辑。
     * 1. 如果可以滚动，显示相应方向的渐变。
     * 2. 如果滚动到最右端，隐藏右侧渐变。
     */
    private void updateFadeVisibility(RecyclerView rv, View fadeLeft, View fadeRight) {
        // Nothing changes when either fade view is missing from the layout.
        // canScrollHorizontally(-1) is true while content is hidden on the left, so at the far
        // left only fadeRight shows, and when all tags fit, both fade views are GONE.
        if (fadeLeft == null || fadeRight == null) return;
        boolean canScrollLeft = rv.canScrollHorizontally(-1);
        boolean canScrollRight = rv.canScrollHorizontally(1);

        fadeLeft.setVisibility(canScrollLeft ? View.VISIBLE : View.GONE);
        fadeRight.setVisibility(canScrollRight ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScheduleViewHolder holder1 = (ScheduleViewHolder) holder;
        // The listener is replaced on every bind; unlike the other header adapters, the "more"
        // view's visibility is left as the layout defines it.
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
            // The radius is 4dp converted to pixels by PlayerUtils.dp2px; a null or empty icon URL
            // hides the icon instead.
            Glide.with(mContext).load(homeVO.getLabel_icon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PlayerUtils.dp2px(mContext, 4)))).into(holder1.icon);
            holder1.icon.setVisibility(View.VISIBLE);
        } else {
            holder1.icon.setVisibility(View.GONE);
        }

        // Passes this holder's fade views so the scroll listener and the posted update act on the
        // views of this cell.
        bindrvSchedule(holder1.rankList, holder1.fadeLeft, holder1.fadeRight);

    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_SCHEDULE_TITLE;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_schedule_recommend_v4, parent, false));
    }

    /**
     * The rankList field holds R.id.rv_rank, which in this layout carries the weekday strip.
     */
    static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rankList;
        private TextView title;
        private TextView more;
        private View fadeLeft;
        private View fadeRight;
        private ImageView icon;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            rankList = itemView.findViewById(R.id.rv_rank);
            title = itemView.findViewById(R.id.valyout_sticky_title);
            ImageView pic = itemView.findViewById(R.id.valyout_sticky_pic);
            more = itemView.findViewById(R.id.tv_more);
            fadeLeft = itemView.findViewById(R.id.fade_left);
            fadeRight = itemView.findViewById(R.id.fade_right);
            icon = itemView.findViewById(R.id.im_icon);
        }
    }

    /**
     * onScheduleSelected fires once after the first bind for the initially selected entry and
     * again for each tap.
     */
    public interface ScheduleMoreCallback {
        void onMoreClick();
        void onScheduleSelected(ScheduleEntity entity);
    }

    public void setMoreCallback(ScheduleMoreCallback callback) {
        this.moreCallback = callback;
    }

}
