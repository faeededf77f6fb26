/*
 * Builds one scrolling home tab from a single CategoryLabel of the home config. Each label in its
 * label list becomes one or more section adapters (titles, video grids, banners, strips, notices,
 * quick entries), stacked in a DelegateAdapter over a VirtualLayoutManager. initView finds the
 * list and refresh views, and initData sets up the layout manager and builds the sections once. A
 * pull to refresh calls loadHomeConfig, which stores the new config, picks the category with the
 * same type id and rebuilds every section. All sections share one recycled view pool, and item
 * clicks go to a short-video screen or the player depending on the config's system type id, read
 * at click time.
 */
package qiji.lz.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.dm_video.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import qiji.lz.adapter.cms.CmsBannerLayoutAdapterV4;
import qiji.lz.adapter.cms.CmsGridLayoutAdapterV4;
import qiji.lz.adapter.cms.CmsHorizontalQuickEntryAdapter;
import qiji.lz.adapter.cms.CmsHorizontalThumBnailAdapterV4;
import qiji.lz.adapter.cms.CmsOnePlusTwoAdapterV4;
import qiji.lz.adapter.cms.CmsStickyRankTitleAdapterV4;
import qiji.lz.adapter.cms.CmsStickyScheduleTitleAdapterV4;
import qiji.lz.adapter.cms.CmsStickyTitleAdapterV4;
import qiji.lz.adapter.cms.CmsStickyTitleAdapterV4Default;
import qiji.lz.adapter.cms.CommercialBannerLayoutAdapterV4;
import qiji.lz.adapter.cms.HomeNoticeAdapterV4;
import qiji.lz.app.App;
import qiji.lz.app.BaseApplication;
import qiji.lz.bean.MessageEvent;
import qiji.lz.bean.cms.VodBean;
import qiji.lz.bean.qiji.http.config.AppHomeConfig;
import qiji.lz.bean.qiji.http.config.CategoryLabel;
import qiji.lz.bean.qiji.http.config.CommercialList;
import qiji.lz.bean.qiji.http.config.EntryList;
import qiji.lz.bean.qiji.http.config.LabelList;
import qiji.lz.bean.qiji.http.config.NotificationList;
import qiji.lz.bean.qiji.http.config.RankEntity;
import qiji.lz.bean.qiji.http.config.ScheduleEntity;
import qiji.lz.net.IHttpCallBack;
import qiji.lz.net.QJHttpResult;
import qiji.lz.ui.VodInfoAcV4;
import qiji.lz.ui.video.ui.PlayerActivityJavaPip;
import qiji.lz.ui.video.ui.TikTokActivity;
import qiji.lz.util.JumpHelper;
import qiji.lz.util.ScreenUtil;

/**
 * Also serves as its own pull-to-refresh listener, so each pull on refreshLayout calls onRefresh
 * here.
 */
public class HomeFragmentV4 extends BaseFragment2 implements OnRefreshListener {

    private RecyclerView recyclerView;

    public static String TAG = "QJHomeBaseV4";

    private VirtualLayoutManager layoutManager;
    /**
     * A pool of shared views across all sub-adapters from {@link DelegateAdapter}
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * {@link DelegateAdapter} that shows the section adapters
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Sections in the order they appear on screen. The list is created on the first build, then
     * cleared and refilled on each later one, and handed to delegateAdapter as a whole.
     */
    private List<DelegateAdapter.Adapter> sectionAdapters;
    /**
     * Counter for the view type numbers given pool limits. Each section step takes the next value,
     * and the counter is never reset, so a rebuild keeps counting from where the last build
     * stopped.
     */
    private int nextViewType;

    private SmartRefreshLayout refreshLayout;

