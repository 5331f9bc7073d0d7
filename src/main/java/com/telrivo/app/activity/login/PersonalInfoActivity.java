/*
 * Profile setup screen. The user sets a nickname, a gender, a birthday and an avatar, and Finish
 * sends them to the server. If the update succeeds, the screen opens PersonalTagActivity and
 * closes itself. The avatar is shown from the local file at once and uploaded through Aliyun's VOD
 * upload client. That client is built only when the upload credentials request started in initData
 * succeeds, so a pick made before then shows a failure toast and asks for the credentials again.
 * aliyunAuthBean and operation_state are shared between the credentials callback and the upload
 * callbacks. When the token expires, the next credentials response resumes the paused upload
 * instead of building a new client.
 */
package com.telrivo.app.activity.login;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.telrivo.app.R;
import com.telrivo.app.api.AliyunApi;
import com.telrivo.app.api.LoginApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.config.Constants;
import com.telrivo.app.listener.EditTextWatcherImpl;
import com.telrivo.app.listener.OppositePersonalFilter;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.AliyunAuthResponse;
import com.telrivo.app.utils.DateUtil;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PictureSelectUtil;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.permission.PermissionUtil;
import com.telrivo.app.weight.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.iv_circle_header)
    CircleImageView iv_circle_header;
    @BindView(R.id.tv_select_man)
    TextView tv_select_man;
    @BindView(R.id.tv_select_girl)
    TextView tv_select_girl;
    @BindView(R.id.tv_select_birthday)
    TextView tv_select_birthday;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;

    /**
     * Null until the first credentials response arrives; startUploadToAliyun checks this before
     * queuing a file.
     */
    private VODUploadClientImpl uploader;
    //0-女  1-男
    private int selectIndex = 1;
    /**
     * Built on the first showTimePicker call and reused after that.
     */
    private TimePickerView timePickerView;
    //记录当前选择性别选项
    private int currentIndex = 1;

    /**
     * Holds the latest credentials; onUploadStarted reads the auth and address from it for each
     * file, and resumeWithAuth reads the new auth after expiry.
     */
    private AliyunAuthResponse aliyunAuthBean;
    /**
     * Set to 1 only by onUploadTokenExpired and never set back, so every later credentials
     * response resumes the existing uploader.
     */
    private int operation_state = 0;//0-表示首次进入 1-表示token失效
    /**
     * Set in the picker's select callback; until then updateMemberData sends an empty birthday,
     * whatever the text view shows.
     */
    private boolean isSelectBirth;//是否已经选择生日

    /**
     * Loaded from preferences in updateUIData with "" as the default, then compared with the edit
     * text when Finish is tapped.
     */
    private String memberNickname; //昵称，点击 完成 更新数据看看是否改变，改变了上传埋点

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        // The credentials request starts here, so the uploader is usually ready by the time the
        // user has picked an image.
        initHeadView(headerView, getString(R.string.txt_personal_info));
        updateUIData();
        getAliyunAuth();
    }

    private void updateUIData() {
        memberNickname = SharePrefsUtils.getInstance().getString("member_nick_name", "");
        et_nick_name.setText(memberNickname);
        // The filter's pattern covers ASCII letters, the CJK range U+4E00–U+9FA5, '_' and '|'; how
        // matches are applied is decided inside OppositePersonalFilter.
        et_nick_name.setFilters(new InputFilter[]{new OppositePersonalFilter("[a-zA-Z|\\u4e00-\\u9fa5_]+")});
        et_nick_name.addTextChangedListener(new EditTextWatcherImpl(20));
    }

    @OnClick({R.id.btn_finish, R.id.layout_birthday, R.id.rl_set_header_image, R.id.tv_select_man, R.id.tv_select_girl})
    public void onViewClick(View view) {
        // Dispatches on the view id; the analytics call after the switch runs for every bound
        // view, whichever branch is taken.
        switch (view.getId()) {
            case R.id.rl_set_header_image:
                setHeaderImage();
                break;
            case R.id.tv_select_man:
                // selectIndex must be set before changeTvSex, because that method compares
                // currentIndex with selectIndex, not with its argument. Example: currentIndex 1,
                // tap the 女 option, selectIndex becomes 0, the values differ and the UI updates; a
                // second tap finds both at 0 and returns.
                selectIndex = 1;
                changeTvSex(1);
                break;
            case R.id.tv_select_girl:
                selectIndex = 0;
                changeTvSex(0);
                break;
            case R.id.layout_birthday:
                showTimePicker();
                break;
            case R.id.btn_finish:
                updateMemberData();
                break;
        }

        UMEventUtils.clickCommonEvent(view);
    }

    private void doNext() {
        openActivity(PersonalTagActivity.class);
        // Finishing means Back from the tag screen does not return here.
        finish();
    }

    private void getAliyunAuth() {
        // Only success is handled here; if the request fails, aliyunAuthBean and uploader keep
        // their previous values.
        OkHttpUtils.request(OkHttpUtils.createApi(AliyunApi.class).getUploadCredentialsAndAddress(""), new RespSuccessCallBack<AliyunAuthResponse>() {
            @Override
            protected void onCallSuccess(AliyunAuthResponse resp) {
                aliyunAuthBean = resp;//存储用于重新设置token
                // In the resume branch uploader is already set, since operation_state becomes 1
                // only from the uploader's own expiry callback.
                if (operation_state == 0) {
                    initVODUploadClient();
                } else {
                    //进行token替换
                    uploader.resumeWithAuth(aliyunAuthBean.getUploadAuth());
                }
            }
        });
    }

    private void initVODUploadClient() {
        // Takes the application context, so the client does not hold a reference to this activity.
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.setRegion(Constants.VOD_REGION);
        //开启上传文件的进度记录功能
        uploader.setRecordUploadProgressEnabled(Constants.VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                MyLog.d("dev_user", "onUploadSucceed ------------------" + info.getFilePath());
                ToastUtil.shortToast("头像上传成功");
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                MyLog.d("dev_user", "onUploadFailed ----------code--------" + code + " message = " + message);
                ToastUtil.shortToast("头像上传失败，请重试");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Multiplying before dividing keeps the percentage in long integer math, e.g. 300
                // of 1000 bytes gives 300*100/1000 = 30, where 300/1000*100 would give 0.
                MyLog.d("dev_user", "onUploadProgress ----------progress--------" + uploadedSize * 100 / totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                MyLog.d("dev_user", "onUploadTokenExpired ------------------");
                // The state must be set before the request, so that its response resumes the
                // upload rather than building a second client.
                operation_state = 1;
                getAliyunAuth();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                MyLog.d("dev_user", "onUploadRetry ----------message--------" + message);
            }

            @Override
            public void onUploadRetryResume() {
                MyLog.d("dev_user", "onUploadRetryResume ------------------");
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                MyLog.d("dev_user", "onUploadStarted ------------------");
                // The credentials are attached to each file as it starts, taken from whatever
                // aliyunAuthBean holds at that moment.
                uploader.setUploadAuthAndAddress(info, aliyunAuthBean.getUploadAuth(), aliyunAuthBean.getUploadAddress());

            }
        };
        // init must run before addFile and start, which startUploadToAliyun calls later.
        uploader.init(callback);
    }

    private void setHeaderImage() {

        PermissionUtil
                .permission("android.permission-group.STORAGE", "android.permission-group.CAMERA")
                .callback(new PermissionUtil.SimpleCallback() {

                    @Override
                    public void onGranted() {
                        // The picker opens only after both permission groups are granted.
                        PictureSelectUtil.startSelectPic(PersonalInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                // Only the first picked item is used.
                                LocalMedia localMedia = list.get(0);
                                String cutPath = "";
                                // The checks run in order, so a cut path wins over a compressed
                                // one. The real path is used only when neither set a non-empty
                                // path. Example: a cropped but uncompressed image uses getCutPath;
                                // if that path is empty, getRealPath is used.
                                if (localMedia.isCompressed()) {
                                    cutPath = localMedia.getCompressPath();
                                    MyLog.d("dev_user", "compressed path = " + cutPath);

                                }
                                if (localMedia.isCut()) {
                                    cutPath = localMedia.getCutPath();
                                    MyLog.d("dev_user", "cut path = " + cutPath);

                                }
                                if (TextUtils.isEmpty(cutPath)) {
                                    cutPath = localMedia.getRealPath();
                                    MyLog.d("dev_user", "real path = " + cutPath);
                                }
                                File file = new File(cutPath);

                                // The preview loads from the local file right away and stays
                                // whether or not the upload later succeeds.
                                Glide.with(PersonalInfoActivity.this).load(file).into(iv_circle_header);
                                UMEventUtils.imageEditSmsEvent();
                                startUploadToAliyun(cutPath);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        // Both buttons only close the dialog; nothing asks for the permissions
                        // again.
                        new AlertDialog.Builder(PersonalInfoActivity.this)
                                .setTitle("提示")
                                .setMessage("您未开启存储或者摄像头权限")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                })
                .request();
    }

    private void startUploadToAliyun(String filePath) {

        // With no uploader yet, the picked image is not queued; credentials are requested again
        // and the user must pick the image once more.
        if (uploader == null) {
            ToastUtil.shortToast("头像上传失败，请重试");
            getAliyunAuth();
            return;
        }
        uploader.addFile(filePath, getVodInfo());
        uploader.start();

    }

    private VodInfo getVodInfo() {
        // A new VodInfo with the same fixed metadata is built for every upload.
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("个人-头像");
        vodInfo.setDesc("描述-个人圆形图片");
        vodInfo.setCateId(0);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("");
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    private void updateMemberData() {
        // The change event fires before the empty check, so clearing the nickname still sends it
        // even though the update is then rejected.
        if (!TextUtils.equals(et_nick_name.getText().toString(), memberNickname)) {
            UMEventUtils.selectUserNickEvent();
        }

        if (TextUtils.isEmpty(et_nick_name.getText().toString())) {
            ToastUtil.shortToast("请输入昵称");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // gender is true only when selectIndex is 0, the 女 option according to the field's
        // comment.
        boolean gender = selectIndex == 0 ? true : false;
        if (isSelectBirth) {
            params.put("birthday", tv_select_birthday.getText().toString());
        } else {
            params.put("birthday", "");
        }
        params.put("gender", gender);
        params.put("memberNickname", et_nick_name.getText().toString());
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).updateById(OkHttpUtils.getRequestBody(params)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String resp) {
                // The next screen opens only after the server accepts the update; onFail only
                // passes the message to the base callback, so a failure leaves the user on this
                // screen.
                doNext();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    private void showTimePicker() {
        // Closes the keyboard first, so it is not left over the picker.
        closeInputMethod(this);
        if (timePickerView == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months start at 0, so this is 1 January 1900. The end date is the moment
            // the picker is built, so the range runs from 1900-01-01 to that day.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Formats the chosen date as, e.g., 1995-03-07, the string updateMemberData
                    // later sends as the birthday.
                    String time = DateUtil.date2Str(date, "yyyy-MM-dd");
                    isSelectBirth = true;
                    tv_select_birthday.setText(time);
                    tv_select_birthday.setTextColor(ContextCompat.getColor(PersonalInfoActivity.this, R.color.color_333333));

                    UMEventUtils.selectBirthdayEvent();
                }
            }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)//是否显示为对齐样式
                    .setCancelColor(getResources().getColor(R.color.color_777777))//取消按钮颜色
                    .setSubmitColor(getResources().getColor(R.color.color_ffcd2c))//确定按钮颜色
                    .setTextColorCenter(getResources().getColor(R.color.color_333333))//设置选中项的颜色
                    .setContentSize(18)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        // The Back key does not close the picker; the user must use its buttons.
        timePickerView.setKeyBackCancelable(false);
        timePickerView.show();//弹出时间选择器
    }

    private void changeTvSex(int index) {
        // Returns early when the tapped option is already the shown one, so the sex event fires
        // only on an actual change.
        if (currentIndex == selectIndex) {
            return;
        }

        UMEventUtils.selectSexEvent();

        Drawable drawable_men = null;
        Drawable drawable_girl = null;
        if (Build.VERSION.SDK_INT >= 21) {
            // drawable_men always holds the selected icon and drawable_girl the unselected one,
            // whichever option is chosen.
            drawable_men = getResources().getDrawable(R.mipmap.ic_gou_selected, getTheme());
        }
        // setCompoundDrawables uses the drawable's existing bounds, so each icon is given its
        // minimum size here first.
        drawable_men.setBounds(0, 0, drawable_men.getMinimumWidth(), drawable_men.getMinimumHeight());

        if (Build.VERSION.SDK_INT >= 21) {
            drawable_girl = getResources().getDrawable(R.mipmap.ic_not_gou_select, getTheme());
        }
        drawable_girl.setBounds(0, 0, drawable_girl.getMinimumWidth(), drawable_girl.getMinimumHeight());
        // The chosen option gets dark text and the selected icon, and the other option gets grey
        // text and the unselected icon.
        if (index == 1) {//男
            tv_select_man.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_select_man.setCompoundDrawables(drawable_men, null, null, null);

            tv_select_girl.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
            tv_select_girl.setCompoundDrawables(drawable_girl, null, null, null);
        } else {//girl
            tv_select_man.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
            tv_select_man.setCompoundDrawables(drawable_girl, null, null, null);

            tv_select_girl.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_select_girl.setCompoundDrawables(drawable_men, null, null, null);
        }
        // Records what is now shown, which is what the early return above compares against.
        currentIndex = selectIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image picker's cached files when the screen is destroyed.
        PictureSelectUtil.clearCache(this);
    }
}
