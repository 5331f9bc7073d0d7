/*
 * Shows the user's comment and share messages in a paged pull-to-refresh list. The base class
 * calls getNetData after setting page (1 on refresh, +1 on load-more). This class sends the page,
 * the page size and a fixed set of push types to queryUserAllMeg, then passes the returned list to
 * smartRefreshHelper. On failure or network error it rolls page back, so the next load-more asks
 * for the same page again.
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

public class CommentAndShareFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Page size, sent as "rows" and passed to successLoadData with the page, so the request and
     * the helper use the same size.
     */
    private int rows = 10;

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MessageDetailAdapter(R.layout.item_message_detail_layout);
    }

    @Override
    protected void initEvent() {
        // Replaces the base class's empty initEvent and posts an EventMessage carrying 164 to the
        // default EventBus for its subscribers.
        EventBus.getDefault().post(new EventMessage(164));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Transparent 1-unit spacing replaces the base class's vertical divider.
        return new SpacesItemDecoration(getContext())
               .setParam(R.color.transparent, 1);
    }

    @Override
    protected void getNetData() {

        Map<String, Object> map = new HashMap<>();
        map.put("page", this.page);
        // Only these three push type codes are requested, sent under the key pushTypeList.
        List<Integer> typeList = new ArrayList<>();
        typeList.add(3);
        typeList.add(4);
        typeList.add(7);

        map.put("pushTypeList", typeList);
        map.put("rows", this.rows);
        OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).queryUserAllMeg(OkHttpUtils.getRequestBody(map)),
                new RespSuccessCallBack<PushMessageBean>() {

            @Override
            protected void onCallSuccess(PushMessageBean body) {
                // UI work is skipped once the host activity is destroyed, because the views it
                // touches may be gone.
                if (!isDestroy(getActivity())) {
                    hideNoNetworkView();

                    if (body != null) {
                        List<MessageDetailBean> list = body.getData().getPushMegInfoResVOList();
                        smartRefreshHelper.successLoadData(page, rows, list);
                    } else {
                        // A null body goes through onFail below, so the page rollback also happens
                        // in this case.
                        onFail("");
                    }
                }
            }


            @Override
            public void onFail(String error) {
                super.onFail(error);
                hideNoNetworkView();
                smartRefreshHelper.failedLoadData(page);
                // onLoadMore raised page before the request, so it is undone here: a failed page 3
                // returns to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                if(page>1){
                    page--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // The no-network view appears only when the list is empty, so items already loaded
                // stay visible.
                if (adapter.getItemCount() == 0) {
                    showNoNetworkView();
                }
                smartRefreshHelper.loadDataNoNetWork(page);
                if(page>1){
                    page--;
                }
            }

        });
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_collect_and_share;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有评论和分享~";
    }
}
