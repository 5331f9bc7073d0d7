/*
 * Lists the user's coin records in pages. CommonListActivity supplies the list, refresh and
 * empty-state handling, and this class provides only the adapter, request, header, spacing and
 * empty content. getNetData requests the current page, 20 rows at a time, for the user id stored
 * in shared preferences. It then passes the inner records to SmartRefreshHelper. Failures and
 * network errors each report to the helper and step the page back so it can be requested again.
 */
package com.telrivo.app.activity.mine;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.CoinAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.CommonListActivity;
import com.telrivo.app.bean.CoinInfoBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

public class CoinListActivity extends CommonListActivity {

    /**
     * Sent both in the request and to the helper, so the two always use the same size.
     */
    private int pageSize = 20;

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily, so repeated calls return the same adapter instance.
        if (adapter == null) {
            adapter = new CoinAdapter();
        }
        return adapter;
    }

    @Override
    protected void getNetData() {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).pageCoinList(page, pageSize, SharePrefsUtils.getInstance().getString("user_id", "")), new RespSuccessCallBack<CoinInfoBean>() {
            @Override
            protected void onCallSuccess(CoinInfoBean result) {
                if (isDestroy(CoinListActivity.this)) return;
                if (null != result) {
                    // A null response or a null inner record is handled as a failure.
                    CoinInfoBean.InnerRecord data = result.getData();
                    if (null != data) {
                        smartRefreshHelper.successLoadData(page, pageSize, data.getRecords());
                    } else {
                        onFail("");
                    }
                } else {
                    onFail("");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                smartRefreshHelper.loadDataFail(page);

                // Rolls back a failed later page so the next load-more retries it. Page 1 stays
                // put.
                if (page > 1) page--;
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // Unlike onFail, this asks the helper for its no-network state, but it rolls back
                // the page the same way.
                smartRefreshHelper.loadDataNoNetWork(page);

                if (page > 1) page--;
            }
        });
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("代币").showBackButton(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                CoinListActivity.this.finish();
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(this).setParam(R.color.transparent, 8);
    }

    @Override
    protected void addHeaderView() {
        // Added at position 0, so the header sits above every coin row.
        adapter.addHeaderView(getHeaderView(), 0);
    }

    private View getHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.header_recycle_coin, null);
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_msg_push_error;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有代币数据~";
    }
}
