/*
 * Fetches the followed users' pictures one page at a time, using the saved user_id, and passes
 * each result, failure or network loss to smartRefreshHelper. The helper, page, adapter and
 * refreshLayout come from the base class. A tap on a row opens the details screen and remembers
 * that row's index, and EventBus messages later update that row or reload the list. Registration
 * in onCreate and unregistration in onDestroy form a pair, and onEvent can only arrive between
 * them.
 */
package com.telrivo.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.adapter.CommunityAdapter;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.bean.PictureRecommendBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.StaggeredDividerItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.UserUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The community "关注" tab: pictures published by the users the logged-in user follows, in the
 * same two-column grid as the discover tab. Details are opened as source 1, so like changes come
 * back as events 135/136.
 */
public class PicAttionFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Sent with every request and passed to successLoadData together with the returned list.
     */
    private int pageSize = 20;
    /**
     * Adapter index of the last item opened; the like events update this row.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered for the whole fragment lifetime, matching the unregister in onDestroy.
        // Because of this, onEvent checks adapter and refreshLayout before using them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and then reused, so every call returns the same adapter that the callbacks
        // and onEvent act on.
        if (adapter == null) {
            adapter = new CommunityAdapter();
        }
        return adapter;
    }

    @Override
    protected void getNetData() {
        // Logged out: nothing to ask for, the list shows its empty view.
        if (UserUtil.isNotLoginApp()) {
            smartRefreshHelper.successLoadData(page, pageSize, null);
            return;
        }
        // The follower whose followed users are queried comes from the saved user_id, with "" as
        // the fallback.
        String userId = SharePrefsUtils.getInstance().getString("user_id", "");
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).getAttentionPictureList(page, pageSize, userId), new RespSuccessCallBack<List<PictureRecommendBean>>() {
            @Override
            protected void onCallSuccess(List<PictureRecommendBean> list) {
                // The reply can arrive after the activity is gone, and then the result is dropped
                // instead of being applied to a dead screen.
                if (isDestroy(getActivity())) return;
                // Clears any no-network view left over from an earlier failed attempt.
                hideNoNetworkView();
                smartRefreshHelper.successLoadData(page, pageSize, list);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideNoNetworkView();
                smartRefreshHelper.failedLoadData(page);
                // Undoes the page step of a failed load-more, so page 3 failing sets page back to
                // 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // The full-screen no-network view appears only when nothing is listed yet. When
                // rows are already shown, only the helper's no-network state is set.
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
    protected RecyclerView.LayoutManager getLayoutManager() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps while scrolling.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return manager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new StaggeredDividerItemDecoration(getContext(), 14, 2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // If the login check returns true, the click is ignored. Otherwise the row gets a partial
        // rebind with the "praise" payload instead of a full redraw.
        if (UserUtil.checkLoginApp(getContext(), 0, 10)) {
            return;
        }
        adapter.notifyItemChanged(position, "praise");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the details open so a later 135/136 event can find this row. Each tap
        // overwrites it, so only the most recently opened row gets updated.
        this.position = position;
        PictureRecommendBean bean = (PictureRecommendBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("picture_publish_id", bean.getImagePublishId());
        bundle.putString("publish_user_id", bean.getAuthorId());
        bundle.putInt("picture_type_id", 1);
        startActivity(CommunityDetailsActivity.class, bundle);
    }

    /**
     * 135/136: the opened picture was liked or unliked on its details page. 186: the user just
     * logged in from this tab, so the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // An event can arrive while either view field is still unset, so both must be present
        // before anything is touched.
        if (adapter == null || refreshLayout == null) return;
        if (eventMessage.getCode() == 135) {
            // The payload asks the adapter to rebind only the like state of the remembered row.
            adapter.notifyItemChanged(position, "type_add_like");
        } else if (eventMessage.getCode() == 136) {
            adapter.notifyItemChanged(position, "type_cancle_like");
        } else if (eventMessage.getCode() == 186) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setEmptyViewData() {
        smartRefreshHelper.setEmptyViewData(getEmptyImageResId(), getTextEmptyContent(), R.color.color_f9f9f9, R.color.color_777777, true);
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_ui;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你关注的人还没有发布内容~";
    }

    @Override
    public boolean isChangeBgColor() {
        return true;
    }
}
