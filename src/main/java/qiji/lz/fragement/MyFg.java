/*
 * Shows the user name from App's stored user info when the view is first filled. It shows it again
 * whenever an 8001 MessageEvent arrives through BaseFragment's subscription.
 */
package qiji.lz.fragement;

import android.view.View;
import android.widget.TextView;

import qiji.lz.app.App;
import qiji.lz.base.BaseFragment;
import qiji.lz.bean.MessageEvent;
import qiji.lz.bean.cms.CmsUserInfo;

/**
 * The user's page: shows the signed-in user's name and refreshes it when the user info changes (event 8001).
 */
public class MyFg extends BaseFragment {

    private TextView tvUserName;

    @Override
    public View initView() {
        tvUserName = new TextView(context);
        return tvUserName;
    }

    @Override
    public void initData() {
        showUser();
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {
        if (event.getCode() == 8001) {
            showUser();
        }
    }

    private void showUser() {
        CmsUserInfo userInfo = App.getUserInfo();
        // Null user info shows the not-signed-in text. Otherwise the info must carry a user whose
        // name is shown.
        tvUserName.setText(userInfo == null ? "未登录" : userInfo.user.user_name);
    }
}
