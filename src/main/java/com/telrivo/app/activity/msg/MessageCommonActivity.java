/*
 * Base class for notification lists. Subclasses supply the title, the push type list, the
 * empty-state image and the empty-state text. The base class shows MessageDetailAdapter rows
 * inside a SmartRefreshLayout and pages through the results with page and rows. onRefresh resets
 * to page 1 and onLoadMore moves to the next page, and both call loadData, which posts page,
 * pushTypeList and rows to PushApi.queryUserAllMeg. The callback replaces or appends the rows,
 * switches between the list and the empty layout, and ends the pending gesture.
 */
package com.telrivo.app.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.adapter.MessageDetailAdapter;
import com.telrivo.app.api.PushApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.MessageDetailBean;
import com.telrivo.app.bean.PushMessageBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.weight.HeaderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知消息列表基类
 */
public abstract class MessageCommonActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_mine_empty)
    LinearLayout layout_mine_empty;
    private MessageDetailAdapter adapter;

    /**
     * page counts from 1 and rows is the page size sent with every request. A response with fewer
     * than rows items is treated as the last page.
     */
    protected int page = 1, rows = 10;
    /**
     * These mark which gesture the pending request belongs to. They are cleared when that
     * gesture ends.
     */
    protected boolean isRefresh = false, isLoadMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_common;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        initHeadView(headerView, getTopTitle());
        initAdapter();
    }

    protected abstract String getTopTitle();

    private void initAdapter() {
        adapter = new MessageDetailAdapter(R.layout.item_message_detail_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts the first refresh; its callback goes to this activity's onRefresh and loads page
        // 1. Load-more is disabled while the content doesn't fill the screen.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        setEmptyData();
    }

    private void setEmptyData() {
        ImageView emptyIconImage = (ImageView) layout_mine_empty.findViewById(R.id.iv_empty_show);
        TextView emptyTipText = (TextView) layout_mine_empty.findViewById(R.id.tv_empty_content);
        emptyIconImage.setImageResource(getEmptyImageResId());
        emptyTipText.setText(getTextEmptyContent());
    }

    /**
     * Sent unchanged as the pushTypeList request field, which selects which kinds of notification
     * this list shows.
     */
    protected abstract List<Integer> getpushTypeList();

    protected abstract int getEmptyImageResId();

    protected abstract String getTextEmptyContent();

    /**
     * Ends whichever gesture is pending. A failed load-more rolls page back so the next pull asks
     * for the same page again; for example, if page 3 fails, page returns to 2 and the next
     * onLoadMore requests 3 again. A refresh needs no rollback because it always uses page 1.
     */
    protected void finishRefreshOrLoadmore(boolean isSuccess) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore();
            if (!isSuccess) {
                page--;
            }
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // page is incremented before the request, which is why failures must undo it through
        // finishRefreshOrLoadmore.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pushTypeList", getpushTypeList());
        params.put("rows", rows);
        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).queryUserAllMeg(OkHttpUtils.getRequestBody(params)), new
                RespSuccessCallBack<PushMessageBean>() {
            @Override
            protected void onCallSuccess(PushMessageBean data) {
                if (data != null) {
                    List<MessageDetailBean> pushMegInfoVOList = data.getData().getPushMegInfoResVOList();
                    // No rows. On a refresh, the empty layout replaces the list. On a load-more,
                    // an empty list means the end has been reached and page is kept, while a null
                    // list counts as a failure and page is rolled back.
                    if (pushMegInfoVOList == null || pushMegInfoVOList.isEmpty()) {
                        if (isRefresh) {
                            layout_mine_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            finishRefreshOrLoadmore(false);
                        } else if (pushMegInfoVOList != null && pushMegInfoVOList.isEmpty()) {
                            // This path bypasses finishRefreshOrLoadmore, so the flag is cleared
                            // here by hand.
                            isLoadMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            finishRefreshOrLoadmore(false);
                        }
                    } else {
                        // Brings the list back if an earlier empty refresh had hidden it.
                        if (recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layout_mine_empty.setVisibility(View.GONE);
                        }
                        if (isRefresh) {
                            // A short first page, such as 7 rows when rows is 10, tells the layout
                            // there is nothing more to load.
                            if (pushMegInfoVOList.size() < rows) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                finishRefreshOrLoadmore(false);
                            }
                            // A refresh replaces the rows and a load-more appends them.
                            adapter.setNewData(pushMegInfoVOList);
                        } else {
                            if (pushMegInfoVOList.size() < rows) {
                                // A short page on load-more marks the end. The page is kept
                                // because this request succeeded.
                                isLoadMore = false;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                finishRefreshOrLoadmore(true);
                            }
                            adapter.addData(pushMegInfoVOList);
                        }
                    }
                } else {
                    // With a null body, the empty layout is shown only on the first page; on later
                    // pages the rows already loaded stay visible.
                    if (page == 1) {
                        layout_mine_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    finishRefreshOrLoadmore(false);
                }
            }

            @Override
            public void onFail(String msg) {
                // A network or server failure finishes the gesture and, during a load-more, rolls
                // page back.
                super.onFail(msg);
                finishRefreshOrLoadmore(false);
            }
        });
    }


}
