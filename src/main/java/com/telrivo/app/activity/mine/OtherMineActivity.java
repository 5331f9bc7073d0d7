/*
 * Shows another member's profile page. It loads that member's info by the "user_id" intent extra
 * and fills the avatar, nickname, counts and tag flow layout, then pages the member's posts into a
 * two-column grid through smartRefreshHelper. Follow state lives on the follow button's selected
 * flag and block state in isBlock. Block results arrive as EventBus messages, which are handled
 * only while the page is in the foreground. Leaving the page posts a message back to the screen
 * named by the "key_from_where" extra. initData registers with EventBus and onDestroy unregisters.
 */
package com.telrivo.app.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.release.VideoDetailsActivity;
import com.telrivo.app.adapter.DynamicAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.bean.DynamicResponse;
import com.telrivo.app.bean.MemberUseBean;
import com.telrivo.app.bean.MyInfoBean;
import com.telrivo.app.bean.UserTagBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.GridItemDecoration;
import com.telrivo.app.dialog.BlockUserPopupView;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherMineActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * 根布局
     */
    @BindView(R.id.rl_root)
    LinearLayout rl_root;
    /**
     * 页面
     */
    private int page = 1;
    /**
     * 每页数量
     */
    private int rows = 10;
    /**
     * 关注
     */
    @BindView(R.id.tv_add_attention)
    ImageView tv_add_attention;
    /**
     * 头部角色头像
     */
    @BindView(R.id.iv_circle_header)
    CircleImageView iv_circle_header;
    /**
     * 昵称
     */
    @BindView(R.id.tv_mine_nick_name)
    TextView tv_mine_nick_name;

    /**
     * 关注数量
     */
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    /**
     * 粉丝数量
     */
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    /**
     * 喜欢数量
     */
    @BindView(R.id.tv_like_total)
    TextView tv_like_total;
    /**
     * 标签
     */
    @BindView(R.id.flowlayout)
    FlowLayout flowLayout;
    /**
     * 智能刷新控件
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * RecyclerView
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * 是否黑名单
     */
    private boolean isBlock = false;
    /**
     * 显示被拉黑的视图
     */
    @BindView(R.id.layout_block_user_hint)
    View layout_block_user_hint;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 来自哪个页面
     */
    private String from;
    /**
     * 是否移除
     */
    private boolean isRemove;
    /**
     * 是否处于前台
     */
    private boolean isForeground;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, rl_root);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("user_id");
        from = getIntent().getStringExtra("key_from_where");
        // When the extra is absent this defaults to true; the value is only forwarded in the
        // code-193 message sent on exit.
        isRemove = getIntent().getBooleanExtra("selected", true);
        // Nothing in initData requests the post list. In this class the first page is requested by
        // hideBlockUserView's autoRefresh, which runs once profile info arrives and the member is
        // not blocked.
        selectUserInfoById(userId);
        initAdapter();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        DynamicAdapter adapter = new DynamicAdapter(1);
        adapter.setAllHide(true);
        // The spacing decoration is built for 2 columns with 14dp gaps, matching the span count of
        // 2 on the next line, so the two values must change together.
        recyclerView.addItemDecoration(new GridItemDecoration(2, ScreenUtils.dip2px(this, 14.0F), false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The helper is given page, rows and each result by getPagePublishList, and it drives the
        // list's loading state and the empty view configured below.
        smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, adapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_dynamic_empty, "你还没有发表任何动态～",
                R.color.color_f9f9f9, R.color.color_777777, true);
    }

    /**
     * 根据id查询用户信息
     */
    public void selectUserInfoById(String userId) {
        // Only success is handled, so on a failed request the header keeps its layout defaults.
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById(userId),
                new RespSuccessCallBack<MyInfoBean>() {
                    @Override
                    protected void onCallSuccess(MyInfoBean response) {
                        if (response != null) updateUI(response);
                    }
                });
    }

    /**
     * 更新数据
     */
    private void updateUI(MyInfoBean response) {
        // Nickname, like count and avatar are set only when the member object is present. Tags,
        // counts and block state are applied either way.
        MemberUseBean bean = response.getMemberUser();
        if (bean != null) {
            int likeCount = bean.getLikeTotalCount();
            tv_like_total.setText(String.valueOf(likeCount));
            tv_mine_nick_name.setText(bean.getMemberNickname());
            // This guard keeps Glide from being started for a destroyed activity, which Glide
            // rejects, in case the response arrives after the page has closed.
            if (!isDestroy(this)) {
                Glide.with(this).asBitmap()
                        .load(bean.getPhotoUrl())
                        .error(R.mipmap.ic_default_header)
                        .placeholder(R.mipmap.ic_default_header)
                        .into(iv_circle_header);
            }
        }
        // A null or empty tag list yields an empty list, so the flow layout is cleared rather than
        // left with older tags.
        List<UserTagBean> userTagBeans = response.getTags();
        List<String> tags = new ArrayList<>();
        if (userTagBeans != null && !userTagBeans.isEmpty()) {
            for (UserTagBean userTagBean : userTagBeans) {
                tags.add(userTagBean.getTagName());
            }
        }
        // A new adapter is built on every call and replaces the previous one. Its click handler is
        // empty, so tags do nothing when tapped.
        FlowLayoutAdapter<String> flowAdapter = new FlowLayoutAdapter<String>(tags) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int pos, String data) {
                viewHolder.setText(R.id.tv_tag, data);
            }

            @Override
            public int getItemLayoutID(int pos, String data) {
                return R.layout.item_mine_tag;
            }

            @Override
            public void onItemClick(int pos, String data) {

            }
        };
        flowLayout.setAdapter(flowAdapter);
        int attentionCount = response.getAttentionCount();
        tv_attention.setText(String.valueOf(attentionCount));
        int fansCount = response.getFansCount();
        tv_fans.setText(String.valueOf(fansCount));
        // The selected flag is the only record of follow state. onBtnClick reads it to pick follow
        // or unfollow, and exitToRefreshData reports it to the source page.
        tv_add_attention.setSelected(response.isAttentionUser());
        // Both branches set isBlock. The else branch also reloads the post list from page 1.
        if (response.isBlock()) {
            showAlreadyBlockView();
        } else {
            hideBlockUserView();
        }
    }

    @Override
    public void onBackPressed() {
        // The result message is posted before super finishes the activity, so the source page
        // receives it while this page is closing.
        exitToRefreshData();
        super.onBackPressed();
    }

    /**
     * 退出页面时，通知来源页面是否需要刷新数据
     */
    private void exitToRefreshData() {
        // TextUtils.equals accepts null. When from is null or any other value, nothing is posted.
        if (TextUtils.equals(from, "home")) {
            if (isBlock) {
                // From home, a blocked member posts code 193 with isRemove, and otherwise code 129
                // is posted.
                EventBus.getDefault().post(new EventMessage(193, isRemove));
            } else {
                EventBus.getDefault().post(new EventMessage(129));
            }
        } else if (TextUtils.equals(from, "community")) {
            // The community and video_derails sources each receive the current follow state with
            // their own code.
            EventBus.getDefault().post(new EventMessage(195, tv_add_attention.isSelected()));
        } else if (TextUtils.equals(from, "video_derails")) {
            EventBus.getDefault().post(new EventMessage(196, tv_add_attention.isSelected()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_mine;
    }

    @OnClick({R.id.iv_go_back, R.id.tv_add_attention, R.id.iv_block_user})
    public void onBtnClick(View view) {
        // Rapid repeat clicks are dropped here, in addition to the debouncing listeners that
        // deliver these clicks.
        if (FastClickUtil.isFastClick()) return;
        UMEventUtils.clickCommonEvent(view);
        // These are separate ifs, not else-ifs, but each tests a different id, so only one branch
        // acts per click.
        if (view.getId() == R.id.iv_go_back) {
            exitToRefreshData();
            finish();
        }
        if (view.getId() == R.id.tv_add_attention) {
            // A true result from the login check stops the click before any follow request is
            // sent.
            if (UserUtil.checkLoginApp(this, 1, 10)) {
                return;
            }
            // While the member is blocked, the follow button opens the unblock confirmation
            // instead of following.
            if (isBlock) {
                showRemoveBlockConfirmPopup();
                return;
            }
            // The selected flag only flips inside the request callbacks. The button therefore
            // shows the old state until the server answers.
            if (view.isSelected()) {
                cancelAttention(view);
            } else {
                addAttention(view);
            }
        }
        if (view.getId() == R.id.iv_block_user) {
            showBlockUserPopup();
        }
    }

    /**
     * 解除拉黑确认弹窗
     */
    private void showRemoveBlockConfirmPopup() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(this, R.color.alivc_common_bg_black_alpha_50))
                .asConfirm("",
                        "你确定要解除拉黑该用户,并关注TA吗?", "取消", "确定", () -> {
                            // The toast and the restored view happen at once, without waiting for
                            // the unblock or follow requests. Those two requests are sent
                            // independently, not one after the other.
                            ToastUtil.showCustomDurationToast("已解除拉黑",1000);
                            hideBlockUserView();
                            relieveShieldingUser();
                            addAttention(tv_add_attention);
                        }, null, false, R.layout.dialog_common_model)
                .show();
    }

    /**
     * 拉黑弹窗
     */
    private void showBlockUserPopup() {
        // The current isBlock value is passed so the popup starts in the matching state. Its
        // outcome comes back as EventBus codes 191 or 192, which onEvent handles.
        BlockUserPopupView popupView = new BlockUserPopupView(OtherMineActivity.this, isBlock);
        popupView.setUserId(userId);
        new XPopup.Builder(OtherMineActivity.this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(popupView)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onEvent reads this flag, and it is cleared again in onPause.
        isForeground = true;
        // The shared LoginActivity flag is reset whenever it holds anything other than -1.
        if (LoginActivity.clicktoLoginFlag != -1) {
            // 重置登录标识位
            LoginActivity.resetClickLoginFlag();
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only the profile page in the foreground handles the block popup result.
        if (!isForeground) return;
        // Code 191 hides the list, sends the block request, and unfollows the member if the follow
        // button is currently selected.
        if (event.getCode() == 191) {
            showAlreadyBlockView();
            addShieldingUser();
            if (tv_add_attention.isSelected()) cancelAttention(tv_add_attention);
        } else if (event.getCode() == 192) {
            hideBlockUserView();
            relieveShieldingUser();
        }
    }

    /**
     * 取消拉黑
     */
    private void relieveShieldingUser() {
        // The user id is passed directly here, while the block request sends it inside a request
        // body. Success needs no action because the view was already updated.
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).relieveShieldingUser(userId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String response) {

            }
        });
    }

    /**
     * 拉黑用户
     */
    private void addShieldingUser() {
        // The id is wrapped in a map under the "userId" key and turned into a request body by
        // OkHttpUtils.getRequestBody.
        Map<String, Object> params = new HashMap<>(10);
        params.put("userId", userId);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addShieldingUser(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String response) {

            }
        });
    }

    /**
     * The list is hidden but its loaded items are kept. hideBlockUserView reloads from page 1
     * anyway.
     */
    private void showAlreadyBlockView() {
        isBlock = true;
        refreshLayout.setVisibility(View.GONE);
        layout_block_user_hint.setVisibility(View.VISIBLE);
    }

    private void hideBlockUserView() {
        isBlock = false;
        refreshLayout.setVisibility(View.VISIBLE);
        layout_block_user_hint.setVisibility(View.GONE);
        // autoRefresh ends up in onRefresh, which resets page to 1 and requests the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取分页发布
     */
    private void getPagePublishList() {
        Map<String, Object> params = new HashMap<>();
        // page is already moved forward by onLoadMore or reset by onRefresh before this call, so
        // the request uses that value as it stands.
        params.put("page", page);
        params.put("publishUser", userId);
        params.put("rows", rows);
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).pagePublishByUserId(OkHttpUtils.getRequestBody(params))
                , new RespSuccessCallBack<DynamicResponse>() {
                    @Override
                    protected void onCallSuccess(DynamicResponse response) {
                        if (response == null) {
                            // A null body is routed through the same failure path as a server
                            // error.
                            onFail("");
                        } else {
                            smartRefreshHelper.successLoadData(page, rows, response.getData());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        smartRefreshHelper.loadDataFail(page);
                        // The page rollback lets the next load-more ask for the same page again.
                        // For example, if a load-more of page 2 fails, page drops back to 1, and
                        // the next onLoadMore raises it to 2 again. Page 1 is never lowered.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // Network errors end in the same helper update and page rollback as other
                        // failures.
                        onFail("");
                    }
                });
    }

    /**
     * 添加关注
     */
    private void addAttention(View view) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAttention(userId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String response) {
                ToastUtil.shortToast("关注成功");
                // The button is marked followed only after the server reports success.
                view.setSelected(true);
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelAttention(View view) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).cancelAttention(userId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String response) {
                ToastUtil.shortToast("取消关注");
                // On success the button returns to the unfollowed state. A failed request leaves
                // it selected.
                view.setSelected(false);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicBean bean = (DynamicBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Publish type 1 opens CommunityDetailsActivity with picture_type_id 3. Every other type
        // opens VideoDetailsActivity with the post's publish status.
        if (bean.getPublishType() == 1) {//图文
            bundle.putString("picture_publish_id", bean.getId());
            bundle.putString("publish_user_id", bean.getPublishUserId());
            bundle.putInt("picture_type_id", 3);
            openActivity(CommunityDetailsActivity.class, bundle);
        } else {
            bundle.putString("video_publish_id", bean.getId());
            bundle.putInt("video_publish_status", bean.getPublishStatus());
            openActivity(VideoDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request; getPagePublishList lowers it again if the load fails.
        page++;
        getPagePublishList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPagePublishList();
    }
}
