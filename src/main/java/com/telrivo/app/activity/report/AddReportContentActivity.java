/*
 * Collects a report's reason text and up to five pictures, uploads the pictures to Alibaba Cloud
 * OSS one after another, then posts the report with the resulting picture URLs. Setup reads the
 * Intent extras, builds the three-column picture grid and wires the submit button and text
 * listener. A submit fetches an STS token, creates or refreshes the OSS client, and chains
 * ossUpload calls. Each success appends a URL and advances number; after the last picture,
 * startSumbit sends the report. imageUrls and number survive a failed attempt, so a later submit
 * can resume at the first picture not yet uploaded, as long as the earlier pictures are unchanged.
 */
package com.telrivo.app.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.PicturePreviewActivity;
import com.telrivo.app.adapter.GridImageAdapter;
import com.telrivo.app.api.AliyunApi;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.decoration.FullyGridLayoutManager;
import com.telrivo.app.listener.AddEditTextListener;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.listener.SelectPicCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PictureSelectUtil;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.weight.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddReportContentActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.tv_input_length)
    TextView tvInputLength;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private String id;
    private String contentId;
    private int reportType;
    /**
     * Built from the first token and then reused; later tokens only swap its credentials, which
     * lets a resumed upload run without fetching a new token.
     */
    private OSS oss;
    /**
     * Public URLs of the pictures uploaded so far, in the adapter's order; this list is sent as
     * imageUrls and kept across submit attempts.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Index of the next picture to upload, which equals the number of successful uploads in the
     * current run; it is reset together with imageUrls.
     */
    private int number = 0;
    private GridImageAdapter mAdapter;
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_report_content;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        initAdapter();
        addListener();
    }

    /**
     * Without extras, id, contentId and reportType keep their defaults, and neither the header
     * title nor the reason label is set.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            id = extras.getString("id");
            contentId = extras.getString("contentId");
            String contentName = extras.getString("contentName");
            String titleName = extras.getString("titleName");
            // reportType is passed on unchanged in the report request; from falls back to -1 when
            // absent.
            reportType = extras.getInt("reportType");
            from = extras.getInt("from", -1);
            initHeadView(headerView, titleName);
            tvReportType.setText(String.format("举报理由: %s", contentName));
        }
    }

    private void initAdapter() {
        // Three columns with 11dp spacing; the adapter accepts at most 5 pictures and is handed
        // onAddPicClick as its add-picture callback.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 11), false));
        mAdapter = new GridImageAdapter(this, this::onAddPicClick);
        mAdapter.setSelectMax(5);
        recyclerview.setAdapter(mAdapter);
    }

    private void addListener() {

        btnSumbit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                clickSumbit();
            }
        });

        mAdapter.setOnItemClickListener(this);
        // The text listener is given the edit field, the length label and 200.
        editContent.addTextChangedListener(new AddEditTextListener(editContent, tvInputLength, 200));
    }

    private void clickSumbit() {
        closeInputMethod(this);
        // With no pictures selected, the upload steps are skipped and startSumbit runs directly.
        if (mAdapter.getData().isEmpty()) {
            showLoading("上传中");
            startSumbit();
        } else {
            // Earlier uploads are reused only if they still line up with the start of the current
            // picture list; otherwise the progress is dropped and every picture is uploaded again.
            if (!uploadedUrlsMatch()) {
                imageUrls.clear();
                number = 0;
            }
            // Empty progress means a fresh run: a token is fetched first, and its callback starts
            // the chain at index number, which is 0 here.
            if (imageUrls.isEmpty()) {
                getOSSAuthSts();
            } else {
                showLoading("上传中");
                // When resuming, pictures that all have URLs already (for example, the post failed
                // after all 3 uploads) lead straight to resending the report. Otherwise uploading
                // continues at index number with the existing client, e.g. with 2 of 3 done it
                // starts on the third picture.
                if (mAdapter.getData().size() == imageUrls.size()) {
                    startSumbit();
                } else {
                    ossUpload(mAdapter.getData().get(number));
                }
            }
        }

    }

    /**
     * Checks by position and file name only, because each stored URL is rebuilt from the picture
     * at the same index; an empty imageUrls list always matches.
     */
    private boolean uploadedUrlsMatch() {
        List<LocalMedia> data = mAdapter.getData();
        // More URLs than pictures means pictures were removed, e.g. 3 URLs against 2 pictures, so
        // the progress cannot be reused.
        if (imageUrls.size() > data.size()) {
            return false;
        }
        for (int i = 0; i < imageUrls.size(); i++) {
            // Uses the same pic/ key form as ossUpload, so a picture that was uploaded yields
            // exactly the stored URL.
            if (!imageUrls.get(i).equals(getImageUrl("pic/".concat(data.get(i).getFileName())))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the report as a request body through addReport. Loading is hidden on every outcome,
     * but only onCallSuccess closes the screen; the other outcomes leave it open with the upload
     * progress intact for another submit.
     */
    private void startSumbit() {
        Map<String, Object> params = new HashMap<>(10);
        params.put("id", id);
        params.put("contentId", contentId);
        params.put("reportType", reportType);
        params.put("feedbackInfo", editContent.getText().toString());
        // Empty when there are no pictures; otherwise holds one URL per picture, in grid order.
        params.put("imageUrls", imageUrls);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addReport(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String data) {
                    hideLoading();
                    sumbitSuccess();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                hideLoading();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                hideLoading();
            }

            @Override
            public void onCallSuccessBy201(String successMessage) {
                super.onCallSuccessBy201(successMessage);
                hideLoading();
            }
        });
    }

    private void sumbitSuccess() {
        ToastUtil.showCustomDurationToast("提交成功",1000);
        finish();
    }

    /**
     * 获取Oss上传Token
     */
    private void getOSSAuthSts() {
        // Loading is shown here because the fresh-upload path in clickSumbit reaches this method
        // before showing it.
        showLoading("上传中");
        OkHttpUtils.request(OkHttpUtils.createApi(AliyunApi.class).getOSSAuthSts(), new RespSuccessCallBack<UploadSTSBean>() {
            @Override
            protected void onCallSuccess(UploadSTSBean data) {
                if (null != data) {
                    initOss(data);
                    // The chain starts only after the client exists, since ossUpload uses oss
                    // directly.
                    ossUpload(mAdapter.getData().get(number));
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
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
     * Oss 初始化
     */
    private void initOss(UploadSTSBean stsBean) {
        // The client is built only once. Later calls give the existing client the credentials
        // from the new token.
        if (null != oss) {
            oss.updateCredentialProvider(new OSSStsTokenCredentialProvider(stsBean.getAccessKeyId(), stsBean.getAccessKeySecret(), stsBean.getSecurityToken()));
            return;
        }
        if (null == oss) {
            // The anonymous subclass only delegates to super, so it supplies the STS key, secret
            // and token exactly as the plain provider does.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsBean.getAccessKeyId(), stsBean.getAccessKeySecret(), stsBean.getSecurityToken()) {
                @Override
                public OSSFederationToken getFederationToken() {
                    return super.getFederationToken();
                }
            };
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            String endpoint = OkHttpUtils.address("https://oss-cn-shenzhen.aliyuncs.com");
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        }
    }

    /**
     * Uploads one picture's compressed file under the key pic/ plus its file name. The upload is
     * asynchronous, and the next one starts only from this callback, so uploads never overlap.
     */
    private void ossUpload(LocalMedia localMedia) {
        try {
            // 构造上传请求
            String picFileName = "pic/".concat(localMedia.getFileName());
            String picPath = localMedia.getCompressPath();
            PutObjectRequest put = new PutObjectRequest("example-bucket", picFileName, picPath);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // number and imageUrls grow together. With 3 pictures, number is 3 after the
                    // third success, which matches the data size, so the report is sent.
                    number++;
                    imageUrls.add(getImageUrl(picFileName));
                    if (mAdapter.getData().size() == number) {
                        startSumbit();
                    } else {
                        ossUpload(mAdapter.getData().get(number));
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    MyLog.d("ReportUpload", "onFailure ... "); // 请求失败
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        MyLog.d("ReportUpload", "onFailure ... clientExcepion = " + clientExcepion.toString());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        MyLog.d("ReportUpload", "ErrorCode = " + serviceException.getErrorCode());
                        MyLog.d("ReportUpload", "RawMessage = " + serviceException.getRawMessage());
                    }
                    // Progress is left as it was, so the next submit resumes with this same
                    // picture.
                    hideLoading();
                    ToastUtil.shortToast("图片上传失败,请重新上传");
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or queuing the request are only logged here.
            e.printStackTrace();
            MyLog.e("ReportUpload", e);

        }
    }

    private String getImageUrl(String picKey) {
        StringBuffer sbUrl = new StringBuffer();
        sbUrl.append("https:/").append("/").append("example-bucket")
                .append(".").append("oss-cn-shenzhen.aliyuncs.com").append("/").append(picKey);
        return OkHttpUtils.address(sbUrl.toString());
    }

    public void onAddPicClick() {
        closeInputMethod(this);
        // Passes the current selection and a limit of 5, which matches setSelectMax;
        // SelectPicCallBack is given the adapter.
        PictureSelectUtil.startSelectPic(this, 2, 5, mAdapter.getData(), new SelectPicCallBack(mAdapter));
    }

    /**
     * Previews every selected picture by its compressed path, starting at the tapped position.
     */
    @Override
    public void onItemClick(View view, int position) {
        //预览图片
        List<LocalMedia> localMedias = mAdapter.getData();
        ArrayList<String> previewImages = new ArrayList<>();
        for (LocalMedia media : localMedias) {
            previewImages.add(media.getCompressPath());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putStringArrayList("pictureUrls", previewImages);
        openActivity(PicturePreviewActivity.class, bundle);
    }
}
