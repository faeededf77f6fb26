/*
 * Starts MainActivity against the served data and checks the continue-watching card: what it
 * shows, when it hides, which player its button opens for a given type, and how user info is
 * stored and announced. An EventBus subscriber on the test records event codes, and idle()
 * advances the main looper's clock so timed hides run without real waiting.
 */
package qiji.lz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cc.dm_video.R;
import qiji.lz.app.App;
import qiji.lz.bean.MessageEvent;
import qiji.lz.bean.cms.CmsUserInfo;
import qiji.lz.ui.video.ui.PlayerActivityJavaPip;
import qiji.lz.ui.video.ui.TikTokActivity;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {

    /**
     * Key of the user-info endpoint in the served JSON; tests edit or remove the object under it
     * to change the response.
     */
    private static final String USER = "/api.php/qijiappapi.user/userInfo";

    @Rule
    public CmsServer server = new CmsServer();

    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void lastWatchedVideoShowsOnCardThatFadesAndPlays() throws Exception {
        MainActivity activity = MainActivityTest.start();
        View card = activity.findViewById(R.id.cv_video_content);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("星河之约", ((TextView) activity.findViewById(R.id.tv_video_title)).getText().toString());
        // Six seconds of looper time are enough for the card to hide by itself.
        idle(6000);
        assertEquals(View.GONE, card.getVisibility());

        // Hiding it by hand and through the close button also leaves it gone, yet the continue
        // button below still works.
        activity.historyDissTime();
        activity.findViewById(R.id.iv_close).performClick();
        idle(1000);
        assertEquals(View.GONE, card.getVisibility());

        activity.findViewById(R.id.btn_continue).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityJavaPip.class.getName(), intent.getComponent().getClassName());
        // The player receives the id as a long extra.
        assertEquals(102L, intent.getLongExtra("vod_id", 0));
    }

    @Test
    public void videoOfSystemTypeContinuesInTikTok() throws Exception {
        JsonObject data = server.data();
        // Type 9 equals the config's system_type_id, which routes the history to TikTokActivity
        // with the id as a string extra.
        data.getAsJsonObject(USER).getAsJsonObject("history").addProperty("type_id", 9);
        server.write(data);
        MainActivity activity = MainActivityTest.start();
        activity.findViewById(R.id.btn_continue).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TikTokActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("vod_id"));
    }

    @Test
    public void userInfoIsSetOrClearedAndEventPostedOnEveryOutcome() throws Exception {
        // The default bus lives for the whole process, so the finally block unregisters even when
        // an assertion fails.
        EventBus.getDefault().register(this);
        try {
            JsonObject data = server.data();
            data.getAsJsonObject(USER).remove("history");
            server.write(data);
            // Without history the user is still stored, but the card stays hidden.
            MainActivity activity = MainActivityTest.start();
            assertEquals("小明", App.getUserInfo().user.user_name);
            assertEquals(View.GONE, activity.findViewById(R.id.cv_video_content).getVisibility());

            // Dropping the endpoint makes the request fail, which clears the user; calling the
            // failure callback directly also clears a user set by hand.
            data.remove(USER);
            server.write(data);
            MainActivityTest.start();
            assertNull(App.getUserInfo());

            App.setUserInfo(new CmsUserInfo());
            new MainActivity.UserInfoFailureCallback(activity).onFailure();
            assertNull(App.getUserInfo());
            // Every outcome posts code 8001: success, failed request and direct failure.
            assertEquals(List.of(8001, 8001, 8001), events);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
