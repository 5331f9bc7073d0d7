/*
 * Shows a paged list of publish-failure push messages (type 6) on top of the shared refresh and
 * load-more fragment. getNetData posts the current page, the page size and the type list to the
 * push API. A successful page goes to smartRefreshHelper, and failures and network errors report
 * to it and step page back by one. When events are initialised it also posts an EventMessage with
 * code 139 on the default EventBus.
 */
package com.telrivo.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.ReleaseFailMsgAdapter;
import com.telrivo.app.api.PushApi;
import com.telrivo.app.bean.MessageDetailBean;
import com.telrivo.app.bean.PushMessageBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReleaseFailPushFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Page size, sent as rows in the request and passed again to successLoadData with the returned
     * list.
     */
    private int rows = 10;


    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ReleaseFailMsgAdapter(R.layout.item_release_fail_layout);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Posted after the base class has set up its own events; subscribers elsewhere decide what
        // code 139 triggers.
        EventBus.getDefault().post(new EventMessage(139));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext()).setParam(R.color.transparent, 1);
    }

    @Override
    protected void getNetData() {
        // The request body comes from this map, e.g. for page 2: page=2, pushTypeList=[6],
        // rows=10.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        List<Integer> types = new ArrayList();
        types.add(6);//发布失败通知
        params.put("pushTypeList", types);
        params.put("rows", rows);
        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).queryUserAllMeg(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<PushMessageBean>() {

            @Override
            protected void onCallSuccess(PushMessageBean obj) {
                // A response arriving after the activity is destroyed is dropped, so no views are
                // touched.
                if (isDestroy(getActivity())) return;
                hideNoNetworkView();
                // A null response body is handled exactly like a server failure, through onFail
                // with an empty code.
                if (obj != null) {
                    List<MessageDetailBean> dataList = obj.getData().getPushMegInfoResVOList();
                    smartRefreshHelper.successLoadData(page, rows, dataList);
                } else {
                    onFail("");
                }
            }

            @Override
            public void onFail(String code) {
                super.onFail(code);
                hideNoNetworkView();
                smartRefreshHelper.failedLoadData(page);
                // page is moved back one but never below 1, so if the base advances page before a
                // load-more, a retry asks for the same page again; e.g. a failed page 3 leaves
                // page at 2.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // The no-network view replaces the list only when nothing has been loaded yet;
                // already shown items stay visible.
                if (adapter.getItemCount() == 0) {
                    showNoNetworkView();
                }
                smartRefreshHelper.loadDataNoNetWork(page);
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_msg_push_error;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有任何发布通知哦~";
    }
}
