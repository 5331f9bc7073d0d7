/*
 * An abstract fragment base that wraps each subclass layout in a shared container holding a
 * content frame and a no-network placeholder stub, binds views with ButterKnife, and defers setup
 * work until the fragment is first resumed. onCreateView inflates the shared layout, inserts the
 * subclass layout from getLayoutId into the content frame, binds views and then calls initView.
 * The first onResume after each view creation calls initEvent and then loadData; onDestroyView
 * re-arms that step for the next view. The no-network view is built from the stub on first use,
 * and swapping it in or out toggles the content frame; tapping it calls loadData again. Helpers
 * for the progress dialog, starting activities and the status bar sit alongside.
 */
package com.telrivo.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.telrivo.app.R;
import com.telrivo.app.dialog.LoadDialog;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.StatusBarUtils;
import com.telrivo.app.weight.NoNetworkView;

/**
 * 懒加载
 */
public abstract class NewLazyFragment extends Fragment {

    private Unbinder unbinder;
    private Context mContext;
    /**
     * True from attach until the first onResume of each view; it gates initEvent and loadData so
     * they run once per created view, not on every resume.
     */
    private boolean isFirstLoad = true;
    private ViewStub view_stub_no_network;
    /**
     * Cached wrapper around the inflated stub; null means the stub has not yet been inflated for
     * the current view.
     */
    private NoNetworkView noNetworkView;
    private FrameLayout contentArea;//内容区域

    /**
     * Not assigned in this class; it is left for subclasses to set and use.
     */
    protected SmartRefreshHelper smartRefreshHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the context stored in onAttach, so onAttach must already have run; inflating with a
        // null parent means the root's own layout_ attributes from XML are not applied.
        View lazyLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_base_lazy_layout, null);
        // The subclass layout must be in place and bound before initView runs, so that initView
        // can use the bound fields.
        addView(lazyLayout);
        initView(lazyLayout);
        return lazyLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLog.d("myron", getTagName() + " --> onDestroyView");
        // Both are reset because the next view is new: its onResume must run initEvent and
        // loadData again, and its stub has not yet been inflated.
        isFirstLoad = true;
        noNetworkView = null;
        // The unbinder is only set in addView, so this relies on onCreateView having completed for
        // this view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.d("myron", getTagName() + " --> onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.d("myron", getTagName() + " --> onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLog.d("myron", getTagName() + " --> onStop");
    }

    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.d("myron", getTagName() + " --> onResume isFirstLoad = " + isFirstLoad);
        //判断是否是第一次
        if (isFirstLoad) {
            initEvent();
            loadData();
            isFirstLoad = false;
        }
        MyLog.d("myron", getTagName() + " --> onResume end isFirstLoad = " + isFirstLoad);
    }

    private void addView(View lazyLayout) {
        view_stub_no_network = lazyLayout.findViewById(R.id.view_stub_no_network);
        contentArea = lazyLayout.findViewById(R.id.content);
        //把布局添加到内容区域
        View view = getLayoutInflater().inflate(getLayoutId(), contentArea, false);
        contentArea.addView(view, 0, view.getLayoutParams());
        // Binding against the whole shared layout resolves fields in both the wrapper and the
        // subclass layout.
        unbinder = ButterKnife.bind(this, lazyLayout);
    }

    /**
     * The ViewStub is inflated only on the first call for each view and the result cached; a stub can be
     * inflated only once.
     */
    public NoNetworkView getNoNetworkView() {
        if (null == noNetworkView) {
            noNetworkView = new NoNetworkView(view_stub_no_network.inflate());
            // Tapping the placeholder calls updateNetworkData, which hides it and calls loadData
            // again.
            noNetworkView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    updateNetworkData();
                }
            });
        }
        return noNetworkView;
    }

    public void updateNetworkData() {
        // Hiding first restores the content frame before loadData runs; if the stub was never
        // shown, this call still inflates it through getNoNetworkView.
        hideNoNetworkView();
        loadData();
    }

    /**
     * 显示无网络界面
     */
    public void showNoNetworkView() {
        getNoNetworkView().showOrHideView(View.VISIBLE);
        // The content frame is set to GONE rather than INVISIBLE, so it takes no space while the
        // placeholder shows.
        contentArea.setVisibility(View.GONE);
    }

    /**
     * 隐藏无网络界面
     */
    public void hideNoNetworkView() {
        getNoNetworkView().showOrHideView(View.GONE);
        contentArea.setVisibility(View.VISIBLE);
    }

    /**
     * 加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 加载监听器
     */
    protected void initEvent() {
    }

    /**
     * 布局初始化
     */
    protected void initView(View view) {
    }

    /**
     * 数据加载
     */
    protected void loadData() {
    }

    protected void showProgressDialog() {
        LoadDialog.show(getContext());
    }

    protected void showProgressDialog(String msg) {
        LoadDialog.show(getContext(), msg);
    }

    protected void hideProgressDialog() {
        LoadDialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // getActivity must not be null here, so this should only be called while the fragment is
        // attached.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);    //系统自带的跳转方法
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);    //系统自带的跳转方法
    }

    public static void setBlackStatusBar(Activity activity) {
        // Only takes effect on API 23 and above; older versions leave the status bar as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(activity, Color.BLACK, true);
        }
    }

    /**
     * 设置状态栏是否显示为黑色
     *
     * @param isBlack true 表示显示为黑色， false表示 显示为白色
     */
    public void setStatusBarInit(boolean isBlack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarMode(getActivity(), isBlack, 0x00);
        }
    }

    /**
     * activity是否销毁
     */
    public boolean isDestroy(Activity mActivity) {
        // A null, finishing or destroyed activity all count as destroyed; isDestroyed itself needs
        // API 17 or later.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
