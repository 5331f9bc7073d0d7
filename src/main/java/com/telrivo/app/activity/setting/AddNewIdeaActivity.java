/*
 * Lets the user send feedback text with up to five images. Text alone is sent straight away. With
 * images, the screen fetches temporary storage credentials, builds or refreshes an object storage
 * client, uploads the selected images one after another, and collects each public URL before
 * posting the report. The counter number, uploadUrls and uploadedMedia together record upload
 * progress, so a failed run can resume at the first image not yet uploaded, provided the earlier
 * images are still selected in the same order. A successful report posts event 149 on EventBus and
 * closes the screen.
 */
package com.telrivo.app.activity.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telrivo.app.R;
import com.telrivo.app.adapter.GridImageAdapter;
import com.telrivo.app.api.AliyunApi;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.FullyGridLayoutManager;
import com.telrivo.app.listener.AddEditTextListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.listener.SelectPicCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PictureSelectUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户反馈
 */
public class AddNewIdeaActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerview_submit)
    RecyclerView recyclerview;
    @BindView(R.id.et_idea_content)
    EditText et_idea_content;
    @BindView(R.id.tv_idea_total_num)
    TextView tv_idea_total_num;
    /**
     * Holds the selected images; its list order decides upload order and is what number indexes
     * into.
     */
    private GridImageAdapter mAdapter;
    /**
     * Caps both the grid adapter and the picker, so the two agree on how many images fit.
     */
    private int maxSelectNum = 5;
    /**
     * Count of images uploaded in the current run. It is incremented and reset together with
     * uploadUrls and uploadedMedia, and also serves as the index of the next image to upload.
     */
    private int number = 0;
    /**
     * Created on the first credentials by initOss and then reused with refreshed credentials.
     */
    private OSS oss;
    /**
     * Public URLs of uploaded images, sent as imageUrls in the report.
     */
    private List<String> uploadUrls = new ArrayList<>();
    /**
     * Holds the images uploaded so far, in the same order as uploadUrls.
     */
    private List<LocalMedia> uploadedMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_idea);
        // The 200-character limit matches the maximum given to the counter listener in
        // initListener; change both together.
        et_idea_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        initAdapter();
    }

    private void initAdapter() {
        // Three columns; the spacing decoration below must use the same span count.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 11), false));

        // The adapter calls back onAddPicClick to open the picker.
        mAdapter = new GridImageAdapter(this, this::onAddPicClick);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("新增反馈").
                showBackButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeInputMethod(AddNewIdeaActivity.this);
                        AddNewIdeaActivity.this.finish();
                    }
                });
    }

    @Override
    protected void initListener() {
        et_idea_content.addTextChangedListener(new AddEditTextListener(et_idea_content, tv_idea_total_num, 200));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_submit})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Only an empty string is rejected; text made only of spaces passes.
            if (TextUtils.isEmpty(et_idea_content.getText().toString())) {
                ToastUtil.shortToast("请输入内容详情!");
            } else {
                UMEventUtils.clickCommonEvent(view);
                closeInputMethod(AddNewIdeaActivity.this);
                // With no images, storage is skipped entirely and the text is sent alone.
                if (mAdapter.getData().isEmpty()) {
                    showLoading("上传中");
                    addUserFeedback();
                } else {
                    // While nothing has been uploaded, every submit fetches credentials again.
                    // initOss gives a client that already exists the new credentials.
                    if (!uploadedStillSelected()) {
                        // The selection changed since the last run, so progress is discarded and
                        // every image is uploaded again from index 0.
                        number = 0;
                        uploadUrls.clear();
                        uploadedMedia.clear();
                    }
                    // An empty list here means nothing from this run was uploaded, so credentials
                    // are fetched first; otherwise the existing client resumes.
                    if (uploadUrls.isEmpty()) {
                        getOSSAuthSts();
                    } else {
                        showLoading("上传中");
                        // Example: three images selected and two uploaded before a failure. Sizes
                        // 3 and 2 differ, so the upload resumes with the image at index 2. Had all
                        // three finished, the report would be sent directly.
                        if (mAdapter.getData().size() == uploadUrls.size()) {
                            addUserFeedback();
                        } else {
                            ossUpload(mAdapter.getData().get(number));
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports whether each uploaded image still sits at the same position in the current
     * selection, compared by compressed path. Images added after the uploaded ones are allowed,
     * but removing or reordering an earlier one gives false. An empty upload list gives true.
     */
    private boolean uploadedStillSelected() {
        List<LocalMedia> data = mAdapter.getData();
        if (data.size() < uploadedMedia.size()) {
            return false;
        }
        for (int i = 0; i < uploadedMedia.size(); i++) {
            if (!TextUtils.equals(data.get(i).getCompressPath(), uploadedMedia.get(i).getCompressPath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests temporary credentials from the server, then sets up the client and starts uploading
     * at index number, which is 0 on a fresh run.
     */
    private void getOSSAuthSts() {
        showLoading("上传中");
        OkHttpUtils.request(OkHttpUtils.createApi(AliyunApi.class).getOSSAuthSts(), new RespSuccessCallBack<UploadSTSBean>() {
            @Override
            protected void onCallSuccess(UploadSTSBean result) {
                if (result != null) {
                    initOss(result);
                    ossUpload(mAdapter.getData().get(number));
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideLoading();
            }
        });
    }

    private void initOss(UploadSTSBean result) {
        // The client is built once per screen from the first credentials received. Later calls
        // give it the new credentials.
        if (oss != null) {
            oss.updateCredentialProvider(new OSSStsTokenCredentialProvider(result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken()));
        } else {
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken()) {
                @Override
                public OSSFederationToken getFederationToken() {
                    return super.getFederationToken();
                }
            };

            // Retries cover single failed requests; the upload chain itself still sends one image
            // at a time.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试2次

            // getImageUrl builds URLs from this same host and the same bucket used in ossUpload,
            // so keep them in step.
            oss = new OSSClient(getApplicationContext(), OkHttpUtils.address("https://oss-cn-shenzhen.aliyuncs.com"), credentialProvider, conf);
        }
    }

    /**
     * Uploads one image's compressed copy under the key "pic/" plus its file name. On success it
     * chains to the next image, so images go up strictly one after another in adapter order.
     */
    private void ossUpload(LocalMedia media) {
        try {
            String objectKey = "pic/".concat(media.getFileName());
            String imagePath = media.getCompressPath();

            PutObjectRequest put = new PutObjectRequest("sample-bucket", objectKey, imagePath);

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Progress is recorded only after success, so a failed image is tried again
                    // from the same index on the next submit.
                    number++;
                    uploadUrls.add(getImageUrl(objectKey));
                    uploadedMedia.add(media);
                    MyLog.d("AddNewIdea", "UploadSuccess ... onSuccess number= " + number);
                    // Once the count reaches the selection size, every image has a URL and the
                    // report is sent.
                    if (mAdapter.getData().size() == number) {
                        addUserFeedback();
                    } else {
                        ossUpload(mAdapter.getData().get(number));
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    MyLog.d("AddNewIdea", "onFailure ... " );
                    // Request exception
                    if (clientExcepion != null) {
                        // Client exception
                        clientExcepion.printStackTrace();
                        MyLog.d("AddNewIdea", "onFailure ... clientExcepion = " + clientExcepion.toString());
                    }
                    if (serviceException != null) {
                        // Service exception
                        MyLog.d("AddNewIdea", "ErrorCode = " + serviceException.getErrorCode());
                        MyLog.d("AddNewIdea", "RawMessage = " + serviceException.getRawMessage());
                    }
                    // A failure stops the chain; the progress so far is kept for the next submit.
                    hideLoading();
                    ToastUtil.shortToast("图片上传失败，请重新上传");
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or queueing the request are logged here only.
            e.printStackTrace();
            MyLog.e("AddNewIdea", e);
        }
    }

    private String getImageUrl(String objectKey) {
        return OkHttpUtils.address(new StringBuffer()
                .append("https://")
                .append("sample-bucket")
                .append(".")
                .append("oss-cn-shenzhen.aliyuncs.com")
                .append("/")
                .append(objectKey).toString());
    }

    private void addUserFeedback() {
        // The thank-you toast appears as soon as sending starts, before the server answers.
        ToastUtil.showCustomDurationToast("感谢您的反馈,我们处理完毕后会尽快给您答复", 1000);
        Map<String, Object> params = new HashMap<>(10);
        params.put("id", "");
        params.put("contentId", "");
        params.put("reportType", 5);
        params.put("feedbackInfo", et_idea_content.getText().toString());
        // Sends the URL list collected by the uploads, in upload order.
        params.put("imageUrls", uploadUrls);

        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addReport(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String result) {
                hideLoading();
                // Tells EventBus subscribers that feedback was added before the screen closes.
                EventBus.getDefault().post(new EventMessage(149));
                finish();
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

            // A 201 reply only hides the loading indicator; the screen stays open.
            @Override
            public void onCallSuccessBy201(String msg) {
                super.onCallSuccessBy201(msg);
                hideLoading();
            }
        });
    }

    /**
     * Passes the current selection and the maxSelectNum cap to the picker; the picked images reach
     * the grid through SelectPicCallBack, which is given the adapter.
     */
    public void onAddPicClick() {
        closeInputMethod(this);
        // 进入相册
        PictureSelectUtil.startSelectPic(AddNewIdeaActivity.this, 2, maxSelectNum, mAdapter.getData(), new SelectPicCallBack(mAdapter));
    }

}
