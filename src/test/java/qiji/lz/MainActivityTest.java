/*
 * Starts MainActivity against the local server and checks what loads: the config, the home page
 * for either UI, each bottom tab's page, the failure toast and the back-to-exit rule. The helpers
 * start(), shown() and texts() are also used by the other screen tests in this package.
 */
package qiji.lz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cc.dm_video.R;
import qiji.lz.app.App;
import qiji.lz.fragement.CompetitionFgNew;
import qiji.lz.fragement.DiscoverFg;
import qiji.lz.fragement.HomeFg;
import qiji.lz.fragement.HomeFgV4;
import qiji.lz.fragement.MyFg;
import qiji.lz.fragement.TopicFg;
import qiji.lz.fragement.WeekFg;
import qiji.lz.ui.VodInfoAcV4;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public CmsServer server = new CmsServer();

    /**
     * setup() takes the activity through create, start, resume and visible; settle() then waits
     * for its network calls to answer.
     */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CmsServer.settle();
        return activity;
    }

    /**
     * Returns the first visible fragment, or null when none is, as after a failed load.
     */
    static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Collects text depth-first, parents before children; buttons and radio buttons count, since
     * they are TextViews.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check sits in the loop condition, so a view that is not a group simply
        // ends with its own text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void startLoadsConfigAndShowsHomeV4WithCategoryTabs() throws Exception {
        MainActivity activity = start();
        // These come from the config and update objects of the served initV4 response.
        assertEquals("1", App.getInstance().getConfig().getNew_ui_enabled());
        assertEquals(9, (int) App.getInstance().getConfig().getSystem_type_id());
        assertEquals(2, App.getInstance().getUpdate().getVersion_code());
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFgV4);
        LinearLayout tabs = home.getView().findViewById(R.id.ll_tabs);
        assertEquals(List.of("推荐", "短剧"), texts(tabs));
        // Picking the second category tab moves the selection and keeps exactly one child page
        // visible.
        tabs.getChildAt(1).performClick();
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals(1, home.getChildFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void oldUiShowsHomeFgWhoseMoreOpensTheType() throws Exception {
        JsonObject data = server.data();
        // Switching new_ui_enabled to "0" selects the older HomeFg.
        data.getAsJsonObject("/api.php/qijiappapi.index/initV4").getAsJsonObject("config").addProperty("new_ui_enabled", "0");
        server.write(data);
        MainActivity activity = start();
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFg);
        View view = home.getView();
        // Measuring and laying out at 480x800 gives the page a size, so its rows exist and their
        // texts can be read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        assertTrue(texts(view).containsAll(List.of("电视剧", "电影", "短剧")));
        ((ViewGroup) view).getChildAt(1).findViewById(R.id.tv_more).performClick();
        // Clicking more in child 1, the "电影" row, opened VodInfoAcV4 with that title and type id
        // "2".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodInfoAcV4.class.getName(), intent.getComponent().getClassName());
        assertEquals("电影", intent.getStringExtra("title"));
        assertEquals("2", intent.getStringExtra("type_id"));
    }

    @Test
    public void failedLoadToastsAndShowsNoTab() throws Exception {
        // Nothing listens on port 1, so every request fails; setting the property here overrides
        // the one the rule set before the test body.
        System.setProperty("qiji.api", "http://127.0.0.1:1");
        MainActivity activity = start();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shown(activity));
    }

    @Test
    public void eachTabShowsItsPageOnceInstancePerClass() throws Exception {
        MainActivity activity = start();
        Fragment home = shown(activity);
        // Each entry: radio button id, expected fragment class, and a text that page must show;
        // for the profile tab it is the served user's name.
        Object[][] tabs = {{R.id.rb_dashboard, CompetitionFgNew.class, "赛事"}, {R.id.rb_week, WeekFg.class, "周榜"},
                {R.id.rb_discover, DiscoverFg.class, "发现"}, {R.id.rb_my, MyFg.class, "小明"},
                {R.id.rb_topic, TopicFg.class, "年度佳作"}};
        for (Object[] tab : tabs) {
            ((RadioButton) activity.findViewById((Integer) tab[0])).setChecked(true);
            // Each tab loads its own data, so the test waits again before looking.
            CmsServer.settle();
            Fragment page = shown(activity);
            assertTrue(((Class<?>) tab[1]).isInstance(page));
            View view = page.getView();
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 800);
            assertTrue(texts(view).contains(tab[2]));
        }
        ((RadioButton) activity.findViewById(R.id.rb_home)).setChecked(true);
        // Going back to home shows the very instance created at start, and asking for the class
        // already shown returns false.
        assertSame(home, shown(activity));
        assertFalse(activity.showFragment(HomeFgV4.class));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity activity = start();
        // No time passes between presses, so the second lands inside the two-second window and
        // finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
