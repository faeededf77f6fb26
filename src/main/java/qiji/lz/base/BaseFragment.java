/*
 * Gives every page a fixed lifecycle. The context is saved on attach, and an EventBus subscription
 * lasts from onCreate to onDestroy. The view comes from initView, and data loading runs in
 * initData once that view exists. Subclasses override only the hooks they need.
 */
package qiji.lz.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiji.lz.bean.MessageEvent;

/**
 * A page that builds its view in initView, fills it in initData and receives the app's MessageEvents through
 * getActivityMsgEvent while it exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saved here because subclasses build their views from it in initView, which runs after
        // attach.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy. Events can therefore still arrive after
        // onDestroyView, when the page's view is no longer shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after initView's view exists, so initData may use the fields that initView
        // set.
        initData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        getActivityMsgEvent(event);
    }

    public abstract View initView();

    public void initData() {
    }

    protected void getActivityMsgEvent(MessageEvent event) {
    }
}
