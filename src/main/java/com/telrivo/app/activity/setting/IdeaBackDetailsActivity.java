/*
 * Shows one feedback thread and lets the user reply with text and up to five pictures. On setup it
 * reads the thread id, status and title from the intent extras, styles the status header, prepares
 * the picture grid and loads the first page of the dialogue. Each pull-to-refresh loads the next
 * page and inserts it above the current items. A reply first fetches STS credentials, uploads the
 * picked pictures one after another and collects their URLs, then posts the text and URLs; the
 * fields uploadUrls and number carry that progress from one submit attempt to the next. A
 * successful reply or confirmation shows a toast, posts an EventBus message and closes the screen.
 */
package com.telrivo.app.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrivo.app.R;
import com.telrivo.app.adapter.FeedbackDialogueMultAdapter;
import com.telrivo.app.adapter.GridImageAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.AliyunApi;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.bean.FeedBackDetailsBean;
import com.telrivo.app.bean.FeedbackListDialogueBean;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.FullyGridLayoutManager;
import com.telrivo.app.help.ImageLoader;
import com.telrivo.app.listener.AddEditTextListener;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.listener.SelectPicCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PictureSelectUtil;
import com.telrivo.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * des: 反馈详情
 */

public class IdeaBackDetailsActivity extends BaseTitleActivity implements BaseQuickAdapter.OnItemClickListener
        , OnRefreshListener {

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_feedback_status)
    TextView tvFeedbackStatus;
    @BindView(R.id.iv_direction)
    ImageView ivDirection;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewFeedback;
    @BindView(R.id.et_idea_content)
    EditText etIdeaContent;
    @BindView(R.id.tv_idea_total_num)
    TextView tvIdeaTotalNum;
    @BindView(R.id.recyclerview_submit)
    RecyclerView recyclerviewPic;
    @BindView(R.id.btn_already_finish)
    Button btnAlreadyFinish;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private GridImageAdapter mAdapter;
    /**
     * Cap on picked pictures, given both to the grid adapter and to the picture selector so both
     * stop at the same count.
     */
    private int maxSelectNum = 5;
    /**
     * Index of the next picture to upload, which also equals the count already uploaded in this
     * run; it is reset only in submitFeedback, when the recorded URLs no longer match the
     * selection.
     */
    private int number = 0;
    /**
     * URLs of uploaded pictures, in the same order as the adapter's data; they are kept after a
     * failed upload or post so the next submit resumes instead of starting over.
     */
    private List<String> uploadUrls = new ArrayList<>();
    /**
     * Created by initOss on the first STS response and reused afterwards with refreshed
     * credentials.
     */
    private OSS oss;
    private FeedbackDialogueMultAdapter feedbackDialogueMultAdapter;
    private int pageSize = 20;
    /**
     * Starts at 1 and is raised before each refresh request; the error callbacks lower it again so
     * a failed page is asked for on the next pull.
     */
    private int pageNum = 1;
    /**
     * Taken from the "feedback_id" extra and sent with the detail query, the reply and the
     * confirmation; it stays null when the intent has no extras.
     */
    private String feedBackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_back_detail);
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("反馈详情")
                .showBackButton(v -> finish());
    }

    @Override
    protected void initData() {
        // The order matters: the list stays hidden until data arrives, feedBackId must be read
        // before getNetData builds its request, and the adapter must exist before any picture
        // callback.
        hideFeedbackListView(true);
        getIntentData();
        initAdapter();
        getNetData();
    }

    private void hideFeedbackListView(boolean isHide) {
        smartRefreshLayout.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Fetches one page of pageSize items for page pageNum; pageNum decides whether the page
     * replaces the list or is added to it.
     */
    private void getNetData() {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).queryFeedbackDetails(feedBackId, pageSize, pageNum),
                new RespSuccessCallBack<FeedBackDetailsBean>() {
                    @Override
                    protected void onCallSuccess(FeedBackDetailsBean data) {
                        List<FeedbackListDialogueBean> listDialogue = data.getData();
                        // For a later page that comes back empty, only the refresh spinner is
                        // stopped; for the first page the list stays hidden.
                        if (listDialogue == null || listDialogue.isEmpty()) {
                            if (pageNum > 1) {
                                smartRefreshLayout.finishRefresh();
                            } else {
                                hideFeedbackListView(true);
                            }
                            return;
                        }
                        hideFeedbackListView(false);
                        // Each page is reversed before display; page 1 builds a new adapter, and
                        // later pages are inserted at position 0, above the items already shown.
                        Collections.reverse(listDialogue);
                        if (pageNum == 1) {
                            feedbackDialogueMultAdapter = new FeedbackDialogueMultAdapter(listDialogue);
                            recyclerviewFeedback.setAdapter(feedbackDialogueMultAdapter);
                            // Shows the bottom of the reversed first page, its last item.
                            recyclerviewFeedback.scrollToPosition(listDialogue.size() - 1);
                        } else {
                            if (pageNum > 1) {
                                smartRefreshLayout.finishRefresh();
                            }
                            feedbackDialogueMultAdapter.addData(0, listDialogue);
                        }

                        // Refresh is turned off once the adapter holds the server's total, e.g.
                        // total 45 with pageSize 20 reaches 45 items after the third page (20 + 20
                        // + 5).
                        if (data.getTotal() == feedbackDialogueMultAdapter.getItemCount()) {
                            smartRefreshLayout.setEnableRefresh(false);
                        }
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // Lowers the page counter only for later pages; a failed first page leaves
                        // nothing to undo.
                        if (pageNum > 1) {
                            pageNum--;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (pageNum > 1) {
                            pageNum--;
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            feedBackId = bundle.getString("feedback_id");
            // A missing status reads as -1, which setFeedbackStatus does not match, so the first
            // style is kept.
            int feedbackStatus = bundle.getInt("feedback_status", -1);
            String feedbackTitle = bundle.getString("feedback_title");
            tvContentTitle.setText(feedbackTitle);
            setFeedbackStatus(feedbackStatus);
        }
    }

    private void setFeedbackStatus(int status) {
        // Starts from the first style and overrides it for codes 2 to 6; any other code keeps it.
        // Codes 2 and 4 share colour and background and differ only in text.
        boolean isShowFinished = false;
        int feedStatusTvResId = R.string.tv_feedback_status_one;
        int feedTextColor = R.color.color_FBB643;
        int constraintResId = R.drawable.shape_viedo_edit_feedback_one;

        switch (status) {
            case 2:
                feedStatusTvResId = R.string.tv_feedback_status_two;
                feedTextColor = R.color.color_ff7f52f4;
                constraintResId = R.drawable.shape_viedo_edit_feedback_two;
                break;
            case 3:
                feedStatusTvResId = R.string.tv_feedback_status_three;
                feedTextColor = R.color.color_777777;
                constraintResId = R.drawable.shape_viedo_edit_feedback_three;
                break;
            case 4:
                feedStatusTvResId = R.string.tv_feedback_status_four;
                feedTextColor = R.color.color_ff7f52f4;
                constraintResId = R.drawable.shape_viedo_edit_feedback_two;
                break;
            case 5:
                feedStatusTvResId = R.string.tv_feedback_status_five;
                feedTextColor = R.color.color_3E93FD;
                constraintResId = R.drawable.shape_viedo_edit_feedback_five;
                isShowFinished = true;
                break;
            case 6:
                feedStatusTvResId = R.string.tv_feedback_status_six;
                feedTextColor = R.color.color_58C46F;
                constraintResId = R.drawable.shape_viedo_edit_feedback_six;
                break;
        }
        tvFeedbackStatus.setText(feedStatusTvResId);
        tvFeedbackStatus.setTextColor(ContextCompat.getColor(this, feedTextColor));
        constraintLayout.setBackgroundResource(constraintResId);

        btnAlreadyFinish.setVisibility(isShowFinished ? View.VISIBLE : View.GONE);
        ivDirection.setVisibility(isShowFinished ? View.VISIBLE : View.GONE);
        // Only status 5 shows the finish button and arrow, and only then do the header and the
        // button both call userFeedbackConfirmSuc; other statuses attach no listener here.
        if (isShowFinished) {
            constraintLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    userFeedbackConfirmSuc();
                }
            });
            btnAlreadyFinish.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    userFeedbackConfirmSuc();
                }
            });
        }
    }

    /**
     * 用户确认反馈问题已完成
     */
    private void userFeedbackConfirmSuc() {
        // Sends only the thread id; on success it leaves the screen the same way as a posted
        // reply. It shows no loading state and overrides no failure handler.
        closeInputMethod(this);
        Map<String, Object> map = new HashMap<>(10);
        map.put("id", feedBackId);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).userFeedbackConfirmSuc(OkHttpUtils.getRequestBody(map)),
                new RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String data) {
                        goBack();
                    }
                });
    }

    private void goBack() {
        // Shared exit for both confirmation and reply: a 1000 ms toast, an EventMessage with code
        // 149 for EventBus subscribers, then finish.
        ToastUtil.showCustomDurationToast("感谢您的反馈,我们处理完毕后会尽快给您答复", 1000);
        EventBus.getDefault().post(new EventMessage(149));
        finish();
    }

    @Override
    protected void initListener() {
        // AddEditTextListener gets the editor, the counter view and 200. The activity is itself
        // the refresh listener, so pulls reach onRefresh.
        etIdeaContent.addTextChangedListener(new AddEditTextListener(etIdeaContent, tvIdeaTotalNum, 200));
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                submitFeedback();
            }
        });

        smartRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Three columns with 11 dp spacing; the adapter is given onAddPicClick as its callback and
        // the same cap of maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(IdeaBackDetailsActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerviewPic.setLayoutManager(manager);
        recyclerviewPic.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 11), false));
        mAdapter = new GridImageAdapter(IdeaBackDetailsActivity.this, this::onAddPicClick);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerviewPic.setAdapter(mAdapter);
    }

    public void onAddPicClick() {
        // Rapid repeat taps are ignored, then the keyboard is closed before the selector opens
        // with mode 2, the cap and the current selection; SelectPicCallBack gets the adapter.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        closeInputMethod(this);
        PictureSelectUtil.startSelectPic(this, 2, maxSelectNum,
                mAdapter.getData(), new SelectPicCallBack(mAdapter));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Looks up the tapped cell in the picture grid and opens a full-screen viewer over all the
        // adapter's data, starting at that position.
        final BaseViewHolder holder = (BaseViewHolder) recyclerviewPic.findViewHolderForAdapterPosition(position);
        ImageView imageView = holder.getView(R.id.iv_normal_image);
        new XPopup.Builder(IdeaBackDetailsActivity.this)
                .navigationBarColor(Color.BLACK)
                .asImageViewer(imageView, position, adapter.getData(), true, true,
                        -1, -1, -1, false, Color.BLACK, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // As the viewer pages, its source view is switched to the grid
                                // child at the same index, so the viewer follows the matching
                                // thumbnail.
                                popupView.updateSrcView((ImageView) ((RecyclerView) (holder.itemView.getParent())).getChildAt(position));
                            }
                        }, new ImageLoader(), null)
                .show();

    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Empty text stops here with a toast. The rest picks the next step: with no pictures the
        // reply is posted at once; with pictures and no recorded URLs, STS is fetched and the
        // upload starts at index 0; with some URLs recorded, e.g. 1 of 3 after a failure, the
        // upload resumes at index 1; with all recorded, e.g. after a failed post, the reply is
        // sent again without uploading.
        closeInputMethod(this);
        String ideaContent = etIdeaContent.getText().toString();
        if (TextUtils.isEmpty(ideaContent)) {
            ToastUtil.shortToast("请输入内容详情!");
            return;
        }
        // Uploads of pictures removed since are dropped, and the upload starts again.
        if (!uploadedUrlsMatch()) {
            uploadUrls.clear();
            number = 0;
        }
        // Only the STS path starts from an empty URL list, so credentials are fetched at most once
        // per fresh upload run; getOSSAuthSts shows its own loading state.
        if (uploadUrls.isEmpty() && !mAdapter.getData().isEmpty()) {
            getOSSAuthSts();
            return;
        }
        showLoading("上传中");
        if (mAdapter.getData().isEmpty()) {
            addUserFeedback();
            return;
        }
        // Equal sizes mean every picture is already uploaded, so only the post is repeated.
        if (mAdapter.getData().size() == uploadUrls.size()) {
            addUserFeedback();
        } else {
            ossUpload(mAdapter.getData().get(number));
        }
    }

    private boolean uploadedUrlsMatch() {
        // True when the recorded URLs form a prefix of the URLs the current selection would
        // produce, comparing entry i with the URL built from picture i's file name. An empty list
        // is true. More URLs than pictures means one was removed, so false. E.g. uploaded [a, b]
        // but selection now [a, c, d] fails at index 1, and submitFeedback clears everything.
        List<LocalMedia> data = mAdapter.getData();
        if (uploadUrls.size() > data.size()) {
            return false;
        }
        for (int i = 0; i < uploadUrls.size(); i++) {
            if (!uploadUrls.get(i).equals(getImageUrl("pic/".concat(data.get(i).getFileName())))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 用户提交反馈
     */
    private void addUserFeedback() {
        // Sends the id, the editor's text as read now, and the URL list, which is empty when no
        // pictures were picked. Every outcome, including a 201 reply, hides the loading state, but
        // only success leaves the screen; after a failure the URLs are kept, so a resubmit skips
        // the uploads.
        Map<String, Object> map = new HashMap<>(10);
        map.put("id", feedBackId);
        map.put("feedbackContent", etIdeaContent.getText().toString());
        map.put("imageList", uploadUrls);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addUserReplyFeedback(OkHttpUtils.getRequestBody(map)),
                new RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String data) {
                        hideLoading();
                        goBack();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        hideLoading();
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        hideLoading();
                    }

                    @Override
                    public void onCallSuccessBy201(String msg) {
                        super.onCallSuccessBy201(msg);
                        hideLoading();
                    }
                });
    }

    // 获取上传阿里云 STS
    private void getOSSAuthSts() {
        // Fetches temporary credentials, builds or refreshes the client, then uploads the picture
        // at index number. Failures only hide the loading state, so the next submit fetches again.
        showLoading("上传中");
        OkHttpUtils.request(OkHttpUtils.createApi(AliyunApi.class).getOSSAuthSts(),
                new RespSuccessCallBack<UploadSTSBean>() {
                    @Override
                    protected void onCallSuccess(UploadSTSBean data) {
                        if (data != null) {
                            initOss(data);
                            ossUpload(mAdapter.getData().get(number));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        hideLoading();
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        hideLoading();
                    }
                });
    }

    /**
     * 初始化oss 配置
     */
    private void initOss(UploadSTSBean uploadSTSBean) {
        // The client is built once; later calls give it the new credentials. The provider
        // override only delegates to its parent.
        if (oss != null) {
            oss.updateCredentialProvider(new OSSStsTokenCredentialProvider(uploadSTSBean.getAccessKeyId(),
                    uploadSTSBean.getAccessKeySecret(), uploadSTSBean.getSecurityToken()));
        } else {
            OSSStsTokenCredentialProvider provider
                    = new OSSStsTokenCredentialProvider(uploadSTSBean.getAccessKeyId(),
                    uploadSTSBean.getAccessKeySecret(), uploadSTSBean.getSecurityToken()) {
                @Override
                public OSSFederationToken getFederationToken() {
                    return super.getFederationToken();
                }
            };
            // Used only when the client is first built; the timeouts, concurrency and retry limits
            // apply to every later upload through it.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            // The endpoint is passed through OkHttpUtils.address, as are the URLs built by
            // getImageUrl.
            oss = new OSSClient(this.getApplicationContext(), OkHttpUtils.address("https://oss-cn-shenzhen.aliyuncs.com"), provider, conf);
        }
    }

    private void ossUpload(final LocalMedia media) {
        // Uploads one picture's compressed file under the key "pic/" plus its file name. The
        // callbacks chain the uploads, so only one runs at a time, in adapter order. E.g. with 3
        // pictures, success at index 0 makes number 1, 1 is not 3 so index 1 follows, and after
        // the third success number is 3 and the reply is posted.
        try {
            String objectKey = "pic/".concat(media.getFileName());
            String uploadFilePath = media.getCompressPath();
            PutObjectRequest put = new PutObjectRequest("demo-bucket", objectKey, uploadFilePath);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // number is raised and the URL recorded only after success, keeping
                            // both in step with the adapter for uploadedUrlsMatch.
                            number++;
                            uploadUrls.add(getImageUrl(objectKey));
                            MyLog.d("devlog", "UploadSuccess ... onSuccess number= " + number);
                            if (mAdapter.getData().size() == number) {
                                addUserFeedback();
                            } else {
                                ossUpload(mAdapter.getData().get(number));
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            MyLog.d("devlog", "onFailure ... ");
                            if (clientExcepion != null) {
                                clientExcepion.printStackTrace();
                                MyLog.d("devlog", "onFailure ... clientExcepion = " + clientExcepion.toString());
                            }
                            if (serviceException != null) {
                                MyLog.d("devlog", "ErrorCode = " + serviceException.getErrorCode());
                                MyLog.d("devlog", "RawMessage = " + serviceException.getRawMessage());
                            }
                            // A failed upload hides the loading state and asks for a retry; number
                            // and uploadUrls keep the finished part for the next submit.
                            hideLoading();
                            ToastUtil.shortToast("图片上传失败，请重新上传");
                        }
                    }
            );

        } catch (Exception e) {
            // A failure while building or starting the request is only logged.
            e.printStackTrace();
            MyLog.e("devlog", e);
        }

    }

    private String getImageUrl(String objectKey) {
        // Joins the scheme, bucket, endpoint host and object key into the picture's public URL.
        // Both the upload success path and uploadedUrlsMatch use it, so both must build URLs the
        // same way for the comparison to hold.
        StringBuilder realUrls = new StringBuilder();
        realUrls.append("https").append("://").append("demo-bucket").append(".").append("oss-cn-shenzhen.aliyuncs.com").append("/").append(objectKey);
        return OkHttpUtils.address(realUrls.toString());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page counter is raised before the request; getNetData's error handlers lower it
        // again.
        pageNum++;
        getNetData();
    }

}
