/*
 * Shows the signed-in user's published posts in a two-column grid with pull-to-refresh and paged
 * load-more. Refresh and load-more both adjust the shared page counter and call
 * getPagePublishList, which passes each result or failure to the inherited smartRefreshHelper.
 * Tapping a card opens a picture or video detail screen depending on its publish type. Child
 * buttons on a card let the user edit the title through a bottom popup, delete the post after a
 * confirm dialog, or view why publishing failed; edits and deletes update the list only after the
 * server reports success.
 */
package com.telrivo.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.release.ReleaseFailShowActivity;
import com.telrivo.app.activity.release.VideoDetailsActivity;
import com.telrivo.app.adapter.DynamicAdapter;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.bean.DynamicResponse;
import com.telrivo.app.decoration.GridItemDecoration;
import com.telrivo.app.dialog.EditTitleBottomPopup;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DynamicFragment extends NewLazyFragment implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 1-based page number of the next request; the load handlers change it before each fetch and
     * getPagePublishList rolls it back on failure.
     */
    private int page = 1;
    private int rows = 10;

    /**
     * Stores the given label in the fragment arguments under the key "label".
     */
    public static DynamicFragment newInstance(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView(View rootView) {
        // The adapter is created before the helper, because the helper is built around this same
        // adapter and refresh layout.
        final DynamicAdapter adapter = new DynamicAdapter(0);
        recyclerView.addItemDecoration(new GridItemDecoration(2, ScreenUtils.dip2px(getActivity(), 14.0F), false));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The helper is created here because onRefresh, onLoadMore and the delete path all use it
        // and expect it to exist.
        smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, adapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_dynamic_empty, "你还没有发表任何动态～");
    }

    @Override
    protected void loadData() {
        // Starting an automatic refresh triggers onRefresh, so the first load also goes through
        // the page reset to 1.
        refreshLayout.autoRefresh();
    }

    /**
     * 分页查询用户作品列表
     */
    private void getPagePublishList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The publisher id comes from shared preferences and is an empty string if no "user_id" is
        // stored.
        params.put("publishUser", SharePrefsUtils.getInstance().getString("user_id", ""));
        params.put("rows", rows);
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).pagePublishByUserId(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<DynamicResponse>() {
            @Override
            protected void onCallSuccess(DynamicResponse data) {
                hideNoNetworkView();
                // A null response body is handled as a failure, so the helper and the page counter
                // follow the same path as a server error.
                if (data != null) {
                    smartRefreshHelper.successLoadData(page, rows, data.getData());
                } else {
                    onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                // The helper is told which page failed before the counter is rolled back. For
                // example, if load-more fails on page 3, the helper gets 3 and page drops to 2, so
                // the next onLoadMore asks for page 3 again. Page 1 is never lowered.
                super.onFail(message);
                hideNoNetworkView();
                smartRefreshHelper.loadDataFail(page);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // onFail runs first because it hides the no-network view, and showNoNetworkView
                // comes after it so that view stays visible.
                onFail("");
                showNoNetworkView();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicBean data = (DynamicBean) adapter.getItem(position);
        Bundle extras = new Bundle();
        // Publish type 1 opens the picture details screen; every other value opens the video
        // screen, which also receives the publish status.
        if (data.getPublishType() == 1) {
            extras.putString("picture_publish_id", data.getId());
            extras.putString("publish_user_id", data.getPublishUserId());
            startActivity(CommunityDetailsActivity.class, extras);
        } else {
            extras.putString("video_publish_id", data.getId());
            extras.putInt("video_publish_status", data.getPublishStatus());
            startActivity(VideoDetailsActivity.class, extras);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Each case reads the card's bean through the adapter position passed to this
            // callback.
            case R.id.iv_dynamic_edit:
                showEditPopup(adapter, position);
                break;
            case R.id.iv_dynamic_delete:
                new XPopup.Builder(getContext())
                        .navigationBarColor(ContextCompat.getColor(getContext(), R.color.alivc_common_bg_black_alpha_50))
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "确认删除该内容?",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The delete request is sent only after the user confirms.
                                        deleteItem(adapter, position);
                                    }
                                }, null, false, R.layout.dialog_common_model)
                        .show();
                break;
            case R.id.tv_see_why:
                // The fail reason is passed as it is to the screen that shows it.
                DynamicBean data = (DynamicBean) adapter.getItem(position);
                Bundle extras = new Bundle();
                extras.putString("release_fail_reason", data.getReason());
                startActivity(ReleaseFailShowActivity.class, extras);
                break;
        }
    }

    /**
     * 显示编辑发布标题页面
     */
    private void showEditPopup(final BaseQuickAdapter adapter, final int position) {
        // The popup instance is kept in a local variable so the dismiss callback can read the text
        // the user typed.
        EditTitleBottomPopup textBottomPopup = new EditTitleBottomPopup(getContext());
        new XPopup.Builder(getContext())
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.alivc_common_bg_black_alpha_50))
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        String comment = textBottomPopup.getComment();
                        if(TextUtils.isEmpty(comment)){
                            return;
                        }
                        editTitle(adapter, position, comment);
                    }
                })
                .asCustom(textBottomPopup)
                .show();
    }

    /**
     * 修改作品标题
     */
    private void editTitle(final BaseQuickAdapter adapter, final int position, final String title) {
        // The position was captured when the popup opened; if the adapter has no item at that
        // position, nothing is sent.
        final DynamicBean data = (DynamicBean) adapter.getItem(position);
        if (data == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", data.getId());
        params.put("publishTitle", title);
        // Publish type 0 goes to the video title endpoint, and any other type goes to the picture
        // endpoint; the parameters are the same for both.
        if (data.getPublishType() == 0) {
            OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).updateVideoPublishTitle(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String s) {
                    ToastUtil.shortToast("修改成功");
                    // The bean is changed only after the server confirms, and the "edit_vd_title"
                    // payload lets the adapter apply a partial update to this row instead of
                    // rebinding the whole item.
                    data.setPublishTitle(title);
                    adapter.notifyItemChanged(position, "edit_vd_title");
                }
            });
        } else {
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).updatePicturePublishTitle(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String s) {
                    ToastUtil.shortToast("修改成功");
                    data.setPublishTitle(title);
                    adapter.notifyItemChanged(position, "edit_vd_title");
                }
            });
        }
    }

    /**
     * 删除作品
     */
    private void deleteItem(final BaseQuickAdapter adapter, final int position) {
        // The bean is read before the request so its id and type choose the endpoint, and the same
        // object is looked up again when the response arrives.
        final DynamicBean data = (DynamicBean) adapter.getItem(position);
        if (data == null) {
            return;
        }
        final DynamicBean item = data;
        smartRefreshHelper.setLastRefreshTime(System.currentTimeMillis());
        // Type 0 is deleted through the video API and any other type through the picture API, each
        // by the post id.
        if (data.getPublishType() == 0) {
            OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).deleteVideo(data.getId()), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String data) {
                    // The item is found again with indexOf instead of reusing position, because
                    // the list may have changed while the request was running. If the item is no
                    // longer in the list, for example after a refresh loaded new objects, index is
                    // -1 and nothing is removed.
                    int index = adapter.getData().indexOf(item);
                    if (index >= 0) {
                        adapter.remove(index);
                    }
                    ToastUtil.shortToast("删除视频成功");
                }
            });
        } else {
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).deletePicture(data.getId()), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String data) {
                    int index = adapter.getData().indexOf(item);
                    if (index >= 0) {
                        adapter.remove(index);
                    }
                    ToastUtil.shortToast("删除图文成功");
                }
            });
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the fetch; if the fetch fails, onFail lowers it again so
        // the next load-more retries the same page.
        page++;
        getPagePublishList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so the helper can replace the list instead of
        // appending to it.
        page = 1;
        getPagePublishList();
    }
}
