/*
 * A bottom sheet that lists a video's comments page by page, with a horizontal strip of suggested
 * phrases above a send bar. onCreate finds the views, builds both adapters, then requests the
 * first comment page and the suggestion list. Load-more raises pageNum and calls initData again,
 * which rolls pageNum back if the request fails. Sending a comment adds a local row at the top and
 * updates three counts: the outside counter TextView, this sheet's title and the count bean from
 * HomeViedoClickUtils. A long press opens a delete/sign popup and records the row in deletePos;
 * that popup's outcomes come back as EventBus messages, which act on deletePos.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.adapter.AlternativeCommentAdapter;
import com.telrivo.app.adapter.TotalCommentaryAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.AlternativeCommentBean;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.bean.VideoCommentVo;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.decoration.TopLayoutManager;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.HomeViedoClickUtils;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatisticsNumberUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;
import com.telrivo.app.utils.WindowUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频评论
 */

public class CommentaryPopupView extends BottomPopupView implements View.OnClickListener, BaseQuickAdapter.OnItemLongClickListener,
        OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Title that shows either the placeholder text or the count formatted with pattern, for
     * example "12条评论".
     */
    private TextView tv_commentary_total;
    private ImageView iv_commentary_colse;
    /**
     * Number of pinned rows (commentSign 2). It adds up across every loaded page, moves with pin
     * and unpin events and with deletions, and is passed to the delete popup.
     */
    private int topNumTotal = 0;
    private SmartRefreshHelper smartRefreshHelper;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerview;
    private TotalCommentaryAdapter adapter;
    /**
     * One-based page index. onLoadMore raises it before each request, and a failed request for a
     * later page lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private RelativeLayout rl_edit;
    private TextView tv_send_msg;
    /**
     * This flag and the next two are passed to HomeViedoClickUtils on every request to pick the
     * publish id and the count bean. isFromMain is also copied into the adapter in initAdapter.
     */
    private boolean isNoHasPkData ;
    private boolean isFromMain;
    private boolean isShowRightLayout;
    private TextView tv_commemt_content;
    private LinearLayout loading_view;
    private String pattern = "%s条评论";
    private String initContent = "暂无评论";
    /**
     * Pending comment text. An empty buffer means nothing is chosen yet, and the content label
     * then shows the grey hint instead of real text.
     */
    private StringBuffer commentSelectedResult = new StringBuffer();
    //备选评论
    private RecyclerView alternative_recyclerView;
    private AlternativeCommentAdapter alternativeCommentAdapter;
    private VideoRecommendBean recommendBean;
    /**
     * Position of the last long-pressed row. Delete, pin and essence events all act on this
     * position.
     */
    private int deletePos;
    /**
     * Counter view owned by the caller. Its text sets the initial title, and it is raised or
     * lowered together with the title.
     */
    private TextView tvAddCommentary;

    /**
     * Call this before the popup is created, because initAdapter reads the flag only once in
     * onCreate.
     */
    public void setFromMain(boolean isFromMain) {
        this.isFromMain = isFromMain;
    }

    public void setNoHasPkData(boolean noHasPkData) {
        isNoHasPkData = noHasPkData;
    }

    public void setShowRightLayout(boolean showRightLayout) {
        isShowRightLayout = showRightLayout;
    }

    /**
     * Logs an analytics event and registers with EventBus. onDismiss is the only place that
     * unregisters.
     */
    public CommentaryPopupView(Context context, VideoRecommendBean recommendBean, TextView tvCommentary) {
        super(context);
        this.recommendBean = recommendBean;
        this.tvAddCommentary = tvCommentary;
        //视频评论埋点
        UMEventUtils.selectVideoCommentEvent(recommendBean.getVideoPublishId());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate() {
        // The order matters: the adapters need the views from initUI, and the load callbacks use
        // smartRefreshHelper, which initAdapter creates. Any exception is printed and the sheet
        // stays partly set up.
        try {
            initUI();
            initAdapter();
            initData();
            getAlternativeComment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAlternativeComment() {
        // When this runs, pageNum and pageSize are still 1 and 10, so the request asks for the
        // first ten suggestions. A null or empty result hides the strip; otherwise the items are
        // appended to the adapter.
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).getAlternativeComment(pageNum, pageSize), new RespSuccessCallBack<AlternativeCommentBean>() {
            @Override
            protected void onCallSuccess(AlternativeCommentBean response) {
                if (response != null) {
                    List<AlternativeCommentBean.AlternativeVO> alternativeComments = response.getAlternativeComments();
                    if (alternativeComments == null || alternativeComments.isEmpty()) {
                        alternative_recyclerView.setVisibility(View.GONE);
                    } else {
                        alternative_recyclerView.setVisibility(View.VISIBLE);
                        alternativeCommentAdapter.addData(alternativeComments);
                    }
                } else {
                    alternative_recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initUI() {
        tv_commentary_total = findViewById(R.id.tv_commentary_total);
        iv_commentary_colse = findViewById(R.id.iv_commentary_colse);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is turned off, so load-more through onLoadMore is the only way to get
        // further pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerview = findViewById(R.id.recyclerView);
        rl_edit = findViewById(R.id.rl_edit);
        tv_send_msg = findViewById(R.id.tv_send_msg);
        tv_commemt_content = findViewById(R.id.tv_commemt_content);
        loading_view = findViewById(R.id.loading_view);
        alternative_recyclerView = findViewById(R.id.alternative_recyclerView);
        iv_commentary_colse.setOnClickListener(this);
        rl_edit.setOnClickListener(this);
        tv_send_msg.setOnClickListener(this);
        //设置评论数量
        if (TextUtils.equals("0", tvAddCommentary.getText().toString())) {
            tv_commentary_total.setText(initContent);
        } else {
            tv_commentary_total.setText(String.format(pattern, tvAddCommentary.getText().toString()));
        }
    }

    private void initAdapter() {
        try {
            adapter = new TotalCommentaryAdapter(0, recommendBean.getAuthorId());
            adapter.setFromMain(isFromMain);
            recyclerview.setLayoutManager(new TopLayoutManager(getContext()));
            recyclerview.addItemDecoration(new SpacesItemDecoration(getContext()).setParam(R.color.color_eeeeee, 0.5f, 50f, 14f));
            recyclerview.setAdapter(adapter);
            adapter.setOnItemLongClickListener(this);
            adapter.setOnItemChildClickListener(this);
            // The helper links the layout, the list and the adapter. initData passes each page
            // result through it.
            smartRefreshHelper = new SmartRefreshHelper<>(smartRefreshLayout, recyclerview, adapter);
            //设置空布局
            smartRefreshHelper.setEmptyViewData(R.mipmap.ic_empty_comment, "暂无评论,快来抢沙发吧～");

            //备选评论
            alternative_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getContext(), 0);
            spacesItemDecoration.setNoShowDivider(1, 2);
            spacesItemDecoration.setParam(R.color.transparent, 10);
            alternative_recyclerView.addItemDecoration(spacesItemDecoration);
            alternativeCommentAdapter = new AlternativeCommentAdapter(R.layout.item_alternative_comment_layout);
            //添加header和footer
            View headerFooter = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14f), -1);
            headerFooter.setLayoutParams(layoutParams);
            headerFooter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            alternativeCommentAdapter.addHeaderView(headerFooter, -1, LinearLayout.HORIZONTAL);
            layoutParams = new LinearLayout.LayoutParams(WindowUtil.dip2px(getContext(), 14f), -1);
            headerFooter = new View(getContext());
            headerFooter.setLayoutParams(layoutParams);
            headerFooter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            alternativeCommentAdapter.addFooterView(headerFooter, 0, LinearLayout.HORIZONTAL);
            alternative_recyclerView.setAdapter(alternativeCommentAdapter);
            alternativeCommentAdapter.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

    }

    private void initData() {
        // The full-screen loading overlay is shown only for the first page; later pages rely on
        // the refresh layout's footer.
        if (pageNum == 1) {
            loading_view.setVisibility(View.VISIBLE);
        }
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).getPageComment(pageNum, pageSize,
                HomeViedoClickUtils.getVideoPublishId(recommendBean, isNoHasPkData, isShowRightLayout)), new RespSuccessCallBack<VideoCommentVo>() {
            @Override
            protected void onCallSuccess(VideoCommentVo response) {
                loading_view.setVisibility(View.GONE);
                if (response != null) {
                    List<CommentaryBean> videoCommentVos = response.getVideoCommentVos();
                    if (videoCommentVos != null) {
                        // Adds the pinned rows of each page to topNumTotal without resetting it.
                        // For example, page 1 with two pinned rows gives 2, and a page 2 with one
                        // more gives 3.
                        for (CommentaryBean commentaryBean : videoCommentVos) {
                            if (commentaryBean.getCommentSign() == 2) {
                                topNumTotal++;
                            }
                        }
                    }
                    MyLog.d("myron", " topNumTotal = " + topNumTotal);
                    // The helper gets the page number and size together with the list, which may
                    // be null.
                    smartRefreshHelper.successLoadData(pageNum, pageSize, videoCommentVos);
                } else {
                    // A null body takes the same path as a failure.
                    this.onFail("");
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                loading_view.setVisibility(View.GONE);
                smartRefreshHelper.failedLoadData(pageNum);
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again. For example, if page 3 fails, pageNum goes back to 2 and the next
                // scroll requests 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // Network errors go through onFail so that the rollback also happens here.
                this.onFail("");
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Pairs with the register call in the constructor.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_video_commentary_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_commentary_colse://关闭弹窗
                dismiss();
                break;
            case R.id.rl_edit://编辑评论
                // A true result from checkLoginApp ends the click here, before the editor opens.
                if (UserUtil.checkLoginApp(getContext(), 2, 8)) {
                    return;
                }
                showEditCommentPop();
                break;
            case R.id.tv_send_msg://发送
                if (UserUtil.checkLoginApp(getContext(), 2, 10)) {
                    return;
                }
                // The check uses the buffer, but the text sent is the label's text. The two match
                // because every path that fills the buffer also sets the label.
                if (TextUtils.isEmpty(commentSelectedResult.toString())) {
                    ToastUtil.shortToast("请添加评论");
                    return;
                }
                addComment(tv_commemt_content.getText().toString());
                break;
        }
    }

    //编辑评论弹窗
    private void showEditCommentPop() {
        String editText;
        // The editor is prefilled only when something is selected, so the grey hint text is never
        // passed in as content.
        if (TextUtils.isEmpty(commentSelectedResult.toString())) {
            editText = "";
        } else {
            editText = tv_commemt_content.getText().toString();
        }
        AddVideoCommentPopup textBottomPopup = new AddVideoCommentPopup(getContext(), editText, alternativeCommentAdapter.getData());
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // When the editor closes, its text replaces the pending comment; empty
                        // text puts the bar back to the hint.
                        String comment = textBottomPopup.getComment();
                        if (TextUtils.isEmpty(comment)) {
                            resetCommentData();
                        } else {
                            setBackCommentData(comment);
                        }
                    }
                })
                .asCustom(textBottomPopup)
                .show();
    }

    /**
     * true raises both the outside counter and this sheet's title by one; false lowers both by
     * one.
     */
    private void updateUI(boolean isAdd) {
        if (isAdd) {
            StatisticsNumberUtil.addHomeCommentTotalNum(tvAddCommentary);
            StatisticsNumberUtil.addPopCommentTotalNum(tv_commentary_total, pattern);
        } else {
            StatisticsNumberUtil.reduceHomeCommentTotalNum(tvAddCommentary);
            StatisticsNumberUtil.reducePopCommentTotalNum(tv_commentary_total, pattern);
        }
    }

    //发送评论
    private void addComment(final String commentContent) {
        // The request body is built from the content, the video bean and the two layout flags.
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addComment(OkHttpUtils.getRequestBody(
                HomeViedoClickUtils.getCommentMap(commentContent, recommendBean, isNoHasPkData, isShowRightLayout))), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String response) {
                ToastUtil.shortToast("评论成功");
                // The response string from the server is used as the id of the new local row.
                updateCommentUI(response, commentContent);
                updateUI(true);
                //视频评论
                UMEventUtils.addVideoCommentEvent(HomeViedoClickUtils.getVideoPublishId(recommendBean, isNoHasPkData, isShowRightLayout), "一级评论");
                //增加评论数据
                addOrDeleteComment(true, 1);
                // The bar is cleared only after success, so after a failed send the pending text
                // remains for another try.
                resetCommentData();
            }
        });

    }

    //重置评论数据
    private void resetCommentData() {
        // Empties the buffer and shows the grey hint. An empty buffer is the "nothing chosen"
        // marker that the send click and the editor check.
        commentSelectedResult.delete(0, commentSelectedResult.toString().length());
        tv_commemt_content.setText("写点什么...");
        tv_commemt_content.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AAAAAA));
    }

    private void setBackCommentData(String comment) {
        // Replaces the pending text instead of appending to it, unlike a tap on a suggestion.
        commentSelectedResult.delete(0, commentSelectedResult.toString().length());
        commentSelectedResult.append(comment);
        tv_commemt_content.setText(comment);
        tv_commemt_content.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
    }

    //更新评论数据
    private void updateCommentUI(String responseId, String commentContent) {
        try {
            // Builds a row from the nickname, user id and avatar saved in preferences, so the new
            // comment appears without reloading. It is inserted at position 0 and the list scrolls
            // to it.
            CommentaryBean bean = new CommentaryBean();
            bean.setCommentContent(commentContent);
            bean.setCommentTime("刚刚");
            bean.setCommentUserName(SharePrefsUtils.getInstance().getString("member_nick_name", ""));
            bean.setId(responseId);
            bean.setDatatype(1);
            bean.setPublishId(recommendBean.getVideoPublishId());
            bean.setCommentUserId(SharePrefsUtils.getInstance().getString("user_id", ""));
            bean.setCommUserPhoto(SharePrefsUtils.getInstance().getString("user_image_url", ""));
            adapter.addData(0, bean);
            recyclerview.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

    }

    //长按评论
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // A user who is not logged in gets the report popup instead of the delete popup.
            if (UserUtil.isNotLoginApp()) {
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .asCustom(new NotLoginReportPopupView(getContext()))
                        .show();
                return true;
            }
            showDeleteCommentPopup(adapter, position);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
        // The long press counts as handled on every path, including after a caught exception.
        return true;
    }

    private boolean showDeleteCommentPopup(BaseQuickAdapter adapter, int position) {
        CommentaryBean commentaryBean = (CommentaryBean) adapter.getItem(position);
        // true when the logged-in user id equals the video author's id. The value is stored on the
        // bean for the popup to use.
        boolean authorFalg = TextUtils.equals(recommendBean.getAuthorId(), SharePrefsUtils.getInstance().getString("user_id", ""));
        // Stored before the popup opens, because its results come back later as events that carry
        // no position.
        deletePos = position;
        commentaryBean.setUserRelease(authorFalg);
        // Passes the current pinned count and 1 or 3 depending on isFromMain.
        DeleteCommentaryPopupView deleteCommentaryPopupView = new DeleteCommentaryPopupView(getContext(), commentaryBean, 0, topNumTotal, isFromMain ? 1 : 3);
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(deleteCommentaryPopupView)
                .show();
        return false;
    }

    //接收评论相关事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage _event) {
        // Code 122 removes the row at deletePos and lowers the counts by the event's number. Codes
        // 127 and 128 change the counts by one without touching the list. Codes 145 to 148 change
        // the sign of the row at deletePos. Code 170 sends the event's message as a comment, 184
        // opens the editor and 194 closes the sheet.
        if (_event.getCode() == 122) {//删除评论
            //更新UI
            StatisticsNumberUtil.reduceHomeCommentTotalNum(tvAddCommentary, _event.getNumber());
            StatisticsNumberUtil.reducePopCommentTotalNum(tv_commentary_total, pattern, _event.getNumber());
            //如果是置顶评论
            CommentaryBean deletedBean = adapter.getItem(deletePos);
            if (deletedBean != null && deletedBean.getCommentSign() == 2) {
                topNumTotal--;
            }
            //更新数据
            adapter.remove(deletePos);
            //减少评论数据
            addOrDeleteComment(false, _event.getNumber());
        } else if (_event.getCode() == 127) {//添加评论
            updateUI(true);
            //增加评论数据
            addOrDeleteComment(true, 1);
        } else if (_event.getCode() == 128) {//取消评论
            updateUI(false);
            //减少评论数据
            addOrDeleteComment(false, 1);
        } else if (_event.getCode() == 145) {//设置置顶评论
            setOrCancelTopComment(true);
        } else if (_event.getCode() == 146) {//取消置顶评论
            setOrCancelTopComment(false);
        } else if (_event.getCode() == 147) {//设置精品评论
            setOrCancelEssenceComment(true);
        } else if (_event.getCode() == 148) {//取消精品评论
            setOrCancelEssenceComment(false);
        } else if (_event.getCode() == 170) {//发送评论
            addComment(_event.getMessage());
        } else if (_event.getCode() == 184) {//显示评论弹窗
            showEditCommentPop();
        } else if (_event.getCode() == 194) {//隐藏评论弹窗
            dismiss();
        }
    }

    //评论次数更新
    private void addOrDeleteComment(boolean isAdd, int number) {
        // Changes the comment count in the bean that HomeViedoClickUtils returns for this video,
        // so it stays in step with the displayed numbers.
        VideoTotalNumBean videoTotalNumBean = HomeViedoClickUtils.getVideoTotalNumBean(recommendBean, isNoHasPkData, isShowRightLayout);
        if (isAdd) {
            videoTotalNumBean.setCommentCount(videoTotalNumBean.getCommentCount() + number);
        } else {
            videoTotalNumBean.setCommentCount(videoTotalNumBean.getCommentCount() - number);
        }
    }

    //设置/取消精品评论
    private void setOrCancelEssenceComment(boolean isSetOrCancel) {
        try {
            // Acts on the last long-pressed row. commentSign holds a single value, which these
            // methods set to 0, 1 (essence) or 2 (pinned).
            CommentaryBean commentaryBean = adapter.getItem(deletePos);
            if (isSetOrCancel) {
                commentaryBean.setCommentSign(1);
                // The payload strings let the adapter redraw only the badge of that row.
                adapter.notifyItemChanged(deletePos, "show_one_essence");
            } else {
                adapter.notifyItemChanged(deletePos, "hide_one_essence");
                commentaryBean.setCommentSign(0);
            }
            // Sends the new sign value to the server after the local change; the reply is not
            // checked.
            updateCommentSign(String.valueOf(commentaryBean.getCommentSign()), commentaryBean.getId());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    //设置/取消置顶评论
    public void setOrCancelTopComment(boolean isSetOrCancel) {
        try {
            CommentaryBean commentaryBean = adapter.getItem(deletePos);
            if (isSetOrCancel) {
                commentaryBean.setCommentSign(2);
                adapter.notifyItemChanged(deletePos, "show_one_top");
                // Keeps the pinned count in step so the next delete popup gets the right number.
                topNumTotal++;
            } else {
                commentaryBean.setCommentSign(0);
                adapter.notifyItemChanged(deletePos, "hide_one_top");
                topNumTotal--;
            }
            updateCommentSign(String.valueOf(commentaryBean.getCommentSign()), commentaryBean.getId());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    //更新评论标识
    private void updateCommentSign(String commentSign, String id) {
        // Any successful reply is ignored; failures are left to the callback's base behaviour.
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).updateCommentSign(id, commentSign), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String response) {
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; initData lowers it again if the request fails.
        pageNum++;
        initData();
    }

    //点击备选文案
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (UserUtil.checkLoginApp(getContext(), 2, 10)) {
                return;
            }
            AlternativeCommentBean.AlternativeVO item = (AlternativeCommentBean.AlternativeVO) adapter.getItem(position);
            // The first pick starts the buffer and turns the label dark; later picks are joined
            // with a comma. For example, picking "好看" and then "点赞" gives "好看,点赞".
            if (TextUtils.isEmpty(commentSelectedResult.toString())) {
                commentSelectedResult.append(item.getCommentContent());
                tv_commemt_content.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            } else {
                commentSelectedResult.append(",").append(item.getCommentContent());
            }
            tv_commemt_content.setText(commentSelectedResult.toString());
            //调用接口
            addAlternativeCount(item.getId());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    //备选文案使用次数更新
    private void addAlternativeCount(String id) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAlternativeCount(id), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String response) {

            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the avatar are handled. Tapping your own avatar closes the sheet and posts
        // "type_go_mine" when opened from main; otherwise nothing happens.
        if (view.getId() == R.id.iv_user_header) {
            CommentaryBean commentaryBean = (CommentaryBean) adapter.getItem(position);
            if (UserUtil.isSameAccount(commentaryBean.getCommentUserId())) {
                if (isFromMain) {
                    dismiss();
                    EventBus.getDefault().post("type_go_mine");
                }
                return;
            }
            // Another user's avatar opens OtherMineActivity. When opened from main, "selected" is
            // true only if the commenter is the video's author.
            Intent intent = new Intent();
            intent.setClass(getContext(), OtherMineActivity.class);
            intent.putExtra("user_id", commentaryBean.getCommentUserId());
            if (isFromMain) {
                intent.putExtra("selected", TextUtils.equals(commentaryBean.getCommentUserId(), recommendBean.getAuthorId()));
                intent.putExtra("key_from_where", "home");
            } else {
                intent.putExtra("key_from_where", "video_derails");
            }
            getContext().startActivity(intent);
        }
    }

}
