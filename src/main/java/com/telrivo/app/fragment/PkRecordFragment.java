/*
 * Shows the current user's activity records as a two-column grid with pull-to-refresh and
 * load-more paging. initView wires the adapter and a SmartRefreshHelper, and loadData starts an
 * automatic refresh. Refresh and load-more both adjust the page counter and then call
 * getPagePublishList, whose callbacks pass the results or failures to the helper. Tapping a record
 * either posts an EventBus message or opens the result screen, depending on the record's PK
 * result.
 */
package com.telrivo.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.pk.PkHistoryResultActivity;
import com.telrivo.app.adapter.MinePkHistoryRecordAdapter;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.GridItemDecoration;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.greenrobot.eventbus.EventBus;

public class PkRecordFragment extends NewLazyFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page number shared by onRefresh, onLoadMore and the request callbacks. Refresh
     * resets it to 1, load-more advances it before the request, and a failed request steps it
     * back.
     */
    private int  page = 1;
    /**
     * Page size sent to the server and passed to the helper along with the page number.
     */
    private int rows = 10;


    /**
     * Stores the given param in the fragment arguments under the key "label".
     */
    public static PkRecordFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("label", param);
        PkRecordFragment fragment = new PkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        //设置adapter
        MinePkHistoryRecordAdapter publishAdapter = new MinePkHistoryRecordAdapter(R.layout.item_mine_pk_action);
        //设置rv
        recyclerView.addItemDecoration(new GridItemDecoration(2, ScreenUtils.dip2px(getActivity(), 7), false));
        // Two columns, matching the column count given to GridItemDecoration with its 7dp spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(publishAdapter);

        publishAdapter.setOnItemClickListener(this);
        //初始化刷新相关
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The request callbacks call smartRefreshHelper, so it must exist before loadData fires
        // the first refresh.
        smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, publishAdapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_dynamic_empty, "你还没有参加任何活动～");
    }

    @Override
    protected void loadData() {
        // autoRefresh fires onRefresh, so the first load takes the same path as a pull-to-refresh
        // and starts at page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so the query asks for the next page; a failed request undoes
        // this in the callbacks.
        page++;
        getPagePublishList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getPagePublishList();
    }

    /**
     * 分页查询用户活动记录
     */
    private void getPagePublishList() {
        // Queries one page using the current page, rows and the user id, which is read from shared
        // preferences each time the call is built.
        OkHttpUtils.request(
                OkHttpUtils.createApi(PkActionApi.class).pageUserActivityRecords(page,rows,SharePrefsUtils.getInstance().getString("user_id","")),
                new RespSuccessCallBack<CommonInnerRespone<HistoryPkInfoBean.ActivityRecords>>() {

                    @Override
                    protected void onCallSuccess(CommonInnerRespone<HistoryPkInfoBean.ActivityRecords> respone) {
                        hideNoNetworkView();
                        if (respone != null) {
                            smartRefreshHelper.successLoadData(page, rows, respone.getData());
                        } else {
                            // A null response goes through onFail, so the helper and page counter
                            // are handled the same way as for a server failure.
                            onFail("");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        hideNoNetworkView();
                        smartRefreshHelper.loadDataFail(page);
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. If page 3 fails, page returns to 2 and the retry requests 3.
                        // Page 1 is left unchanged.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // Unlike onFail, a network error shows the no-network view no matter how
                        // many items are already loaded.
                        showNoNetworkView();
                        smartRefreshHelper.loadDataFail(page);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryPkInfoBean.ActivityRecords bean = (HistoryPkInfoBean.ActivityRecords) adapter.getItem(position);
        if (bean ==  null){
            return;
        }
        // A record with PK result 0 opens no screen. Instead, an EventMessage with code 160 and
        // the record's publish id is posted on the default EventBus.
        if (bean.getPkResult() == 0){
            EventBus.getDefault().post(new EventMessage(160,bean.getPublishId()));
        }else {
            Bundle bundle = new Bundle();
            // The whole record goes to the result screen as a Serializable extra under
            // "activityRecord".
            bundle.putSerializable("activityRecord",bean);
            startActivity(PkHistoryResultActivity.class,bundle);
        }
    }
}
