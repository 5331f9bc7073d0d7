/*
 * Base fragment for one pull-to-refresh, load-more list. initView builds the adapter, layout
 * manager, decoration, listeners and a SmartRefreshHelper. loadData starts an auto refresh, which
 * comes back through onRefresh. page is shared with subclasses: onRefresh sets it to 1 and
 * onLoadMore raises it, then the subclass's getNetData reads it and reports results through
 * smartRefreshHelper. Subclasses must supply the adapter, the empty-view image and text, and
 * getNetData. They may override the layout manager, decoration, click handlers and empty-view
 * setup.
 */
package com.telrivo.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.utils.MyLog;

public abstract class CommonRefreshAndLoadMoreFragment extends NewLazyFragment implements OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Instance returned by getAdapter. It is built once in initAdapter and also handed to
     * smartRefreshHelper.
     */
    protected BaseQuickAdapter adapter;

    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Created in initAdapter after the adapter exists. Subclass callbacks use it, so it must not
     * be reached before initView has run.
     */
    protected SmartRefreshHelper smartRefreshHelper;

    /**
     * 1-based page number read by getNetData. It is reset by onRefresh and raised by onLoadMore.
     */
    protected int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.include_common_refresh_load_more_layout;
    }

    @Override
    protected void initView(View rootView) {
        initAdapter();
    }

    /**
     * 初始Adapter和刷新操作
     */
    private void initAdapter() {
        // If any step throws, the remaining steps are skipped and only a log entry is left, so
        // fields assigned after the failing step stay null.
        try {
            adapter = getAdapter();
            layoutManager = getLayoutManager();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(getItemDecoration());
            recyclerView.setAdapter(adapter);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
            // The helper gets the layout, list and adapter after all of them are wired together.
            smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, adapter);
            // When isChangeBgColor returns true, the subclass's setEmptyViewData handles the empty
            // view. Otherwise the helper is given the subclass's image and text.
            if (isChangeBgColor()){
                setEmptyViewData();
            }else{
                smartRefreshHelper.setEmptyViewData(getEmptyImageResId(), getTextEmptyContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("myron", "CommonRefreshAndLoadMoreFragment Exception = " + e.getMessage());
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {
        // The first load runs through onRefresh, the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    protected abstract String getTextEmptyContent();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract int getEmptyImageResId();

    protected abstract void getNetData();

    public boolean isChangeBgColor() {
        return false;
    }

    /**
     * 设置背景颜色
     */
    protected void setEmptyViewData() {

    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request. Subclasses lower it again if the request fails.
        page++;
        getNetData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts from the first page.
        page = 1;
        getNetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Linear scan seeded with the first element, so all-negative input works: {-5, -2, -9} gives
     * -2, and {3, 9, 2} gives 9. At least one element is needed, because an empty array throws at
     * rawBuckets[0].
     */
    public int findMax(int[] rawBuckets) {
        int maxRawValue = rawBuckets[0];
        for (int value : rawBuckets) {
            if (value > maxRawValue) {
                maxRawValue = value;
            }
        }
        return maxRawValue;
    }

}
