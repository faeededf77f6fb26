/*
 * Hosts the app's main screen, where a row of radio buttons swaps which tab fragment is shown in
 * one content container. The screen loads the home configuration once at start. If that succeeds,
 * it checks the home tab, starts a five-minute update check and requests the user profile. Every
 * outcome of the profile request posts event 8001. The event handler reads the stored user's
 * last-watched video and shows a card for it that slides in and fades out again after five
 * seconds. The card hides early if the user taps close or continue.
 */
package qiji.lz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.dm_video.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;
import com.uex.robot.core.net.callback.ISuccess;
import com.uex.robot.core.utils.file.DialogUtil;

import java.util.HashMap;
import java.util.List;

import miaomiaohuan0.DtcLoader;
import miaomiaohuan0.hidden.Hidden0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiji.lz.app.App;
import qiji.lz.app.BaseApplication;
import qiji.lz.base.BaseFragment;
import qiji.lz.bean.MessageEvent;
import qiji.lz.bean.cms.CmsUserInfo;
import qiji.lz.bean.cms.CmsVodInfo;
import qiji.lz.bean.qiji.http.config.AppHomeConfig;
import qiji.lz.bean.qiji.http.config.AppUpdate;
import qiji.lz.bean.response.SortBean;
import qiji.lz.fragement.CompetitionFgNew;
import qiji.lz.fragement.DiscoverFg;
import qiji.lz.fragement.HomeFg;
import qiji.lz.fragement.HomeFgV4;
import qiji.lz.fragement.MyFg;
import qiji.lz.fragement.TopicFg;
import qiji.lz.fragement.WeekFg;
import qiji.lz.net.IHttpCallBack;
import qiji.lz.net.QJHttpResult;
import qiji.lz.ui.dialog.DownloadDialog;
import qiji.lz.ui.dialog.SimpleDialog;
import qiji.lz.ui.video.ui.PlayerActivityJavaPip;
import qiji.lz.ui.video.ui.TikTokActivity;
import qiji.lz.ui.weight.RedDotRadioButton;

