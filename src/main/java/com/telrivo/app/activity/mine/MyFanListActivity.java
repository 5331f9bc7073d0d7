/*
 * Shows the fans list page by page. Each onResume triggers an automatic refresh, which resets
 * pageNum to 1 and fetches. Reaching the end of the list increments pageNum and fetches the next
 * page of pageSize entries. Each result or failure goes to smartRefreshHelper together with
 * pageNum, and that helper drives the list, the refresh layout and the empty view. A failed
 * load-more rolls pageNum back so the same page can be requested again.
 */
package com.telrivo.app.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.adapter.AttentionAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.AttentionBean;
import com.telrivo.app.bean.AttentionVo;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.weight.HeaderView;

/**
 * 粉丝列表
 */
public class MyFanListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    private AttentionAdapter attentionAdapter;
    /**
     * One-based page index, shared by refresh, load-more and the rollback on failure.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_list;
    }

    @Override
    protected void initData() {
        initHeadView(headerView, getString(R.string.txt_my_fans));
        initAdapter();
    }

    private void initAdapter() {
        attentionAdapter = new AttentionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Created once here, since every request callback reports its result through it.
        smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, attentionAdapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_collect_empty,"你还没有粉丝～");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from OtherMineActivity, so the list is
        // reloaded from page 1 each time.
        refreshLayout.autoRefresh();
    }

    private void getFansList() {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).listFans(pageNum, pageSize), new RespSuccessCallBack<AttentionVo>() {
            @Override
            protected void onCallSuccess(AttentionVo attentionVo) {
                // The reply can arrive after the screen is gone; this check skips touching its
                // views in that case.
                if (isDestroy(MyFanListActivity.this)) {
                    return;
                }
                if (attentionVo != null) {
                    smartRefreshHelper.successLoadData(pageNum, pageSize, attentionVo.getList());
                } else {
                    // A null body is handled as a failure so the helper and the page counter
                    // recover the same way.
                    onFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                smartRefreshHelper.loadDataFail(pageNum);
                // Rolls back the increment made in onLoadMore, so a failing page 3 leaves pageNum
                // at 2 and the next load-more requests page 3 again; page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // Network errors take the same path as failures, including the page rollback.
                onFail("");
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_attention_header) {
            AttentionBean bean = (AttentionBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", bean.getId());
            openActivity(OtherMineActivity.class, bundle);
        } else {
            // Any other child view only triggers a partial rebind with the payload "attention"; no
            // request is made here.
            adapter.notifyItemChanged(position, "attention");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent; onFail undoes it if the request fails.
        pageNum++;
        getFansList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getFansList();
    }
}
