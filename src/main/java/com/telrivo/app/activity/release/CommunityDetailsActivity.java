/*
 * Shows one picture post with its comments and lets the viewer like, favorite, follow the author,
 * comment and share it. initData reads the post id, author id and source column from the intent
 * extras, builds the comment adapter, then loadNetData fires three independent requests: details
 * (which chains into today's counters), the first comment page and a view-count bump. The like,
 * favorite and follow toggles keep their state only in the selected flag of their views, set first
 * by updateTotalNumUI and then by each request callback. Popups report back through EventBus into
 * onEvent, which acts on the comment index stored in position by the last long press, and keeps
 * topNumTotal, the running count of pinned comments, in step.
 */
package com.telrivo.app.activity.release;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.adapter.ImageNumAdapter;
import com.telrivo.app.adapter.TotalCommentaryAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.bean.PictureCommentVo;
import com.telrivo.app.bean.PictureDetailsBean;
import com.telrivo.app.bean.PictureTotalNumBean;
import com.telrivo.app.bean.ShareBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.dialog.DeleteCommentaryPopupView;
import com.telrivo.app.dialog.NotLoginReportPopupView;
import com.telrivo.app.dialog.PictureCommentBottomPopup;
import com.telrivo.app.dialog.SharePopupView;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.DateUtil;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ShareUtils;
import com.telrivo.app.utils.StatisticsNumberUtil;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc 社区详情
 */
