/*
 * Fetches the category list from the init endpoint once the view exists. Each category becomes one
 * title section of a VirtualLayoutManager list. initView creates the DelegateAdapter, and
 * initData's success callback later fills it. The request is asynchronous, so the list stays empty
 * until the server answers, and on failure it stays empty while a toast reports the failure.
 */
package qiji.lz.fragement;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.callback.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qiji.lz.adapter.cms.CmsStickyTitleAdapter;
import qiji.lz.app.BaseApplication;
import qiji.lz.base.BaseFragment;
import qiji.lz.bean.cms.HomeBean;
import qiji.lz.net.IHttpCallBack;
import qiji.lz.net.QJHttpResult;
import qiji.lz.ui.VodInfoAcV4;

/**
 * The older home page: one title per category, whose more link opens the category's full list.
 */
public class HomeFg extends BaseFragment {

    /**
     * Created in initView, then given all its sections at once by setAdapters when the response
     * arrives.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    public View initView() {
        RecyclerView recyclerView = new RecyclerView(context);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        return recyclerView;
    }

    @Override
    public void initData() {
        // Sent with an empty parameter map, so the endpoint receives no arguments.
        RestClient.create().url("/api.php/qijiappapi.index/init")
                .params(new HashMap<String, Object>())
                .success(new IHttpCallBack<QJHttpResult<List<HomeBean>>>() {
                    @Override
                    public void onSuccess(QJHttpResult<List<HomeBean>> result) {
                        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
                        // Sections are added in the order the server lists the categories. An
                        // empty list leaves the page empty.
                        for (HomeBean homeBean : result.getData()) {
                            // Each category gets a fresh SingleLayoutHelper, so each title fills
                            // one single-item block of its own.
                            CmsStickyTitleAdapter titleAdapter = new CmsStickyTitleAdapter(context, new SingleLayoutHelper(), homeBean);
                            titleAdapter.setMoreCallback(new CmsStickyTitleAdapter.MoreCallback() {
                                @Override
                                public void onMoreClick(HomeBean homeVO) {
                                    Intent intent = new Intent(context, VodInfoAcV4.class);
                                    intent.putExtra("title", homeVO.getVod_type_name());
                                    // Sent as a string extra, so a type_id of 5 becomes "5" and
                                    // the receiving screen must read it with getStringExtra.
                                    intent.putExtra("type_id", homeVO.getType_id() + "");
                                    context.startActivity(intent);
                                }
                            });
                            adapters.add(titleAdapter);
                        }
                        // Installs every section in one call after the loop, replacing whatever
                        // the adapter held before.
                        delegateAdapter.setAdapters(adapters);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Only reports the failure; the list keeps whatever it showed before.
                        BaseApplication.showToast("加载失败");
                    }
                })
                .build().get();
    }
}