public class MainActivity extends AppCompatActivity
        implements DrawerLayout.DrawerListener, View.OnClickListener {
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private RadioGroup rg_root;
    private RedDotRadioButton rb_home;
    private RedDotRadioButton rb_dashboard;
    private RedDotRadioButton rb_week;
    private RedDotRadioButton rb_topic;
    private RedDotRadioButton rb_my;
    private RedDotRadioButton rb_discover;
    /**
     * Carries only the delayed card fade-out, so callers cancel that fade by clearing every
     * message on this handler.
     */
    private Handler handler = new Handler();
    /**
     * Fragment currently visible in the content container; showFragment reads it to decide what to
     * hide and updates it after each commit.
     */
    private BaseFragment currentFragment;
    private FragmentManager fragmentManager;
    private LinearLayout flWebView;
    private ImageView ivBg;

    DrawerLayout drawer;

    TextView textView;
    TextView tv_app_name;
    TextView tv_version;

    LinearLayout ll_tv;
    LinearLayout ll_lol;
    LinearLayout ll_share;

    LinearLayout ll_yqk;
    LinearLayout ll_vip;

    LinearLayout ll_gd;

    LinearLayout ll_history_content;
    TextView tv_history_name;
    TextView tv_history_play;
    TextView tv_history_diss;

    LinearLayout ll_video_change;

    TextView tv_video_title;

    /**
     * Last-watched card that the fade animations move and fade; it is GONE whenever no history is
     * shown.
     */
    private View cvVideoContent;
    ImageView ivClose;
    TextView btnContinue;

    // Method bodies are supplied natively and registered here.
    static {
        DtcLoader.registerNativesForClass(1, MainActivity.class);
        Hidden0.special_clinit_1_00(MainActivity.class);
    }

    private final int interval = 300000; // 5 minutes

    /**
     * Re-posts itself after each update check, which makes the check repeat every interval until
     * onDestroy removes it; the first run is posted only after the home config loads.
     */
    private Runnable handlernewss = new Runnable() {
        @Override
        public void run() {
            checkUpdata();
            // Refers to handlernew, which is declared below; this works because run only executes
            // after construction has finished.
            handlernew.postDelayed(this, interval);
        }
    };
    private final Handler handlernew = new Handler();

    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;
    private long lastOrientationChangeTime = 0; // 上次屏幕方向变化的时间
    private static final long ORIENTATION_CHANGE_THRESHOLD = 500; // 设置防抖动阈值（例如，500毫秒）

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener   = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Maps bottom-navigation items to tab fragments; the home item chooses between two
            // home fragments by the config flag "1", and any other item returns false so it is not
            // selected.
            switch (item.getItemId()) {
                case R.id.navigation_dashboard:
                    showFragment(CompetitionFgNew.class);
                    return true;
                case R.id.navigation_home:
                    if ("1".equals(App.getInstance().getConfig().getNew_ui_enabled())) {
                        showFragment(HomeFgV4.class);
                    } else {
                        showFragment(HomeFg.class);
                    }
                    return true;
                case R.id.navigation_notifications:
                    showFragment(MyFg.class);
                    return true;
                case R.id.navigation_topic:
                    showFragment(TopicFg.class);
                    return true;
                case R.id.navigation_week:
                    showFragment(WeekFg.class);
                    return true;
            }

            return false;
        }

    };

    /**
     * Offers the update dialog only when the stored update's version code is greater than the
     * installed one; for example, installed 12 and update 13 shows the dialog, while 12 or lower
     * returns quietly.
     */
    private void checkUpdata() {
        AppUpdate update = App.getInstance().getUpdate();
        try {
            if (update == null || update.getVersion_code()
                    <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info lookup fails, the method gives up without showing any dialog.
            return;
        }
        DownloadDialog dialog = new DownloadDialog(this, update);
        // The listener gets the download URL as it is at this moment, and it reads the stored
        // update again when tapped.
        dialog.setDownloadClickListener(new DownloadLinkClickListener(this, update.getDownload_url(), dialog));
        dialog.setBrowserClickListener(new BrowserDownloadClickListener(this));
        dialog.show();
    }

    public static native void displayItemNum(BottomNavigationView navigation, int index, int numValue);

    public static native String generate(String x);

    private native String getTitle(String types);

    private native List<SortBean> getTvData(String classesJson);

    private native void getTvList();

    private native void initBoxConfig();

    private native boolean isShow(int loading);

    /**
     * 刷新用户信息
     */
    private void mineInfo() {
        // Sends a GET with no parameters; the three callbacks record the user (or null) and then
        // post event 8001, which the card logic consumes.
        RestClient.create().url("/api.php/qijiappapi.user/userInfo")
                .params(new HashMap<String, Object>())
                .success(new UserInfoSuccessCallback(this))
                .failure(new UserInfoFailureCallback(this))
                .error(new UserInfoErrorCallback(this))
                .build().get();
    }

    private native void performTask();

    /**
     * Makes the card visible before starting, so the first frame of the slide-in is already drawn.
     */
    public void fadeInAnimation() {
        cvVideoContent.setVisibility(View.VISIBLE);
        FadeInAnimation animation = new FadeInAnimation(this);
        animation.setDuration(500);
        cvVideoContent.startAnimation(animation);
    }

    public void fadeOutAnimation() {
        FadeOutAnimation animation = new FadeOutAnimation(this);
        animation.setDuration(500);
        // The listener sets the card to GONE once the fade ends, so a faded card no longer takes
        // touches.
        animation.setAnimationListener(new HideOnAnimationEnd(this));
        cvVideoContent.startAnimation(animation);
    }

    /**
     * Fades the card in and fades it out again after 5 seconds.
     */
    public void historyDissTime() {
        fadeInAnimation();
        // Any tap on continue or close clears this handler first, so this delayed fade-out never
        // runs a second time.
        handler.postDelayed(new FadeOutRunnable(this), 5000);
    }

    public native boolean isTablet(Context context);

    /**
     * EventBus finds this subscriber through the annotation, so it must stay public and annotated.
     * MAIN delivers events on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent event) {
        // Only event 8001, the profile-refresh result, matters here; any other code is ignored.
        if (event.getCode() != 8001) {
            return;
        }
        CmsUserInfo userInfo = App.getUserInfo();
        if (userInfo == null || userInfo.history == null) {
            // With no user or no history, the card stays hidden and no fade timer starts.
            cvVideoContent.setVisibility(View.GONE);
            return;
        }
        tv_video_title.setText(userInfo.history.getVodName());
        // New listeners capture the current history entry, so a later event replaces the video the
        // button opens.
        btnContinue.setOnClickListener(new VodPlayClickListener(this, userInfo.history));
        ivClose.setOnClickListener(new FadeOutClickListener(this));
        historyDissTime();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit; for example, a press at 10000 ms shows the toast, and a
        // press at 11500 ms finishes, since 1500 is not more than 2000.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            BaseApplication.showToast("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public native void onClick(View view);

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration is paired with unregister in onDestroy; it happens before the profile
        // request so the 8001 event can reach this activity.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        rg_root = findViewById(R.id.rg_root);
        rb_home = findViewById(R.id.rb_home);
        cvVideoContent = findViewById(R.id.cv_video_content);
        tv_video_title = findViewById(R.id.tv_video_title);
        btnContinue = findViewById(R.id.btn_continue);
        ivClose = findViewById(R.id.iv_close);
        // The listener is attached before the init request, so the later rb_home.setChecked(true)
        // shows the home fragment through it.
        rg_root.setOnCheckedChangeListener(new RadioCheckListener(this));
        // The loading dialog is hidden on both the success and failure paths of the request below.
        DialogUtil.show(this);
        RestClient.create().url("/api.php/qijiappapi.index/initV4")
                .params(new HashMap<String, Object>())
                .success(new IHttpCallBack<QJHttpResult<AppHomeConfig>>() {
                    @Override
                    public void onSuccess(QJHttpResult<AppHomeConfig> result) {
                        DialogUtil.hide();
                        // An unsuccessful result stops here, so no tab is selected, no update
                        // polling starts and no profile is fetched.
                        if (!result.isSuccessful()) {
                            BaseApplication.showToast(result.msg);
                            return;
                        }
                        // The home config is stored before the home tab is checked, so the tab
                        // switch and later steps can read it.
                        App.setHomeConfig(result.getData());
                        rb_home.setChecked(true);
                        handlernew.post(handlernewss);
                        mineInfo();
                    }
                })
                .failure(new LoadFailureCallback(this))
                .build().get();
    }

    @Override
    public void onDestroy() {
        // Drops any pending card fade-out and stops the update loop before unregistering, so no
        // queued work touches this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        handlernew.removeCallbacks(handlernewss);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public native void onDrawerClosed(View drawerView);

    @Override
    public native void onDrawerOpened(View drawerView);

    @Override
    public native void onDrawerSlide(View drawerView, float slideOffset);

    @Override
    public native void onDrawerStateChanged(int newState);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through the double-press logic and consumes it, so the
        // default handling never runs for back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面切换
     *
     * @param fragmentClass
     * @return
     */
    public boolean showFragment(Class<? extends BaseFragment> fragmentClass) {
        // Uses the class name as the fragment tag, which gives each tab class at most one instance
        // in the manager.
        String tag = fragmentClass.getName();
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
        // Selecting the tab that is already showing does nothing and returns false.
        if (fragment != null && fragment == currentFragment) {
            return false;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor; if creation fails, the transaction is
                // dropped before commit, so the current fragment stays visible.
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                return false;
            }
            transaction.add(R.id.fl_content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Commits synchronously, so currentFragment and the next tag lookup see this change right
        // away; loss of state is allowed so it still works after the state is saved.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
        return true;
    }

    /**
     * 应用下载点击监听器
     */
    static class DownloadLinkClickListener implements View.OnClickListener {
        final MainActivity activity;
        final String url;
        final DownloadDialog dialog;
        DownloadLinkClickListener(MainActivity activity, String url, DownloadDialog dialog) {
            this.activity = activity;
            this.url = url;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
            // Refuses an empty or null URL captured at construction.
            if (url == null || url.length() == 0) {
                BaseApplication.showToast("下载地址为null 请联系管理员！");
                return;
            }
            // Reads the stored update again: if its download URL is now empty, the captured URL
            // opens in a browser view intent; otherwise the dialog downloads the captured URL
            // itself.
            String download_url = App.getInstance().getUpdate().getDownload_url();
            if (download_url == null || download_url.length() == 0) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } else {
                dialog.startDownload(url);
            }
        }
    }
    /**
     * 浏览器下载点击监听器
     */
    static class BrowserDownloadClickListener implements View.OnClickListener {
        final MainActivity activity;
        BrowserDownloadClickListener(MainActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View view) {
            // Reads the browser URL from the stored update at tap time, not at dialog creation.
            String browser_download_url = App.getInstance().getUpdate().getBrowser_download_url();
            if (browser_download_url == null || browser_download_url.length() == 0) {
                BaseApplication.showToast("下载地址为null 请联系管理员！");
            } else {
                Uri uri = Uri.parse(browser_download_url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        }
    }

    static class SleepRunnable implements Runnable {
        SleepRunnable(MainActivity activity) {
        }

        @Override
        public void run() {
            try {
                Thread.sleep(50000000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    static class VodPlayClickListener implements View.OnClickListener {
        final MainActivity activity;
        final CmsVodInfo info;

        VodPlayClickListener(MainActivity activity, CmsVodInfo info) {
            this.activity = activity;
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            // Cancels the pending auto fade-out and hides the card at once, without animating,
            // before leaving for a player.
            activity.handler.removeCallbacksAndMessages(null);
            activity.cvVideoContent.setVisibility(View.GONE);
            Integer system_type_id = App.getInstance().getConfig().getSystem_type_id();
            // The TikTok feed opens only when a system type id is set, is not -1 and matches the
            // video's type id; every other case opens the regular player.
            if (system_type_id == null || system_type_id == -1 || system_type_id != info.getTypeId()) {
                // 其他视频
                PlayerActivityJavaPip.start(activity, info.getVodId(), info.getVodName(), false);
            } else {
                // 抖音信息流
                TikTokActivity.start(activity, "" + info.getVodId(), 0);
            }
        }
    }

    static class FadeOutClickListener implements View.OnClickListener {
        final MainActivity activity;

        FadeOutClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Cancels the scheduled fade-out so the fade animation started here is the only one
            // that runs.
            activity.handler.removeCallbacksAndMessages(null);
            activity.fadeOutAnimation();
        }
    }

    static class CancelDialogClickListener implements View.OnClickListener {
        final SimpleDialog dialog;

        CancelDialogClickListener(MainActivity activity, SimpleDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

    static class DismissDialogClickListener implements View.OnClickListener {
        final SimpleDialog dialog;

        DismissDialogClickListener(MainActivity activity, SimpleDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }


    static class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
        final MainActivity activity;

        RadioCheckListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Each radio id opens its tab fragment, and the home tab chooses between two fragments
            // by the config flag; ids not listed do nothing, and showFragment's return value is
            // ignored.
            switch (checkedId) {
                //首页
                case R.id.rb_home:
                    if ("1".equals(App.getInstance().getConfig().getNew_ui_enabled())) {
                        activity.showFragment(HomeFgV4.class);
                    } else {
                        activity.showFragment(HomeFg.class);
                    }
                    break;
                case R.id.rb_dashboard:
                    activity.showFragment(CompetitionFgNew.class);
                    break;
                //周榜
                case R.id.rb_week:
                    activity.showFragment(WeekFg.class);
                    break;
                //专题
                case R.id.rb_topic:
                    activity.showFragment(TopicFg.class);
                    break;
                //我的
                case R.id.rb_my:
                    activity.showFragment(MyFg.class);
                    break;
                case R.id.rb_discover:
                    activity.showFragment(DiscoverFg.class);
                    break;
            }
        }
    }


    /**
     * 显示进场动画
     */
    static class FadeInAnimation extends Animation {

        final MainActivity activity;

        FadeInAnimation(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // The card's view properties are set directly, with the Transformation left unused;
            // with interpolatedTime 0.5 the card is half opaque.
            activity.cvVideoContent.setAlpha(interpolatedTime); // 从 0 到 1 的透明度变化

            float startX = -activity.cvVideoContent.getWidth(); // 起始位置
            float endX = 0; // 最终位置
            // Linear move from one card width off-screen left to 0; for width 400 at time 0.5,
            // currentX = -400 + 400 * 0.5 = -200.
            float currentX = startX + (endX - startX) * interpolatedTime; // 计算当前位置

            activity.cvVideoContent.setTranslationX(currentX); // 根据当前时间插值设置位置
        }
    }

    class FadeOutRunnable implements Runnable {

        final MainActivity activity;

        FadeOutRunnable(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the activity handler after five seconds, unless a tap cleared the handler
            // first.
            activity.fadeOutAnimation();
        }
    }

    final static class UserInfoFailureCallback implements IFailure {
        UserInfoFailureCallback(MainActivity activity) {
        }

        @Override
        public void onFailure() {
            // A transport failure clears the stored user and still posts 8001, so the card hides.
            App.setUserInfo(null);
            EventBus.getDefault().post(new MessageEvent(8001, null));
        }
    }

    final static class UserInfoSuccessCallback extends IHttpCallBack<QJHttpResult<CmsUserInfo>> {
        UserInfoSuccessCallback(MainActivity activity) {
        }

        @Override
        public void onSuccess(QJHttpResult<CmsUserInfo> data) {
            // A user counts as logged in only when the result is successful and both the data and
            // its user are non-null; otherwise the stored user is cleared, and 8001 is posted
            // either way.
            if (data.isSuccessful() && data.getData() != null && data.getData().user != null) {
                App.setUserInfo(data.getData());
            } else {
                App.setUserInfo(null);
            }
            EventBus.getDefault().post(new MessageEvent(8001, null));
        }
    }

    final static class UserInfoErrorCallback implements IError {
        UserInfoErrorCallback(MainActivity activity) {
        }

        @Override
        public void onError(int code, String msg) {
            // A server error is treated the same as a failure: the user is cleared and the refresh
            // event still fires.
            App.setUserInfo(null);
            EventBus.getDefault().post(new MessageEvent(8001, null));
        }
    }

    final static class LoadFailureCallback implements IFailure {
        LoadFailureCallback(MainActivity activity) {
        }

        @Override
        public void onFailure() {
            // Shows the error toast and closes the loading dialog that onCreate opened.
            BaseApplication.showToast("加载失败");
            DialogUtil.hide();
        }
    }

    final static class LoadSuccessCallback implements ISuccess {
        LoadSuccessCallback(MainActivity activity) {
        }

        @Override
        public void onSuccess(String response) {
            // Always hides the loading dialog, and shows the failure toast only when the response
            // is null.
            DialogUtil.hide();
            if (response == null) {
                BaseApplication.showToast("加载失败");
            }
        }
    }

    static class HideOnAnimationEnd implements Animation.AnimationListener {
        final MainActivity activity;
        HideOnAnimationEnd(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Leaves the card GONE at its faded, shifted position; the next fade-in resets alpha
            // and translation from its first frame.
            activity.cvVideoContent.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * 显示淡出动画
     */
    public class FadeOutAnimation extends Animation {
        final MainActivity activity;
        FadeOutAnimation(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Reverse of the fade-in: for width 400 at time 0.25, alpha is 0.75 and translationX
            // is -400 * 0.25 = -100, ending fully off-screen left.
            activity.cvVideoContent.setAlpha(1 - interpolatedTime); // 从 1 到 0 的透明度变化
            float endX = -activity.cvVideoContent.getWidth() * interpolatedTime; // 最终位置
            activity.cvVideoContent.setTranslationX(endX); // 根据当前时间插值设置位置
        }
    }
}
