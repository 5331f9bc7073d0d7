package com.telrivo.app.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.help.SmartRefreshHelper;

/**
 * Titled list screen with pull-to-refresh and load-more. Subclasses supply the adapter, the
 * empty-state image and text, and getNetData, which reads `page` (1-based; set to 1 on refresh,
 * incremented before a load-more, so a failed load must roll it back).
 */
public abstract class CommonListActivity extends BaseTitleActivity implements OnRefreshLoadMoreListener {

    protected BaseQuickAdapter adapter;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected TextView tvAddNewIdea;
    protected int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_common_refresh_load_more_layout2);
    }

    /**
     * The list views are looked up here, so they are ready in initHeadView.
     */
    @Override
    protected void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tvAddNewIdea = findViewById(R.id.tv_add_new_idea);
    }

    @Override
    protected void initData() {
        adapter = getAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setBackgroundColor(getBgColor());
        recyclerView.setAdapter(adapter);
        smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, adapter);
        smartRefreshHelper.setEmptyViewData(getEmptyImageResId(), getTextEmptyContent());
        addHeaderView();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadData();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Refreshes from page 1 (through the refresh header's animation).
     */
    protected void loadData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getNetData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getNetData();
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * The list's background colour (a colour value, not a resource id).
     */
    protected int getBgColor() {
        return ContextCompat.getColor(this, R.color.app_same_bg);
    }

    /**
     * Called once the adapter is set, to add header views to it.
     */
    protected void addHeaderView() {
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void getNetData();

    protected abstract int getEmptyImageResId();

    protected abstract String getTextEmptyContent();
}
