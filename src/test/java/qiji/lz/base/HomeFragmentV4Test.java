/*
 * Opens MainActivity on the local server, takes the first child page of HomeFgV4 and reads its
 * RecyclerView, whose DelegateAdapter holds one sub-adapter per section. sections() lists those
 * sub-adapters' classes, at() and item() find row views and nested list items, and tap() clicks a
 * view and returns the activity it started, which opened() reduces to a short string for
 * comparison. The 4000dp-tall screen lets every row lay out at once, so at() finds rows by
 * position without scrolling the outer list.
 */
package qiji.lz.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cc.dm_video.R;
import qiji.lz.CmsServer;
import qiji.lz.MainActivity;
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
import qiji.lz.fragement.HomeFgV4;

/**
 * The "推荐" page as MainActivity shows it, on a screen tall enough to lay out every section. Its
 * rows by position: 0 banner, 1 notices, 2 quick entries, 3 title and 4-7 grid of "热播推荐",
 * 9 one-plus-two, 10 commercials, 11 rank title, 12 rank strip, 13 schedule title, 14-15 its grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeFragmentV4Test {

    @Rule
    public CmsServer server = new CmsServer();

    private Fragment page;
    private RecyclerView rv;

    @Before
    public void openHome() throws Exception {
        // Built the same way as MainActivityTest.start(); the home fragment is then found by the
        // tag equal to its class name.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CmsServer.settle();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(HomeFgV4.class.getName());
        // Child 0 of the home fragment is the first category page.
        page = home.getChildFragmentManager().getFragments().get(0);
        rv = page.requireView().findViewById(R.id.rv);
    }

    @Test
    public void sectionsFollowTheLabelsAndEndWithTheDefaultTitle() {
        // Seventeen sub-adapters: the labelled sections in served order, then the default title at
        // the end. There are fewer sub-adapters than rows because one grid spans several rows.
        assertEquals(Arrays.asList(CmsBannerLayoutAdapterV4.class, HomeNoticeAdapterV4.class,
                CmsHorizontalQuickEntryAdapter.class, CmsStickyTitleAdapterV4.class, CmsGridLayoutAdapterV4.class,
                CmsStickyTitleAdapterV4.class, CmsOnePlusTwoAdapterV4.class, CommercialBannerLayoutAdapterV4.class,
                CmsStickyRankTitleAdapterV4.class, CmsHorizontalThumBnailAdapterV4.class,
                CmsStickyScheduleTitleAdapterV4.class, CmsGridLayoutAdapterV4.class, CmsStickyTitleAdapterV4.class,
                CmsGridLayoutAdapterV4.class, CmsStickyTitleAdapterV4.class, CmsGridLayoutAdapterV4.class,
                CmsStickyTitleAdapterV4Default.class), sections());
    }

    @Test
    public void pullToRefreshRebuildsFromTheServersNewData() throws Exception {
        // A refresh that fails keeps the sections and ends, so the next pull starts a new one.
        JsonObject data = server.data();
        // Removing the initV4 entry makes the reload fail; the removed object is kept so it can be
        // restored later.
        JsonObject config = data.remove("/api.php/qijiappapi.index/initV4").getAsJsonObject();
        server.write(data);
        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        CmsServer.settle();
        assertEquals("IError404", ShadowToast.getTextOfLatestToast());
        // None means the refresh finished rather than staying in its refreshing state.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(17, sections().size());

        // "推荐" becomes: a notice, an unknown type, rank and schedule without lists or with empty
        // ones, 1+N with one video and 1+N with no list. Its default title then takes the slot that
        // a titled section held before.
        data.add("/api.php/qijiappapi.index/initV4", config);
        // Only the first category's label_list is replaced; the rest of the restored config is
        // served as before.
        data.getAsJsonObject("/api.php/qijiappapi.index/initV4").getAsJsonArray("category_list").get(0)
                .getAsJsonObject().add("label_list", JsonParser.parseString("[{label_type:'notification',"
                + "notification_list:[{content:'停更一周'}]},{label_type:'soon'},"
                + "{label_name:'榜',label_type:'watched'},{label_name:'日历',label_type:'schedule'},"
                + "{label_type:'watched',rank_list:[]},{label_type:'schedule',schedule_list:[]},"
                + "{label_name:'精选',label_type:'one_plus_n',vod_list:[{vod_id:104,vod_name:'南城旧事'}]},"
                + "{label_type:'one_plus_n'}]"));
        server.write(data);
        refresh.autoRefresh();
        CmsServer.settle();
        // The unknown type only says so; rank and schedule without entries are left out; 1+N with
        // fewer than three videos falls back to a grid under its title, and without a list adds
        // nothing.
        assertEquals("后台未配置数据,请联系管理人员", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(HomeNoticeAdapterV4.class, CmsStickyTitleAdapterV4.class,
                CmsGridLayoutAdapterV4.class, CmsStickyTitleAdapterV4Default.class), sections());
        // Row 2 is the grid that the single-video 1+N became, headed by that video.
        assertTrue(texts(at(2)).startsWith("南城旧事"));
    }

    @Test
    public void videosBannersCommercialsAndNoticesOpenTheirScreens() {
        // Row 4 is the first grid cell under "热播推荐"; a video of an ordinary type opens the player.
        assertEquals("PlayerActivityJavaPip 101", opened(tap(at(4))));
        // Type 9 is the config's system_type_id.
        assertEquals("TikTokActivity 201", opened(tap(at(7))));
        assertEquals("PlayerActivityJavaPip 104", opened(tap(at(9).findViewById(R.id.vod_second))));
        // Banner items can open a video or a link; a link opens as a VIEW intent with no
        // component.
        assertEquals("PlayerActivityJavaPip 101", opened(tap(item(0, R.id.rv_list, 0))));
        assertEquals("android.intent.action.VIEW https://example.org/event", opened(tap(item(0, R.id.rv_list, 1))));
        assertEquals("PlayerActivityJavaPip 104", opened(tap(item(0, R.id.rv_list, 2))));
        // Commercial entries mix both kinds too, and notices in row 1 open links.
        assertEquals("android.intent.action.VIEW https://example.org/ad", opened(tap(item(10, R.id.rv_list, 0))));
        assertEquals("PlayerActivityJavaPip 106", opened(tap(item(10, R.id.rv_list, 1))));
        assertEquals("android.intent.action.VIEW https://example.org/notice", opened(tap(item(1, R.id.rv_list, 0))));
    }

    @Test
    public void entriesMoreLinksAndTabs() {
        // Quick entries open VodInfoAcV4 with their title and label type; an entry of unknown kind
        // starts nothing and names its kind in a toast.
        assertEquals("VodInfoAcV4 排行榜 ranking", opened(tap(item(2, R.id.rv_list, 0))));
        assertEquals("VodInfoAcV4 签到 checkInPoints", opened(tap(item(2, R.id.rv_list, 1))));
        assertNull(tap(item(2, R.id.rv_list, 2)));
        assertEquals("未知的跳转：playlist", ShadowToast.getTextOfLatestToast());
        Intent more = tap(at(3).findViewById(R.id.tv_more));
        assertEquals("VodInfoAcV4 热播推荐 video_list", opened(more));
        // The more link also carries label_id and type_id as strings, here 4 and 1.
        assertEquals("4 1", more.getStringExtra("label_id") + " " + more.getStringExtra("type_id"));
        assertEquals("VodInfoAcV4 排行榜 ranking", opened(tap(at(11).findViewById(R.id.tv_more))));

        // Picking rank tab 1 selects it and refills the strip in row 12 with that tab's list.
        tap(item(11, R.id.rv_rank, 1));
        assertTrue(item(11, R.id.rv_rank, 1).isSelected());
        // The regex checks three titles in order with anything between them, since texts() joins
        // every text with spaces.
        assertTrue(texts(at(12)).matches("南城旧事.*追光少年.*云端来信.*"));
        assertEquals("PlayerActivityJavaPip 104", opened(tap(item(12, R.id.rv_list, 0))));
        // Today's day starts selected, so two days are picked in turn.
        for (int day = 1; day >= 0; day--) {
            // Each day pick refills both grid rows of the schedule, 14 and 15, with that day's
            // videos.
            tap(item(13, R.id.rv_rank, day));
            assertTrue(item(13, R.id.rv_rank, day).isSelected());
            assertTrue(texts(at(14)).startsWith(day == 1 ? "星河之约" : "山海行"));
            assertTrue(texts(at(15)).startsWith(day == 1 ? "长夜将明" : "星河之约"));
        }
    }

    /**
     * Reads classes, not instances, so the check covers the order and kind of sections but not
     * their content.
     */
    private List<Class<?>> sections() {
        DelegateAdapter adapter = (DelegateAdapter) rv.getAdapter();
        List<Class<?>> classes = new ArrayList<>();
        for (int i = 0; i < adapter.getAdaptersCount(); i++) {
            classes.add(adapter.findAdapterByIndex(i).getClass());
        }
        return classes;
    }

    /**
     * The item at index of the list with this id in the row at position, scrolled into view.
     */
    private View item(int position, int id, int index) {
        // Scrolling the inner list and idling lets it lay out the wanted child; findViewByPosition
        // returns null for one it has not laid out.
        RecyclerView list = at(position).findViewById(id);
        list.scrollToPosition(index);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(index);
    }

    /**
     * getNextStartedActivity also consumes the intent, so each tap sees only its own launch, or
     * null when nothing started.
     */
    private static Intent tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The screen and the video (or title and label type) an intent opens, or its action and link.
     */
    private static String opened(Intent intent) {
        // An intent with no component is an implicit one, such as a link view.
        if (intent.getComponent() == null) {
            return intent.getAction() + " " + intent.getDataString();
        }
        Bundle extras = intent.getExtras();
        // The regex strips everything through the last dot, leaving the simple class name; get()
        // reads vod_id whether it was put as a long or a string.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + (extras.containsKey("vod_id")
                ? extras.get("vod_id") : extras.getString("title") + " " + extras.getString("label_type"));
    }

    private View at(int position) {
        // Returns null for a row that is not laid out, which the tall screen qualifier avoids for
        // this page.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Every text gets a trailing space, so texts of neighbouring views never run together, which
     * the startsWith and regex checks rely on.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
