/*
 * Lists like and favorite notifications, which are push types 1 and 2, in a paged list built on
 * CommonRefreshAndLoadMoreFragment. getNetData sends page, rows and the type list as a JSON body,
 * and the callbacks pass the results to the inherited helper. It differs from the other message
 * lists only in the types requested, the event posted at start, and the empty-state image and
 * text.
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

/**
 * 点赞和收藏通知界面
 */
public class PraiseAndCollentFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Page size for each request; the page number is inherited.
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
        // Posts an EventMessage with code 138 after the base class has set up its events.
        EventBus.getDefault().post(new EventMessage(138));
    }

    @Override
    protected void getNetData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        List<Integer> typeList = new ArrayList();
        // Both types go into one list, so a single request returns likes and favorites together.
        typeList.add(1);
        typeList.add(2);
        paramsMap.put("pushTypeList", typeList);
        paramsMap.put("rows", rows);

        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).queryUserAllMeg(OkHttpUtils.getRequestBody(paramsMap)), new RespSuccessCallBack<PushMessageBean>() {

            @Override
            protected void onCallSuccess(PushMessageBean respone) {
                // Skips all view updates once the hosting activity is gone, because the response
                // can arrive after the screen has closed.
                if (isDestroy(getActivity())) return;
                hideNoNetworkView();
                if (respone != null) {
                    List<MessageDetailBean> pushMegInfoResVOList = respone.getData().getPushMegInfoResVOList();
                    smartRefreshHelper.successLoadData(page, rows, pushMegInfoResVOList);
                } else {
                    // A null response is routed through onFail, so it is treated like a server
                    // failure.
                    onFail("");
                }

            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                hideNoNetworkView();
                smartRefreshHelper.failedLoadData(page);
                // Returns a failed load-more to the previous page so the next attempt asks for the
                // same page again. For example, if page 2 fails, page becomes 1 and the next
                // load-more requests 2.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onNetError() {
                super.onNetError();
                // The no-network view is shown only for an empty list, so loaded notifications
                // remain on screen.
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
        return R.mipmap.ic_empty_praise_and_collent;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有收到点赞和收藏~";
    }


}
