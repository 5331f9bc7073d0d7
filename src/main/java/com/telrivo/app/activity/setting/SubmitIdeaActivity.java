/*
 * Shows the user's feedback entries as a paged list and lets them open or confirm each one.
 * getNetData asks MemberUserApi for one page of rows items and hands the result or failure to the
 * inherited smartRefreshHelper. Tapping a row opens IdeaBackDetailsActivity with that entry's id,
 * status and title; tapping a child view opens an attached popup, and a click inside it sends a
 * confirm request and then reloads the list. An EventBus message with code 149 sets isRefreshData,
 * and the next onResume reloads the list and clears the flag.
 */
package com.telrivo.app.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.telrivo.app.R;
import com.telrivo.app.adapter.IdeaBackAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.CommonListActivity;
import com.telrivo.app.bean.FeedBackListBean;
import com.telrivo.app.bean.IdeaContentBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.dialog.AttachCustomPopupView;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提交意见反馈
 */
public class SubmitIdeaActivity extends CommonListActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Page size, sent with every list request and passed to successLoadData together with the page
     * number.
     */
    private int rows = 10;
    //是否需要刷新网络数据
    private boolean isRefreshData = false;

    @Override
    protected void setWhiteStatusBar() {
        super.setWhiteStatusBar();
    }

    @Override
    protected void initHeadView() {
        // Registered here and unregistered in onDestroy, so onEvent receives messages between
        // those two calls.
        EventBus.getDefault().register(this);
        tvAddNewIdea.setVisibility(View.VISIBLE);
        tvAddNewIdea.setOnClickListener(view -> openActivity(AddNewIdeaActivity.class));
        getBaseHeadView().showTitle("意见反馈").showBackButton(view -> finish());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and reused, so later calls return the same adapter with its click listeners
        // already attached.
        if (adapter == null) {
            adapter = new IdeaBackAdapter(R.layout.item_idea_back_layout);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
        }
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when an event has flagged it; coming back to the screen otherwise keeps the
        // current list.
        if (isRefreshData) {
            refreshData();
        }
    }

    private void refreshData() {
        // When pages past the first have been loaded, jump back to the top before reloading so the
        // fresh list starts in view.
        if (page > 1) {
            recyclerView.scrollToPosition(0);
        }
        loadData();
        // Cleared after the reload is started, so one event causes one reload.
        isRefreshData = false;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(this).setNoShowDivider(0, 0).setParam(R.color.color_f9f9f9, 10);
    }

    @Override
    protected int getBgColor() {
        return ContextCompat.getColor(this, R.color.color_f9f9f9);
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_msg_push_error;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有提交意见反馈~";
    }

    @Override
    protected void getNetData() {
        // Skips the request when isDestroy reports this activity as destroyed, so no callback
        // updates a finished screen.
        if (isDestroy(this)) {
            return;
        }

        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).getUserFeedbackList(page, rows), new RespSuccessCallBack<FeedBackListBean>() {
            @Override
            protected void onCallSuccess(FeedBackListBean result) {
                List<IdeaContentBean> dataList = result.getData();
                smartRefreshHelper.successLoadData(page, rows, dataList);
            }

            @Override
            public void onFail(String response) {
                super.onFail(response);
                smartRefreshHelper.loadDataFail(page);
                // Steps the page counter back on failure but never below 1: a failed request for
                // page 3 leaves page at 2, while a failed first page stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                smartRefreshHelper.loadDataNoNetWork(page);
                // Same rollback as onFail, for the no-network case.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops taps that FastClickUtil reports as too close together, so one tap opens one detail
        // screen.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        IdeaContentBean ideaContentBean = ((IdeaContentBean) adapter.getItem(position));
        Bundle bundle = new Bundle();
        // These three values carry the tapped entry into IdeaBackDetailsActivity.
        bundle.putString("feedback_id", ideaContentBean.getId());
        bundle.putInt("feedback_status", ideaContentBean.getFeedbackStatus());
        bundle.putString("feedback_title", ideaContentBean.getFeedbackTitle());
        openActivity(IdeaBackDetailsActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == 149) {
            //回到页面时刷新列表
            isRefreshData = true;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry and arrow view are captured here because the popup callbacks run later, on
        // show and on dismiss.
        IdeaContentBean ideaContentBean = ((IdeaContentBean) adapter.getItem(position));
        ImageView iv_direction = view.findViewById(R.id.iv_direction);
        new XPopup.Builder(this).atView(view).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
               // The arrow in the tapped item points up while the popup is shown and back down
               // once it closes.
               iv_direction.setImageResource(R.drawable.ic_feedback_status_down);
               AttachCustomPopupView attachCustomPopupView = (AttachCustomPopupView) popupView;
               // Only a click inside the popup, as reported by isClick, confirms the entry;
               // closing it any other way sends nothing.
               if (attachCustomPopupView.isClick()){
                   userFeedbackConfirmSuc(ideaContentBean.getId());
               }
            }

            @Override
            public void onShow(BasePopupView popupView) {
                iv_direction.setImageResource(R.drawable.ic_feedback_status_up);
            }

        }).hasShadowBg(false)
                .popupWidth(view.getWidth())
                .isDestroyOnDismiss(true)
                .asCustom(new AttachCustomPopupView(this))
                .show();
    }

    private void userFeedbackConfirmSuc(String id){
        HashMap map = new HashMap<>(10);
        map.put("id",id);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).userFeedbackConfirmSuc(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String result) {
               // Reloads the list after the server accepts the confirmation so it reflects the
               // confirmed entry.
               loadData();
            }
        });
    }
}
