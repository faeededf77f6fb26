/*
 * Requests the topic list once the view exists. On success it installs a new CmsTopicAdapterNew
 * over the list in the response. Until then the RecyclerView has a layout manager but no adapter.
 * A failure only shows a toast, so the list stays empty.
 */
package qiji.lz.fragement;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.callback.IFailure;

import java.util.HashMap;

import qiji.lz.adapter.cms.CmsTopicAdapterNew;
import qiji.lz.app.BaseApplication;
import qiji.lz.base.BaseFragment;
import qiji.lz.bean.cms.CmsTopicBean;
import qiji.lz.net.IHttpCallBack;
import qiji.lz.net.QJHttpResult;

/**
 * The topic list, loaded from the API.
 */
public class TopicFg extends BaseFragment {

    private RecyclerView recyclerView;

    @Override
    public View initView() {
        recyclerView = new RecyclerView(context);
        // The layout manager is set here so the list can lay out as soon as the adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return recyclerView;
    }

    @Override
    public void initData() {
        // Sent with an empty parameter map, and the answer is parsed by IHttpCallBack into
        // QJHttpResult<CmsTopicBean>.
        RestClient.create().url("/api.php/qijiappapi.topic/topicList")
                .params(new HashMap<String, Object>())
                .success(new IHttpCallBack<QJHttpResult<CmsTopicBean>>() {
                    @Override
                    public void onSuccess(QJHttpResult<CmsTopicBean> result) {
                        // The adapter is created here rather than in initView, so every successful
                        // load replaces it with one built over the new list.
                        recyclerView.setAdapter(new CmsTopicAdapterNew(result.getData().list));
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        BaseApplication.showToast("加载失败");
                    }
                })
                .build().get();
    }
}
