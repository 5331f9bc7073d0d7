/*
 * Loads the user's new-follower notifications page by page: getNetData posts page, rows and a
 * push-type list holding 5 to the push API, and the returned list goes to smartRefreshHelper for
 * refresh or load-more. On failure or loss of network, page is stepped back so the same page can
 * be asked for again.
 */
package com.telrivo.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.MessageDetailAdapter;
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

public class AddFansFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Page size, sent as rows and also handed to successLoadData together with page.
     */
    private int rows = 10;

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MessageDetailAdapter(R.layout.item_message_detail_layout);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext()).setParam(R.color.transparent, 1);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        EventBus.getDefault().post(new EventMessage(137));
    }

    @Override
    protected void getNetData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        List<Integer> list = new ArrayList<>();
        list.add(5);
        map.put("pushTypeList", list);
        map.put("rows", rows);

        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).queryUserAllMeg(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<PushMessageBean>() {
            @Override
            protected void onCallSuccess(PushMessageBean pushMessageBean) {
                // Drops the result when the host activity is gone, so no views are touched after
                // destruction.
                if (isDestroy(getActivity())) return;
                hideNoNetworkView();
                if (pushMessageBean != null) {
                    List<MessageDetailBean> pushMegInfoResVOList = pushMessageBean.getData().getPushMegInfoResVOList();
                    smartRefreshHelper.successLoadData(page, rows, pushMegInfoResVOList);
                } else {
                    // A null body is handled as a failure with an empty message.
                    onFail("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                hideNoNetworkView();
                smartRefreshHelper.failedLoadData(page);
                // page never goes below 1, so a failed first page keeps requesting page 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // The no-network view replaces the list only when it is empty; items already
                // loaded stay visible.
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
        return R.mipmap.ic_empty_msg_add_fans;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有任何新增粉丝哦~";
    }
}