    /**
     * Set by initData after the first build, so later initData calls neither rebuild nor register
     * the refresh listener again.
     */
    boolean initialized;
    /**
     * Last banner section built; it is replaced each time a banner label is processed.
     */
    CmsBannerLayoutAdapterV4 bannerAdapter;
    /**
     * Holds the grid of the schedule section built last; each schedule title's onScheduleSelected
     * swaps data into the grid built with it.
     */
    CmsGridLayoutAdapterV4 gridAdapter;
    /**
     * Holds the strip of the rank section built last; each rank title's onRankSelected pushes its
     * list into the strip built with it.
     */
    CmsHorizontalThumBnailAdapterV4 thumbnailAdapter;

    /**
     * The tab's category, read by buildSections and by the more-click bundle, and replaced by
     * loadHomeConfig with the fresh entry of the same type id.
     */
    private CategoryLabel categoryLabel;

    public HomeFragmentV4(Context context, CategoryLabel categoryLabel, int type_id) {
        super(context);
        this.categoryLabel = categoryLabel;
    }

    /**
     * 在末尾添加默认标题
     */
    private void addDefaultTitle(){
        // Allows one recycled view for this single-item title.
        recycledViewPool.setMaxRecycledViews(nextViewType++ ,1 );
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);
        // The default title gets null in place of a label and no more callback; buildSections
        // appends it only after the last label.
        CmsStickyTitleAdapterV4Default titleAdapter = new CmsStickyTitleAdapterV4Default(context, layoutHelper, null);
        sectionAdapters.add(titleAdapter);
    }

    /**
     * @param dp the float number in dp value for conversion
     * @return int number in pixel for dp
     */
    public static int dpToPx(Context context,float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px; at density 1.5 it gives 15.0 +
        // 0.5 = 15.5, truncated to 15.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    /**
     * Adds a sticky title with a more button above a label only when the label has a non-empty
     * name and its type is video_list, latest, alsolike or one_plus_n. Schedule and watched labels
     * build their own titles, and the other types get none. labelType must be non-null, since
     * equals is called on it.
     */
    private void addLabelTitle(final LabelList labelEntity,String labelType) {
        if(labelEntity.getLabel_name()==null || labelEntity.getLabel_name().length()==0){
            return;
        }
        if(!labelType.equals("video_list")&&!labelType.equals("latest")&&!labelType.equals("alsolike")&&!labelType.equals("one_plus_n")){
            return;
        }
        recycledViewPool.setMaxRecycledViews(nextViewType++,1);
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);
        CmsStickyTitleAdapterV4 titleAdapter = new CmsStickyTitleAdapterV4(context, layoutHelper, labelEntity);
        titleAdapter.setMoreCallback(new CmsStickyTitleAdapterV4.TitleV4MoreCallback() {
            @Override
            public void onMoreClick(LabelList labelEntity) {
                // The more click opens VodInfoAcV4 with the label's name, type and id plus this
                // tab's type id. The ids are turned into strings by concatenating an empty string.
                Intent intent =new Intent( context, VodInfoAcV4.class);
                Bundle bundle =new Bundle();
                bundle.putString("title",labelEntity.getLabel_name());
                bundle.putString("label_type",labelEntity.getLabel_type());
                bundle.putString("label_id",labelEntity.getLabel_id()+"");
                bundle.putString("type_id",categoryLabel.getType_id()+"");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        sectionAdapters.add(titleAdapter);
    }

    /**
     * Must run after initView, since it attaches to recyclerView. One pool is shared by every
     * section, so views of the same type can be reused across sections; 300 is passed as the
     * layout manager's recycle offset.
     */
    private void initLayoutManager() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // The delegate adapter is attached only once, here; buildSections only swaps its list of
        // sub-adapters.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Rebuilds every section from categoryLabel in label order. For each label it first adds the
     * optional title from addLabelTitle, then the body chosen by the label's type, so a title
     * always sits directly above its section. The label list must be non-null; when it is empty,
     * nothing is added, no default title is appended and setAdapters is not called.
     */
    private void buildSections() {
        if (sectionAdapters != null) {
            sectionAdapters.clear();
        }else {
            sectionAdapters = new LinkedList<>();
        }

        // Index of the current label, used to spot the last one.
        int i = 0;
        for(LabelList labelEntity:categoryLabel.getLabel_list()){
            String labelType = labelEntity.getLabel_type();
            addLabelTitle(labelEntity,labelType);
            switch (labelType) {
                case "video_list":
                    addVideoListSection(labelEntity);
                    break;
                case "quick_entry":
                    //快速入口模块
                    addQuickEntrySection(labelEntity);
                    break;
                case "alsolike":
                    addAlsoLikeSection(labelEntity);
                    break;
                case "schedule":
                    addScheduleSection(labelEntity);
                    break;
                case "latest":
                    addLatestSection(labelEntity);
                    break;
                case "watched":
                    addRankSection(labelEntity);
                    break;
                case "commercial":
                    addCommercialSection(labelEntity);
                    break;
                case "notification":
                    addNoticeSection(labelEntity);
                    break;
                case "one_plus_n":
                    addOnePlusNSection(labelEntity);
                    break;
                case "banner":
                    addBannerSection(labelEntity);
                    break;
                // An unknown label type adds no section and shows a toast; the loop goes on with
                // the next label.
                default:
                    BaseApplication.showToast("后台未配置数据,请联系管理人员");
                    break;
            }
            // remember to set adapters
            delegateAdapter.setAdapters(sectionAdapters);
            // True only for the last label. With three labels the default title is added when i is
            // 2, so it ends the list.
            if (i==categoryLabel.getLabel_list().size()-1) {
                addDefaultTitle();
            }
            delegateAdapter.setAdapters(sectionAdapters);
            // notifyDataSetChanged redraws the whole list on each pass, not only the new sections.
            delegateAdapter.notifyDataSetChanged();
            i++;
        }
        // Ends the refresh animation after a 1000 ms delay. This is reached only when every label
        // was built without throwing.
        refreshLayout.finishRefresh(1000);
    }
    /**
     * 猜你喜欢
     */
    private void addAlsoLikeSection(LabelList labelEntity) {
        // The pool limit for this grid equals its video count, so every cell can be kept for
        // reuse. getVod_list must be non-null here.
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getVod_list().size());
        // Tablets get five columns and phones three; the helper made here is always replaced by
        // the branch below.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        if (ScreenUtil.isTablet(context)){
            layoutHelper = new GridLayoutHelper(5);
        }else {
            layoutHelper = new GridLayoutHelper(3);
        }

        layoutHelper.setAutoExpand(false);
        layoutHelper.setVGap(dpToPx(context, 8.0f));//交界处上下空白宽度
        layoutHelper.setHGap(dpToPx(context, 8.0f));//交界处左右空白宽度
        layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);

        // The grid shows every video: the list size goes in as the item count, and the trailing 0
        // is passed as given.
        final CmsGridLayoutAdapterV4 gridLayoutAdapter = new CmsGridLayoutAdapterV4(
                context,
                layoutHelper,
                labelEntity.getVod_list(),
                labelEntity.getVod_list().size(),
                0);

        gridLayoutAdapter.setGridCallback(new CmsGridLayoutAdapterV4.GridCallback() {
            @Override
            public void onGridItemClick(VodBean item) {

                // The config is read at click time. When its system type id is set, not -1 and
                // equal to the item's type id, the item opens in TikTokActivity with its id as
                // text and 0; otherwise the player starts with its id and name. For example, with
                // system type 7, an item of type 7 opens the short-video screen and an item of
                // type 3 opens the player.
                Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                    TikTokActivity.start(context,item.getVod_id()+"",0);
                } else {

                    //默认点击事件
                    PlayerActivityJavaPip.start(context, item.getVod_id(),item.getVodName(), false);
                }
            }
        });
        sectionAdapters.add(gridLayoutAdapter);
    }

    /**
     * @param labelEntity 大海报
     */
    private void addBannerSection(LabelList labelEntity) {
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getVod_list().size());
        MarginLayoutHelper layoutHelper=new SingleLayoutHelper();
        layoutHelper.setMargin(0,0,0,dpToPx(context, 0.0f));
        // The banner list is passed with false, and the adapter is kept in bannerAdapter.
        bannerAdapter = new CmsBannerLayoutAdapterV4(context, layoutHelper, labelEntity.getVod_list(),false);
        bannerAdapter.setBannerCallback(new CmsBannerLayoutAdapterV4.BannerCallback() {
            @Override
            public void onBannerClick(VodBean item) {
                // A null or empty vod link falls back to the same type-id routing as the grids.
                if(item.getVod_link()==null||item.getVod_link().length()==0) {
                    Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                    if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                        TikTokActivity.start(context, item.getVod_id() + "", 0);
                    } else {
//                        默认点击事件
                        PlayerActivityJavaPip.start(context, item.getVod_id(), item.getVodName(), false);
                    }
                }else {
                    try {
                        // A link containing http opens through ACTION_VIEW. Any other link must be
                        // a numeric video id: "12345" starts the player for 12345, while "abc"
                        // throws NumberFormatException.
                        if (item.getVod_link().contains("http")) {
                            Uri uri = Uri.parse(item.getVod_link());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }else{
                           int id = Integer.parseInt(item.getVod_link());
                           PlayerActivityJavaPip.start(context, id, item.getVodName(), false);
                        }
                    } catch (Exception e) {
                        // Parse errors and a missing activity for the view intent both end here,
                        // as a toast naming the link and the error message.
                        BaseApplication.showToast("启动："+item.getVod_link()+"失败："+ e.getMessage());
                    }
                }

            }
        });
        sectionAdapters.add(bannerAdapter);
    }

    /**
     * @param labelEntity 广告横幅
     */
    private void addCommercialSection(LabelList labelEntity) {
        // The pool limit equals the number of commercial entries; the entries come from the
        // commercial list, not the vod list.
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getCommercial_list().size());
        MarginLayoutHelper layoutHelper=new SingleLayoutHelper();
        layoutHelper.setMargin(0,0,0,dpToPx(context, 0.0f));
        CommercialBannerLayoutAdapterV4 commercialAdapter=new CommercialBannerLayoutAdapterV4(context, layoutHelper, labelEntity.getCommercial_list());
        commercialAdapter.setBannerCallback(new CommercialBannerLayoutAdapterV4.BannerCallback() {
            @Override
            public void onBannerClick(CommercialList item) {
                // Link type 1 is an external link. Every other link type is treated as a video and
                // routed by type id.
                if(item.getLink_type()==1) {
                    try {
                        if (item.getLink_url().contains("http")) {
                            Uri uri = Uri.parse(item.getLink_url());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }else{
                            // A type-1 link without http is not opened; it is only reported in a
                            // toast.
                            BaseApplication.showToast("外部连接有问题："+item.getLink_url()+"失败：");
                        }
                    } catch (Exception e) {
                        // A null link URL also throws inside the try and ends in this toast.
                        BaseApplication.showToast("启动："+item.getLink_url()+"失败："+ e.getMessage());
                    }
                }else {
                    // In this branch vod_id is text and must parse as a long, since the player
                    // call uses Long.parseLong outside any try.
                    Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                    if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                        TikTokActivity.start(context, item.getVod_id() + "", 0);
                    } else {
//                        默认点击事件
                        PlayerActivityJavaPip.start(context, Long.parseLong(item.getVod_id()), item.getVod_name(), false);
                    }
                }
            }
        });
        sectionAdapters.add(commercialAdapter);
    }

    private void addOnePlusNSection(LabelList labelEntity) {
        //1+2 小海报 只拿前三条视频数据显示
        List<VodBean> cur_vod_list = labelEntity.getVod_list();
        // With fewer than three videos the label falls back to an ordinary video grid; with no list
        // it adds nothing. Its title was already added by addLabelTitle, because one_plus_n is one
        // of the titled types.
        if (cur_vod_list ==null ||cur_vod_list.size()<3){
            //显示多图显示
            if (cur_vod_list != null) addVideoListSection(labelEntity);
            return;
        }else{
            //取前三个数据
            ArrayList<VodBean> cur_vod_list_subList = new ArrayList<>(cur_vod_list.subList(0,3));

            // The three posters were copied into their own list above, so later changes to the
            // label's list do not reach the adapter. With five videos, items 0 to 2 are shown and
            // 3 and 4 are dropped. SingleLayoutHelper lays out one item, hence a pool limit of
            // one.
            recycledViewPool.setMaxRecycledViews(nextViewType++, 1);
            MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);
            CmsOnePlusTwoAdapterV4 onePlusTwoAdapterV4 = new CmsOnePlusTwoAdapterV4(context, layoutHelper, cur_vod_list_subList);
            onePlusTwoAdapterV4.setOnItemClickCallback(new CmsOnePlusTwoAdapterV4.OnItemClickCallback() {
                @Override
                public void onItemClick(VodBean item) {
                    Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                    if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                        TikTokActivity.start(context,item.getVod_id()+"",0);
                    } else {
//                        默认点击事件
                        PlayerActivityJavaPip.start(context,item.getVod_id(),item.getVodName(),false);
                    }
                }
            });
            sectionAdapters.add(onePlusTwoAdapterV4);
        }
    }

    private void addNoticeSection(LabelList labelEntity) {
        // The pool limit equals the number of notices, and this section gets no margin.
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getNotification_list().size());
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        HomeNoticeAdapterV4 adapter = new HomeNoticeAdapterV4(context, layoutHelper, labelEntity.getNotification_list());
        adapter.setOnNoticeClickListener(new HomeNoticeAdapterV4.OnNoticeClickListener() {
            @Override
            public void onNoticeClick(NotificationList item) {
                // Every click is logged. A null or empty link makes the notice do nothing, and any
                // other link goes to JumpHelper.openUrl.
                Log.e(TAG, "onNoticeClick: "+item.getContent()+" "+item.getLink_url());
                if (item.getLink_url()==null|| item.getLink_url().length()==0){
                    return;
                }
                JumpHelper.getInstance().openUrl( item.getLink_url());
            }
        });
        sectionAdapters.add(adapter);
    }

    /**
     * @param labelEntity 最近更新
     *
     */
    private void addLatestSection(LabelList labelEntity) {
        // Builds the same grid as video_list and alsolike; only the label type that selects it
        // differs.
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getVod_list().size());
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        if (ScreenUtil.isTablet(context)){
            layoutHelper = new GridLayoutHelper(5);
        }else {
            layoutHelper = new GridLayoutHelper(3);
        }
        layoutHelper.setAutoExpand(false);
        layoutHelper.setVGap(dpToPx(context, 8.0f));//交界处上下空白宽度
        layoutHelper.setHGap(dpToPx(context, 8.0f));//交界处左右空白宽度
        layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);

        final CmsGridLayoutAdapterV4 gridLayoutAdapter = new CmsGridLayoutAdapterV4(
                context,
                layoutHelper,
                labelEntity.getVod_list(),
                labelEntity.getVod_list().size(),
                0);
        gridLayoutAdapter.setGridCallback(new CmsGridLayoutAdapterV4.GridCallback() {
            @Override
            public void onGridItemClick(VodBean item) {
                Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                    TikTokActivity.start(context,item.getVod_id()+"",0);
                } else {
//                        默认点击事件
                    PlayerActivityJavaPip.start(context, item.getVod_id(),item.getVodName(), false);
                }
            }
        });
        sectionAdapters.add(gridLayoutAdapter);
    }

    /**
     *
     * @param labelEntity 快速入口
     */
    private void addQuickEntrySection(LabelList labelEntity) {
        // The pool limit equals the number of entries, and the row keeps only a top margin.
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getEntry_list().size());
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMargin(dpToPx(context, 0.0f), dpToPx(context, 10.0f),0,0);
        CmsHorizontalQuickEntryAdapter horizontalQuickEntryAdapter = new CmsHorizontalQuickEntryAdapter(context, layoutHelper, labelEntity.getEntry_list());
        horizontalQuickEntryAdapter.setHorizontalListCallback(new CmsHorizontalQuickEntryAdapter.HorizontalListCallback() {
            @Override
            public void onQuickEntryClick(EntryList item) {
                // route_key must be non-null. The check-in entry goes to startCheckIn, which needs
                // context to be an Activity for the cast, and every other entry is resolved by
                // jumpByEntry.
                if(item.getRoute_key().equals("checkInPoints")){
                    JumpHelper.getInstance().startCheckIn((Activity) context, 2);
                    return;
                }
                JumpHelper.getInstance().jumpByEntry(item);
            }
        });
        sectionAdapters.add(horizontalQuickEntryAdapter);
    }

    /**
     * @param labelEntity 周几漫画
     */
    private void addScheduleSection(LabelList labelEntity) {
        // Needs a non-empty schedule list whose first entry is non-null; otherwise the whole
        // section, title and grid, is left out.
        if (labelEntity.getSchedule_list()==null || labelEntity.getSchedule_list().isEmpty() || labelEntity.getSchedule_list().get(0)==null){
            return;
        }
        // Allows one recycled view for the schedule title.
        recycledViewPool.setMaxRecycledViews(nextViewType++, 1);
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),0,0);
        CmsStickyScheduleTitleAdapterV4 titleScheduleAdapter = new CmsStickyScheduleTitleAdapterV4(context, layoutHelper, labelEntity);
        // The grid under this title, set once it is built below.
        final CmsGridLayoutAdapterV4[] grid = new CmsGridLayoutAdapterV4[1];
        // The callback is created before the grid exists, so it reaches the grid through the final
        // one-element array, which the anonymous class can capture and which is filled in further
        // down.
        titleScheduleAdapter.setMoreCallback(new CmsStickyScheduleTitleAdapterV4.ScheduleMoreCallback() {
            @Override
            public void onMoreClick() {
                // More only shows a toast; it opens no screen.
                BaseApplication.showToast("进排行榜界面Ac");
            }

            @Override
            public void onScheduleSelected(ScheduleEntity item) {
                // Selecting a schedule swaps its videos into this title's grid and redraws it. The
                // holder is checked for null first; the log line needs the schedule's vod list to
                // be non-null.
                if (grid[0]!=null) {
                    Log.e(TAG, "clickTag: "+item.getVod_list().size());
                    grid[0].updateData(item.getVod_list());
                    grid[0].notifyDataSetChanged();
                }
            }
        });
        sectionAdapters.add(titleScheduleAdapter);

        //首个排期的视频网格，切换排期时替换数据
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getSchedule_list().get(0).getVod_list().size());
        // The grid's pool limit was sized from the first schedule's video count. Tablets get five
        // columns and phones three.
        GridLayoutHelper layoutHelper1 = new GridLayoutHelper(3);
        if (ScreenUtil.isTablet(context)){
            layoutHelper1 = new GridLayoutHelper(5);
        }else {
            layoutHelper1 = new GridLayoutHelper(3);
        }

        layoutHelper1.setAutoExpand(false);
        layoutHelper1.setVGap(dpToPx(context, 8.0f));//交界处上下空白宽度
        layoutHelper1.setHGap(dpToPx(context, 8.0f));//交界处左右空白宽度
        layoutHelper1.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);

        // The grid first shows the first schedule's videos. It is also stored in gridAdapter,
        // which a later schedule section would replace.
        gridAdapter = new CmsGridLayoutAdapterV4(
                context,
                layoutHelper1,
                labelEntity.getSchedule_list().get(0).getVod_list(),
                labelEntity.getSchedule_list().get(0).getVod_list().size(),
                0);
        // Filling the holder ties this grid to this title's callback, even if gridAdapter is
        // reassigned later.
        grid[0] = gridAdapter;
        gridAdapter.setGridCallback(new CmsGridLayoutAdapterV4.GridCallback() {
            @Override
            public void onGridItemClick(VodBean item) {
                Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                    TikTokActivity.start(context,item.getVod_id()+"",0);
                } else {
//                        默认点击事件
                    PlayerActivityJavaPip.start(context,item.getVod_id(),item.getVodName(),false);
                }
            }
        });
        sectionAdapters.add(gridAdapter);
    }

    /**
     * Body for video_list labels, also used by one_plus_n when it has fewer than three videos. The
     * vod list must be non-null, since its size is read at once.
     */
    private void addVideoListSection(LabelList labelEntity) {
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getVod_list().size());
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        if (ScreenUtil.isTablet(context)){
            layoutHelper = new GridLayoutHelper(5);
        }else {
            layoutHelper = new GridLayoutHelper(3);
        }

        layoutHelper.setAutoExpand(false);
        layoutHelper.setVGap(dpToPx(context, 8.0f));//交界处上下空白宽度
        layoutHelper.setHGap(dpToPx(context, 8.0f));//交界处左右空白宽度
        layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);

        final CmsGridLayoutAdapterV4 gridLayoutAdapter = new CmsGridLayoutAdapterV4(
                context,
                layoutHelper,
                labelEntity.getVod_list(),
                labelEntity.getVod_list().size(),
                0);
        gridLayoutAdapter.setGridCallback(new CmsGridLayoutAdapterV4.GridCallback() {
            @Override
            public void onGridItemClick(VodBean item) {
                Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                    TikTokActivity.start(context,item.getVod_id()+"",0);
                } else {
//                        默认点击事件
                    PlayerActivityJavaPip.start(context,item.getVod_id(),item.getVodName(),false);
                }
            }
        });
        sectionAdapters.add(gridLayoutAdapter);
    }

    /**
     * @param labelEntity 排行榜，横向滚动
     */
    private void addRankSection(LabelList labelEntity) {
        // Needs a non-empty rank list whose first entry is non-null; otherwise neither the rank
        // title nor the strip is added.
        if (labelEntity.getRank_list()==null || labelEntity.getRank_list().isEmpty() || labelEntity.getRank_list().get(0)==null){
            return;
        }

        // Allows one recycled view for the rank title.
        recycledViewPool.setMaxRecycledViews(nextViewType++, 1);
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);
        CmsStickyRankTitleAdapterV4 titleRankAdapter = new CmsStickyRankTitleAdapterV4(context, layoutHelper, labelEntity);
        // The strip under this title, set once it is built below.
        final CmsHorizontalThumBnailAdapterV4[] strip = new CmsHorizontalThumBnailAdapterV4[1];
        // As in the schedule section, the callback reaches the strip built below through the
        // captured holder.
        titleRankAdapter.setMoreCallback(new CmsStickyRankTitleAdapterV4.RankMoreCallback() {
            @Override
            public void onMoreClick() {
                // More opens the ranking route with its title parameter set.
                Map<String, Object> params = new HashMap<>();
                params.put(JumpHelper.TITLE_KEY, "排行榜");
                JumpHelper.getInstance().jumpByRoute("ranking", params);
            }

            @Override
            public void onRankSelected(RankEntity item) {
                // The log runs before the null check, so the rank's vod list must be non-null.
                // setNewData replaces the strip's videos; no extra notify is called here.
                Log.e(TAG, "clickTag: "+item.getVod_list().size());
                if (strip[0]!=null) {
                    strip[0].setNewData(item.getVod_list());
                }
            }
        });
        sectionAdapters.add(titleRankAdapter);


        // The strip starts with the first rank's videos; selecting another rank replaces them
        // through strip.
        recycledViewPool.setMaxRecycledViews(nextViewType++, labelEntity.getRank_list().get(0).getVod_list().size());
        MarginLayoutHelper layoutHelper1 = new SingleLayoutHelper();
        // Direction 2 drops the side margins and keeps only the 10 dp top one; any other direction
        // uses 10 dp on the left, top and right.
        if (labelEntity.getLabel_direction()==2){
            layoutHelper1.setMargin(0, dpToPx(context, 10.0f), 0,0);
        }else{
            layoutHelper1.setMargin(dpToPx(context, 10.0f), dpToPx(context, 10.0f),dpToPx(context, 10.0f),0);
        }

        // The first rank's videos are passed with 2, and the adapter is also stored in
        // thumbnailAdapter.
        thumbnailAdapter = new CmsHorizontalThumBnailAdapterV4(context, layoutHelper1, labelEntity.getRank_list().get(0).getVod_list(),2);
        strip[0] = thumbnailAdapter;
        thumbnailAdapter.setHorizontalListCallback(new CmsHorizontalThumBnailAdapterV4.HorizontalListCallback() {
            @Override
            public void onHorizontalItemClick(VodBean item) {
                Integer system_type_id = App.getHomeConfig().getConfig().getSystem_type_id();
                Log.e(TAG, "clickHorizontalItem: "+system_type_id+"  " +item.getType_id() +"  "+ item.getVod_id());
                if (system_type_id != null && system_type_id != -1 && system_type_id==item.getType_id()) {
                    TikTokActivity.start(context,item.getVod_id()+"",0);
                } else {
//                        默认点击事件
                    PlayerActivityJavaPip.start(context,item.getVod_id(),item.getVodName(),false);
                }
            }
        });
        sectionAdapters.add(thumbnailAdapter);
    }

    /**
     * Fetches the home config. On success it is stored in App before the sections are rebuilt, so
     * the click handlers read the new system_type_id. Failure and error show a toast and end the
     * refresh as failed.
     */
    public void loadHomeConfig(){
        // Sends a GET with an empty parameter map.
        RestClient.create().url("/api.php/qijiappapi.index/initV4")
                .params(new HashMap<String, Object>())
                .success(new IHttpCallBack<QJHttpResult<AppHomeConfig>>() {
                    @Override
                    public void onSuccess(QJHttpResult<AppHomeConfig> result) {
                        if (result.isSuccessful()){
                            App.setHomeConfig(result.getData());
                            // Picks the category whose type id equals this tab's. If none matches,
                            // the old label is kept; if several match, the last one wins.
                            for (CategoryLabel category : result.getData().getCategory_list()) {
                                if (category.getType_id() == categoryLabel.getType_id()) categoryLabel = category;
                            }
                            buildSections();
                        }else{
                            BaseApplication.showToast(result.msg);
                            // finishRefresh(false) ends the refresh as failed and leaves the
                            // current sections on screen, since nothing is rebuilt.
                            refreshLayout.finishRefresh(false);
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败 ");
                refreshLayout.finishRefresh(false);
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("IError"+code);
                refreshLayout.finishRefresh(false);
            }
        }).build().get();
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }

    @Override
    public void initData() {
        super.initData();
        // The first call attaches the layout manager, registers this fragment as refresh listener
        // and builds from the categoryLabel given to the constructor. Later calls do nothing, so
        // new data comes only from a pull to refresh.
        if (!initialized) {
            initLayoutManager();
            initialized = true;
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setBackgroundColor(Color.TRANSPARENT);
            buildSections();
        }
    }

    @Override
    public View initView() {
        // Must run before initData, which uses the recyclerView and refreshLayout found here.
        View view = View.inflate(context, R.layout.fragment_base_v4, null);
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is stopped by buildSections on success, or by loadHomeConfig's failure and
        // error handlers.
        loadHomeConfig();
    }
}