public class CommunityDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemLongClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Header row above the comment list; checkScrolled tests whether it is on screen to decide
     * whether to scroll back to the top after a new comment.
     */
    @BindView(R.id.rl_comment_number)
    RelativeLayout rl_comment_number;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.comm_detail_recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.rl_bottom_view)
    RelativeLayout rl_bottom_view;
    @BindView(R.id.iv_user_header)
    CircleImageView iv_user_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_browse_total)
    TextView tv_browse_total;
    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;
    @BindView(R.id.tv_details_favorite)
    TextView tv_details_favorite;
    @BindView(R.id.tv_details_like)
    TextView tv_details_like;
    @BindView(R.id.tv_interval_time)
    TextView tv_interval_time;
    @BindView(R.id.tv_detail_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_add_attention)
    ImageView iv_add_attention;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_mine_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_details_commentary)
    TextView tv_details_commentary;
    @BindView(R.id.ll_middle)
    LinearLayout ll_middle;
    /**
     * Outer scroll container; its height sizes the empty layout, and checkScrolled scrolls it to
     * the top.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * One-based comment page index. onLoadMore raises it before the request, and it is lowered
     * again when that page comes back empty, null or failed, so the next load-more asks for the
     * same page. Page 1 replaces the adapter data; later pages append.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-list test: a page with fewer items than this (for example 7 of 10) marks
     * loading as finished with no more data.
     */
    private int pageSize = 10;

    private TotalCommentaryAdapter adapter;

    /**
     * First picture URL of the post, or "" when it has none; null until the details arrive. It is
     * sent with like, favorite and share reports and used as the share image.
     */
    private String sourceUrl;

    /**
     * Author id from the extras (default ""); passed to the adapter and used for following,
     * opening the author profile and deciding whether the viewer is the publisher.
     */
    private String publishUserId;

    private String picturePublishId;

    /**
     * 来源栏目，默认为 3
     */
    private int fromFragment;

    /**
     * Adapter index of the comment last long-pressed. The delete, pin and highlight branches of
     * onEvent all act on this index, so showDeleteCommentPopup must have stored it before those
     * events arrive.
     */
    private int position;

    /**
     * Format for the comment total header; a total of 12 becomes "评论 12条". The same pattern is
     * handed to StatisticsNumberUtil whenever the header count changes.
     */
    private String pattern = "评论 %s条";

    /*置顶评论的 总数*/
    private int topNumTotal = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_details;
    }

    @Override
    protected void setStatusBar() {
        //白底黑字
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    /**
     * Reads the extras before initAdapter because the adapter is built with publishUserId, and
     * both must be set before loadNetData issues requests with the ids.
     */
    @Override
    protected void initData() {
        // Registration here is paired with the unregister in onDestroy; until then, onEvent
        // receives the codes posted by the popups.
        EventBus.getDefault().register(this);
        smartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so comments grow only through load-more; the first-page paths
        // still call finishRefreshWithNoMoreData on the layout.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to "" for the two ids and 3 for the source column.
        picturePublishId = bundle.getString("picture_publish_id", "");
        publishUserId = bundle.getString("publish_user_id", "");
        fromFragment = bundle.getInt("picture_type_id", 3);
        initAdapter();
        // Analytics failures are caught here and in every other analytics call, so a reporting
        // error never blocks loading or the user action.
        try {
            UMEventUtils.clickFeedArticleExposureEvent(picturePublishId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadNetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static flag left by the login flow. The value 8 matches the last argument the comment
        // buttons pass to checkLoginApp, so after returning from login the comment popup is opened
        // for that case.
        int clicktoLoginFlag = LoginActivity.clicktoLoginFlag;
        if (clicktoLoginFlag == 8) {
            showCommentPopup();
        }
        // Resetting whenever the flag is set makes it act only on the first resume after login.
        if (clicktoLoginFlag != -1){
            LoginActivity.resetClickLoginFlag();
        }
    }

    /**
     * The three requests run independently; none waits for another, and only the details request
     * shows the loading indicator.
     */
    private void loadNetData() {
        //图文详情
        queryPictureDetails(picturePublishId);
        //评论
        getPageComment(picturePublishId);
        //浏览量 +1
        addCount();
    }

    private void initAdapter() {
        adapter = new TotalCommentaryAdapter(1, publishUserId);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(this).setParam(R.color.color_eeeeee, 0.5f, 50, 14);
        recyclerview.addItemDecoration(decoration);
        recyclerview.setAdapter(adapter);
        // The empty view content is set once here; updateCommentAdapter and the delete handler
        // only toggle its visibility.
        setEmptyData(R.mipmap.ic_empty_comment, "暂无评论,快来抢沙发吧～");
    }

    /**
     * Looks up both child views inside emptyLayout on each call, so it can be called again to
     * change the image and text.
     */
    public void setEmptyData(int imgRsId, String emptyContent) {
        ImageView img_empty_show = emptyLayout.findViewById(R.id.iv_empty_show);
        img_empty_show.setImageResource(imgRsId);
        TextView tv_empty_content = emptyLayout.findViewById(R.id.tv_empty_content);
        tv_empty_content.setText(emptyContent);
    }

    /**
     * @desc 浏览量 +1，结果无需处理
     */
    private void addCount() {
        // Fire-and-forget: the success callback is empty and failures are left to
        // RespSuccessCallBack's default handling.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addCount(picturePublishId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String obj) {

            }
        });

    }

    /**
     * 图文详情
     */
    private void  queryPictureDetails(String picturePublishId){
        // The loading indicator is hidden in every callback here and again in queryTodayCount's
        // callbacks; hiding twice only repeats the call.
        showLoading();
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).queryPictureDetails(picturePublishId), new RespSuccessCallBack<PictureDetailsBean>() {
            @Override
            protected void onCallSuccess(PictureDetailsBean bean) {
                // A response can arrive after the user has left; the UI is not touched then, but
                // the indicator is still hidden.
                if (isDestroyed() || isFinishing()) {
                    hideLoading();
                    return;
                }
                hideLoading();
                // A null body is treated as a deleted post: a toast is shown and the screen
                // closes.
                if (bean != null) {
                    //图文详情
                    updateUI(bean);
                    //图文详情  总的数据
                    queryTodayCount(bean , picturePublishId , publishUserId);
                }else {
                    ToastUtil.shortToast("该资源已删除!");
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                hideLoading();
            }
        });
    }

    private void getPageComment(String publishId) {
        // Requests the page given by the current pageNum, so onLoadMore must raise it before
        // calling.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).getPageComment(pageNum, pageSize, publishId), new RespSuccessCallBack<PictureCommentVo>() {
            @Override
            protected void onCallSuccess(PictureCommentVo data) {
                // Skips all view and paging updates once the activity is finishing or destroyed.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (data != null) {
                    updateCommentAdapter(data);
                } else {
                    // A null body on a later page rolls pageNum back so the same page is retried;
                    // on page 1 the layout is marked as having no more data.
                    if (pageNum > 1) {
                        pageNum--;
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // On failure the counter is rolled back and the pending load-more is closed so the
                // user can try again.
                pageNum--;
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fills the list from one page of comments and settles the load-more state, or shows the empty
     * layout when the first page has nothing.
     */
    private void updateCommentAdapter(PictureCommentVo data) {
        List<CommentaryBean> pictureCommentVos = data.getPictureCommentVos();
        if (pictureCommentVos != null && !pictureCommentVos.isEmpty()) {
            recyclerview.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            //遍历置顶数
            for (CommentaryBean bean : pictureCommentVos){
                if(bean.getCommentSign() == 2){
                    topNumTotal ++ ;
                }
            }
            MyLog.d("myron", " topNumTotal = " + topNumTotal);
            // On page 1 a full page (10 of 10) calls nothing, leaving load-more enabled; only a
            // short page closes it.
            if (pageNum == 1) {
                adapter.setNewData(pictureCommentVos);
                if (pictureCommentVos.size() < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Later pages append and always close the pending load-more, either normally or
                // with no-more-data when the page is short.
                adapter.addData(pictureCommentVos);
                if (pictureCommentVos.size() < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        } else {
            // An empty later page rolls pageNum back and stops further loading; an empty first
            // page shows the empty layout.
            if (pageNum > 1) {
                pageNum--;
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                recyclerview.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                // 空布局填满滚动区域剩余高度
                emptyLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int emptyTop = emptyLayout.getTop();
                        int scrollViewHeight = nestedScrollView.getHeight();
                        ViewGroup.LayoutParams layoutParams = emptyLayout.getLayoutParams();
                        layoutParams.height = scrollViewHeight - emptyTop;
                        emptyLayout.setLayoutParams(layoutParams);
                    }
                }, 100);
                smartRefreshLayout.finishRefreshWithNoMoreData();
            }
        }
    }

    /**
     * The whole body is wrapped in try so a malformed field only logs the exception instead of
     * crashing the screen; fields set before the failure stay shown.
     */
    private void updateUI(PictureDetailsBean bean) {
        try {
            // Glide refuses to start a load for a destroyed activity, so the avatar load is
            // skipped in that state.
            if (!isDestroy(this)) {
                Glide.with(this)
                        .asBitmap()
                        .load(bean.getAuthorHeadAddress())
                        .error(R.mipmap.ic_default_header)
                        .placeholder(R.mipmap.ic_default_header)
                        .into(iv_user_header);
            }
            tv_user_name.setText(TextUtils.isEmpty(bean.getAuthorName()) ? "" : bean.getAuthorName());
            tv_title.setText(TextUtils.isEmpty(bean.getPictureTitle()) ? "" : bean.getPictureTitle());
            tv_content.setText(TextUtils.isEmpty(bean.getPictureBody()) ? "" : bean.getPictureBody());
            List<String> pictureUrlList = bean.getPictureUrlList();
            if (pictureUrlList != null && !pictureUrlList.isEmpty()) {
                // The first picture becomes sourceUrl, which later like, favorite and share calls
                // send to the server.
                sourceUrl = pictureUrlList.get(0);
                banner.setAdapter(new ImageNumAdapter(this, pictureUrlList))
                        .addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(this))
                        .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, BannerUtils.dp2px(20)))
                        .setOnBannerListener((data, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", position);
                            bundle.putStringArrayList("pictureUrls", (ArrayList<String>) pictureUrlList);
                            openActivity(PicturePreviewActivity.class, bundle);
                        });
            } else {
                sourceUrl = "";
            }
            tv_interval_time.setText(DateUtil.fromToday(bean.getCreatedTime()));

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("myron", " Exception message = " + e.getMessage());
        }
    }

    /**
     * @desc 查询图文的今日统计数据
     */
    private void queryTodayCount(PictureDetailsBean bean  , String picturePublishId, String userId) {
        // Combines the stored totals in bean with today's figures and the viewer's own like,
        // favorite and follow state.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).queryTodayCount(picturePublishId, userId), new RespSuccessCallBack<PictureTotalNumBean>() {
            @Override
            protected void onCallSuccess(PictureTotalNumBean totalData) {
                hideLoading();
                if (totalData != null) {
                    updateTotalNumUI(bean ,totalData);
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                hideLoading();
            }
        });
    }

    /**
     * Each shown count is the details total plus today's count, e.g. 120 views plus 5 today shows
     * 125; the comment sum fills both the header (through pattern) and the bottom bar.
     */
    private void updateTotalNumUI(PictureDetailsBean bean  , PictureTotalNumBean totalData) {
        try {
            int browseCount = bean.getBrowseCount() + totalData.getBrowseCount();
            tv_browse_total.setText(String.valueOf(browseCount));
            int commentCount = bean.getCommentCount() + totalData.getCommentCount();
            tv_comment_total.setText(String.format(pattern, String.valueOf(commentCount)));

            int favoriteCount = bean.getFavoriteCount() + totalData.getFavoriteCount();
            tv_details_favorite.setText(String.valueOf(favoriteCount));
            // These selected flags are the only record of the viewer's state; the toggle methods
            // read them to choose between adding and cancelling.
            tv_details_favorite.setSelected(totalData.isFavoriteResult());

            int likeCount = bean.getLikeCount() + totalData.getLikeCount();
            tv_details_like.setText(String.valueOf(likeCount));
            tv_details_like.setSelected(totalData.isLikeResult());
            tv_details_commentary.setText(String.valueOf(commentCount));
            iv_add_attention.setSelected(totalData.isAttentionResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared click handler for the detail screen; the fast-click guard drops repeated taps before
     * analytics or any action runs.
     */
    @OnClick({R.id.rl_edit, R.id.iv_share_details,
            R.id.tv_details_favorite, R.id.tv_details_like, R.id.iv_add_attention,
            R.id.iv_user_header, R.id.iv_go_back, R.id.tv_details_commentary})
    public void onViewClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        try {
            UMEventUtils.clickCommonEvent(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (view.getId()) {
            case R.id.iv_go_back:
                goBack();
                break;
            case R.id.rl_edit:
            case R.id.tv_details_commentary:
                //评论
                if (UserUtil.checkLoginApp(this, 2, 8)) {
                    return;
                }
                showCommentPopup();
                break;
            case R.id.iv_user_header:
                //点击头像跳转
                openOtherMine(publishUserId);
                break;
            case R.id.iv_share_details:
                //分享
                showSharePopupView();
                break;
            case R.id.tv_details_favorite:
                //收藏
                addOrCancelFavorite();
                break;
            case R.id.tv_details_like:
                //点赞
                addOrCancelLike();
                break;
            case R.id.iv_add_attention:
                //关注
                addOrCancelAttention();
                break;
        }
    }

    /**
     * 返回
     */
    private void goBack() {
        // When ActivityList.isSingleActivity() is true, MainActivity is opened before finishing so
        // leaving this screen does not close the app.
        if (ActivityList.isSingleActivity()) {
            openActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * @desc 添加 或者 取消 收藏
     */
    private void addOrCancelFavorite() {
        // Login is checked before reading the selected state, so a logged-out tap never sends a
        // request.
        if (UserUtil.checkLoginApp(this, 0, 10)) {
            return;
        }
        if (tv_details_favorite.isSelected()) {
            cancelPicFavorite();
        } else {
            addPicFavorite();
        }
    }

    /**
     * @desc 分享 界面
     */
    private void showSharePopupView() {
        // Only the ids are set on the popup; the share itself runs in showShare, which onEvent
        // calls for codes 124, 140 and 141.
        SharePopupView sharePopupView = new SharePopupView(this ,1);
        sharePopupView.setAuthorId(publishUserId);
        sharePopupView.setPublishId(picturePublishId);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(sharePopupView)
                .show();
    }

    /**
     * @desc 添加或者取消 点赞
     */
    private void addOrCancelLike() {
        // The analytics label differs by branch, but the only state change happens in the
        // cancelLike or addLike callbacks.
        if (UserUtil.checkLoginApp(this, 0, 10)) {
            return;
        }
        if (tv_details_like.isSelected()) {
            try {
                UMEventUtils.clickFeedLikeClickEvent(picturePublishId, "取消点赞");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //取消点赞
            cancelLike();
        } else {
            try {
                UMEventUtils.clickFeedLikeClickEvent(picturePublishId, "添加点赞");
            } catch (Exception e) {
                e.printStackTrace();
            }
            addLike();
        }
    }

    /**
     * 添加或者取消关注
     */
    private void addOrCancelAttention() {
        if (UserUtil.checkLoginApp(this, 1, 10)) {
            return;
        }
        //不能关注自己
        if (UserUtil.isSameAccount(publishUserId)) {
            ToastUtil.shortToast("不能关注自己");
            return;
        }
        // The icon's selected flag decides the direction; it changes only after the request
        // succeeds.
        if (iv_add_attention.isSelected()) {
            try {
                UMEventUtils.clickFeedUserImageEvent(picturePublishId, "取消关注");
            } catch (Exception e) {
                e.printStackTrace();
            }
            cancelAttention();
        } else {
            try {
                UMEventUtils.clickFeedUserImageEvent(picturePublishId, "添加关注");
            } catch (Exception e) {
                e.printStackTrace();
            }
            addAttention();
        }
    }

    /**
     * Opens the comment input with the keyboard raised; onEvent code 169 later passes the event
     * message text to addPicComment.
     */
    private void showCommentPopup() {
        PictureCommentBottomPopup bottomPopup = new PictureCommentBottomPopup(this);
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .isDestroyOnDismiss(true)
                .asCustom(bottomPopup)
                .show();
    }

    /**
     * Posts a top-level comment; the title is read from the displayed text, so it is "" if the
     * details never loaded.
     */
    private void addPicComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentContent", content);
        map.put("commentType", 1);
        map.put("publishId", picturePublishId);
        map.put("publishTitle", tv_title.getText().toString());
        map.put("publishUserId", publishUserId);

        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addComment(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("评论成功");
                // The success body is used as the new comment id when the local item is built.
                updateCommentUI(data, content);
            }
        });
    }

    /**
     * Builds the new comment locally from the stored profile instead of reloading page 1, inserts
     * it at the top and raises both comment counts by one.
     */
    private void updateCommentUI(String cid, String content) {
        CommentaryBean bean = new CommentaryBean();
        bean.setCommentContent(content);
        bean.setCommentTime("刚刚");
        bean.setCommentUserName(SharePrefsUtils.getInstance().getString("member_nick_name", ""));
        bean.setCommentUserId(SharePrefsUtils.getInstance().getString("user_id", ""));
        bean.setId(cid);
        bean.setDatatype(1);
        bean.setPublishId(picturePublishId);
        bean.setCommUserPhoto(SharePrefsUtils.getInstance().getString("user_image_url", ""));
        bean.setReplyCount(0);
        adapter.addData(0, bean);
        recyclerview.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // A newly inserted comment sits near the top of the list, so the view jumps to the top if
        // the header row is off screen.
        checkScrolled();
        StatisticsNumberUtil.addCommunityCommentTotalNum(tv_comment_total, pattern);
        StatisticsNumberUtil.addCommunityCommentTotalNum(tv_details_commentary);
    }

    /**
     * getLocalVisibleRect returns false when no part of the header row is visible inside the
     * scroll view; only then is the scroll reset to 0.
     */
    private void checkScrolled() {
        Rect localVisibleRect = new Rect();
        nestedScrollView.getHitRect(localVisibleRect);
        boolean local = rl_comment_number.getLocalVisibleRect(localVisibleRect);
        if (!local) { // 完全不可见
            nestedScrollView.scrollTo(0, 0);
        }
    }


    /**
     * @desc 点赞
     */
    private void addLike() {

        // Like request payload; sourceUrl is null if the details have not loaded yet.
        Map<String, Object> map = new HashMap<>();
        map.put("publishId", picturePublishId);
        map.put("publishTitle", tv_title.getText().toString());
        map.put("publishUserId", publishUserId);
        map.put("sourceUrl", sourceUrl);
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addLike(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("点赞成功");
                tv_details_like.setSelected(true);
                StatisticsNumberUtil.addOneTotalNum(tv_details_like);
                // On success the source column decides which event is posted: 1 posts 135, 2 posts
                // 162, any other column posts nothing.
                if (fromFragment == 1) {
                    EventBus.getDefault().post(new EventMessage(135));
                } else if (fromFragment == 2) {
                    EventBus.getDefault().post(new EventMessage(162));
                }
            }
        });
    }

    /**
     * @desc 取消点赞
     */
    private void cancelLike() {
        // Mirror of addLike: clears the selected state, lowers the count by one and posts 136 or
        // 163 for columns 1 or 2.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).cancelLike(picturePublishId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("取消点赞");
                tv_details_like.setSelected(false);
                StatisticsNumberUtil.reduceOneTotalNum(tv_details_like);
                if (fromFragment == 1) {
                    EventBus.getDefault().post(new EventMessage(136));
                } else if (fromFragment == 2) {
                    EventBus.getDefault().post(new EventMessage(163));
                }

            }
        });
    }

    /**
     * @desc 取消收藏
     */
    private void cancelPicFavorite() {
        // Favorite changes post no events; only the view's state and count change.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).cancelFavorite(picturePublishId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("取消收藏");
                tv_details_favorite.setSelected(false);
                StatisticsNumberUtil.reduceOneTotalNum(tv_details_favorite);
            }
        });
    }

    /**
     * @desc 图文添加收藏
     */
    private void addPicFavorite() {
        // Same payload shape as addLike, sent to the favorite endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("publishId", picturePublishId);
        map.put("publishTitle", tv_title.getText().toString());
        map.put("publishUserId", publishUserId);
        map.put("sourceUrl", sourceUrl);
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addFavorite(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("收藏成功");
                tv_details_favorite.setSelected(true);
                StatisticsNumberUtil.addOneTotalNum(tv_details_favorite);
            }
        });
    }

    /**
     * @desc 添加关注
     */
    private void addAttention() {
        // Following only updates the icon state; the follower count on screen is not changed.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addAttention(publishUserId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast(getString(R.string.txt_attention_success));
                iv_add_attention.setSelected(true);
            }
        });

    }

    /**
     * @desc 取消关注
     */
    private void cancelAttention() {
        // Clears the follow icon once the server confirms.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).cancelAttention(publishUserId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                ToastUtil.shortToast("取消关注");
                iv_add_attention.setSelected(false);
            }
        });

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (UserUtil.isNotLoginApp()) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new NotLoginReportPopupView(this))
                    .show();
            return true;
        }
        /*显示删除评论*/
        showDeleteCommentPopup(adapter, position);
        return true;
    }

    private void showDeleteCommentPopup(BaseQuickAdapter adapter, int position) {
        // Stores the index for the later delete, pin and highlight events before the popup opens.
        this.position = position;
        CommentaryBean bean = (CommentaryBean) adapter.getItem(position);
        /*当前登录用户是否为作品发布者*/
        bean.setUserRelease(TextUtils.equals(publishUserId, SharePrefsUtils.getInstance().getString("user_id", "")));
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(new DeleteCommentaryPopupView(this, bean, 1, topNumTotal , 2))
                .show();
    }

    /**
     * Delivered on the main thread, so every branch updates views directly. Pin, highlight and
     * delete act on the comment at position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Delete: the pinned state is read before removal so topNumTotal stays correct; the event
        // number gives how many comments to subtract from both counts.
        if (event.getCode() == 123) {
            //删除评论
            if (adapter.getItem(position).getCommentSign() == 2) {
                topNumTotal--;
            }
            adapter.remove(position);
            StatisticsNumberUtil.reduceCommunityCommentTotalNum(tv_comment_total, pattern, event.getNumber());
            StatisticsNumberUtil.reduceCommunityCommentTotalNum(tv_details_commentary, event.getNumber());
            // Removing the last comment brings back the empty layout.
            if (adapter.getItemCount() == 0) {
                recyclerview.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else if (event.getCode() == 124) {
            showShare(Wechat.NAME);
        } else if (event.getCode() == 130) {
            //添加二级评论
            StatisticsNumberUtil.addCommunityCommentTotalNum(tv_comment_total, pattern);
            StatisticsNumberUtil.addCommunityCommentTotalNum(tv_details_commentary);
            try {
                UMEventUtils.clickFeedCommentEntranceEvent(picturePublishId , "二级评论");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getCode() == 131) {
            //删除二级评论
            StatisticsNumberUtil.reduceCommunityReplyTotalNum(tv_comment_total, pattern);
            StatisticsNumberUtil.reduceCommunityReplyTotalNum(tv_details_commentary);
        } else if (event.getCode() == 140) {
            showShare(WechatMoments.NAME);
        } else if (event.getCode() == 141) {
            showShare(SinaWeibo.NAME);
        } else if (event.getCode() == 165) {
            // 置顶评论
            setOrCancelTopComment(true);
        } else if (event.getCode() == 166) {
            // 取消 置顶评论
            setOrCancelTopComment(false);
        } else if (event.getCode() == 167) {
            // 精选评论
            setOrCancelEssenceComment(true);
        } else if (event.getCode() == 168) {
            //  取消 精选评论
            setOrCancelEssenceComment(false);
        } else if (event.getCode() == 169) {
            //添加评论  一级评论
            try {
                UMEventUtils.clickFeedCommentEntranceEvent(picturePublishId, "一级评论");
            } catch (Exception e) {
                e.printStackTrace();
            }
            addPicComment(event.getMessage());
        } else if (event.getCode() == 188) {
            //返回 主界面
            if (fromFragment == 2) {
                EventBus.getDefault().post(new EventMessage(189));
            }
            goBack();
        } else if (event.getCode() == 195) {
            //同步关注状态
            iv_add_attention.setSelected((Boolean) event.getObject());
        }
    }

    /*设置 置顶评论*/
    public void setOrCancelTopComment(boolean addSign) {
        // Updates the comment locally first: sign 2 with a partial rebind payload, adjusts
        // topNumTotal by one, then reports the new sign to the server.
        CommentaryBean bean = adapter.getItem(position);
        if (addSign) {
            //设置置顶操作 显示置顶icon
            bean.setCommentSign(2);
            //更新置顶标签
            adapter.notifyItemChanged(position, "show_one_top");
            /*置顶总数+1*/
            topNumTotal ++;
        } else {
            bean.setCommentSign(0);
            //取消置顶
            adapter.notifyItemChanged(position, "hide_one_top");
            /*置顶总数-1*/
            topNumTotal --;
        }
        updateCommentSign(String.valueOf(bean.getCommentSign()), bean.getId());
    }

    /**
     * Highlighting sets sign 1 and clearing sets 0; each branch rebinds the row with its payload
     * and reports the sign to the server.
     */
    private void setOrCancelEssenceComment(boolean addSign) {
        CommentaryBean bean = adapter.getItem(position);
        if (addSign) {
            //设置精选操作 显示精选icon
            bean.setCommentSign(1);
            adapter.notifyItemChanged(position, "show_one_essence");
        } else {
            adapter.notifyItemChanged(position, "hide_one_essence");
            bean.setCommentSign(0);
        }
        updateCommentSign(String.valueOf(bean.getCommentSign()), bean.getId());
    }

    /**
     * 评论 标签：1.设置精选  2.设置置顶  0.普通状态
     */
    private void updateCommentSign(String commentSign, String commentId) {
        // Fire-and-forget: the local sign and rebind are already applied and are not reverted if
        // this request fails.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).updatePicCommentSign(commentId, commentSign), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {

            }
        });
    }

    /**
     * 分享
     */
    private void showShare(String platName) {
        // Returns early when ShareUtils reports the client as not installed; otherwise the share
        // is reported to the server before the platform share starts.
        Platform platform = ShareSDK.getPlatform(platName);
        if (ShareUtils.isClientNotInstall(this, platform, platName)) {
            return;
        }
        try {
            UMEventUtils.clickFeedShareClickEvent(picturePublishId, platName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addShare();
        ShareBean bean = new ShareBean();
        // The share content is taken from the displayed name and title and from sourceUrl.
        bean.setNickName(tv_user_name.getText().toString());
        bean.setTitle(tv_title.getText().toString());
        bean.setImgUrl(sourceUrl);
        bean.setPublishUserId(publishUserId);
        bean.setShareUrl(picturePublishId, "1");
        ShareUtils.shareToThirdSDK(platform, bean);
    }

    /**
     * 上报分享
     */
    private void addShare() {
        // Same payload shape as the like and favorite reports, with an empty success callback.
        Map<String, Object> map = new HashMap<>();
        map.put("publishId", picturePublishId);
        map.put("publishTitle", tv_title.getText().toString());
        map.put("publishUserId", publishUserId);
        map.put("sourceUrl", sourceUrl);
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).addShare(OkHttpUtils.getRequestBody(map)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops onEvent from touching the views after destruction; the loading
        // indicator is hidden in case a request was still pending.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises the page before requesting it; getPageComment lowers it again if the page comes
        // back empty, null or failed.
        pageNum++;
        getPageComment(picturePublishId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentaryBean bean = (CommentaryBean) adapter.getItem(position);
        openOtherMine(bean.getCommentUserId());
    }

    /**
     * Does nothing for the viewer's own account; otherwise opens the profile with the user id and
     * the "community" origin.
     */
    private void openOtherMine(String userId) {
        if (UserUtil.isSameAccount(userId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, OtherMineActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("key_from_where", "community");
        startActivity(intent);
    }
}
