/*
 * Shows the accounts the user follows in a paged list with pull-to-refresh and load-more. Each
 * onResume calls autoRefresh, which reaches onRefresh; that resets pageNum to 1 and calls
 * getAttentionList. Load-more increments pageNum before requesting. Results go through
 * SmartRefreshHelper, which also shows the empty view, and a failed page is rolled back so the
 * next load-more asks for it again. Tapping an avatar opens that user's profile, and any other
 * child click rebinds the row with an "attention" payload.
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

public class AttentionListActivity extends BaseActivity implements OnRefreshLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    private AttentionAdapter attentionAdapter;
    /**
     * One-based page number shared by refresh, load-more and the failure rollback.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_list;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        initHeadView(headerView, getString(R.string.txt_my_attention));

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one. The list therefore loads here rather than
        // in initData, and it reloads whenever the screen returns to the front.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        attentionAdapter = new AttentionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The helper receives the layout, list and adapter together. It is also given the
        // empty-state image and text to show when nothing is followed.
        smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, attentionAdapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_collect_empty, "你还没有关注～");
    }

    private void getAttentionList() {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).listAttention(pageNum, pageSize),
            new RespSuccessCallBack<AttentionVo>() {
                @Override
                protected void onCallSuccess(AttentionVo data) {
                    // A response that arrives after the activity is destroyed is dropped, so the
                    // helper never touches dead views.
                    if (isDestroy(AttentionListActivity.this)) return;
                    if (null != data) {
                        smartRefreshHelper.successLoadData(pageNum, pageSize, data.getList());
                    } else {
                        // A null body is treated as a failure, so it goes through the same helper
                        // call and page rollback.
                        onFail("");
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                    smartRefreshHelper.loadDataFail(pageNum);
                    // Example: load-more raises pageNum from 2 to 3. If page 3 fails, it drops
                    // back to 2, and the next load-more requests 3 again. Page 1 is never
                    // decremented.
                    if (pageNum > 1) pageNum--;
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    // Network errors reuse onFail to get the same helper call and rollback.
                    onFail("");
                }
            });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getAttentionList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getAttentionList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_attention_header) {
            Bundle bundle = new Bundle();
            // other mine
            bundle.putString("user_id", ((AttentionBean)adapter.getItem(position)).getId());
            openActivity(OtherMineActivity.class, bundle);
        } else {
            // The "attention" payload lets the adapter update the row partly instead of fully
            // rebinding it.
            adapter.notifyItemChanged(position, "attention");
        }
    }
}
