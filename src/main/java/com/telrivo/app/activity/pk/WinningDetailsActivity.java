/*
 * Shows a single, non-paged list of the prizes in one PK award record. initHeadView reads the
 * record id and id type from the launching intent and turns off pull-to-refresh and load-more. The
 * base list's loadData then calls getNetData, which picks the request by idType and expands the
 * response into one row per prize, each row carrying the record's shared grant status and grant
 * time. The rows go to smartRefreshHelper as page 1. A null body, an empty prize list, an error
 * response or a network error each end as a page-1 load failure, and the base list then shows the
 * empty image and text given below.
 */
package com.telrivo.app.activity.pk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.PkWinningDetailAdapter;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.base.CommonListActivity;
import com.telrivo.app.bean.HistoryPrizeDetailBean;
import com.telrivo.app.bean.HistoryPrizeDetailVo;
import com.telrivo.app.bean.PrizeDetailBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PK活动，获奖历史 获奖详情页
 */
public class WinningDetailsActivity extends CommonListActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Record id sent with the request; it is an empty string when the extra is absent.
     */
    private String prizeId;
    /**
     * A value of 2 queries by activity record id; 1, the default 0 and any other value query by
     * quarter prize id.
     */
    private int idType;
    /**
     * Rows built from the response and handed to the helper after a successful load; this class
     * only ever appends to it.
     */
    private List<HistoryPrizeDetailVo> prizeDetailVos = new ArrayList<>();

    @Override
    protected void initHeadView() {
        // getExtras() is used without a null check, so the activity must be started with an extras
        // bundle.
        prizeId = getIntent().getExtras().getString("prizeId", "");
        idType = getIntent().getExtras().getInt("idType", 0);
        // Both gestures are off because the whole record arrives in one request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        getBaseHeadView().showTitle("获奖详情").showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WinningDetailsActivity.this.finish();
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(WinningDetailsActivity.this).setParam(R.color.app_same_bg, 12);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new PkWinningDetailAdapter(R.layout.item_pk_win_detail_layout);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void loadData() {
        getNetData();
    }

    @Override
    protected void addHeaderView() {
        adapter.addHeaderView(getHeaderView(), 0);
    }

    private View getHeaderView() {
        // The layout is inflated without a parent, so the root layout params in the layout file
        // are not applied. The header carries only a fixed section label.
        View view = LayoutInflater.from(this).inflate(R.layout.header_recycle_coin, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("获奖记录");
        return view;
    }

    @Override
    protected void getNetData() {
        showLoading();
        // Example: idType 2 calls findPrizeByActivityRecordId(prizeId), while idType 1, 0 or 3 all
        // call findQuarterPrizeById(prizeId).
        OkHttpUtils.request(idType == 1 ? OkHttpUtils.createApi(PkActionApi.class).findQuarterPrizeById(prizeId)
                : idType == 2 ? OkHttpUtils.createApi(PkActionApi.class).findPrizeByActivityRecordId(prizeId)
                : OkHttpUtils.createApi(PkActionApi.class).findQuarterPrizeById(prizeId),
                new RespSuccessCallBack<HistoryPrizeDetailBean>() {
            @Override
            protected void onCallSuccess(HistoryPrizeDetailBean data) {
                hideLoading();
                if (data != null) {
                    List<PrizeDetailBean> prizeModels = data.getPrizeModels();
                    if (null != prizeModels && !prizeModels.isEmpty()) {
                        // Each prize gets its own wrapper, but every wrapper copies the same
                        // record-level grant status and time, so the adapter can show the state on
                        // each row.
                        for (PrizeDetailBean prizeDetailBean : prizeModels) {
                            HistoryPrizeDetailVo vo = new HistoryPrizeDetailVo();
                            vo.setPrizeModel(prizeDetailBean);
                            vo.setPrizeGrantStatus(data.getPrizeGrantStatus());
                            vo.setGrantTime(data.getGrantTime());
                            prizeDetailVos.add(vo);
                        }
                        // Reported as page 1 with a page size of 100; with load-more off, this one
                        // call fills the list.
                        smartRefreshHelper.successLoadData(1, 100, prizeDetailVos);
                    } else {
                        // An empty or null prize list is routed through onFail, so it gets the
                        // same hide-loading and failure handling as an error response.
                        onFail("");
                    }
                } else {
                    // A null body goes straight to the failure state without calling onFail,
                    // because loading was already hidden above.
                    smartRefreshHelper.loadDataFail(1);
                }
            }

            @Override
            public void onFail(String data) {
                super.onFail(data);
                hideLoading();
                smartRefreshHelper.loadDataFail(1);
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // Network errors reuse onFail, so hiding the loading view and marking page 1 as
                // failed happen in one place.
                onFail("");
            }
        });
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_msg_push_error;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有获奖详情数据~";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
