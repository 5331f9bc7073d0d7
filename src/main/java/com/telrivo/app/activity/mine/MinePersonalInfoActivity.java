/*
 * Shows and edits the signed-in member's profile. On start it loads the member record into the
 * avatar, nickname, gender, birthday and tag rows, and separately fetches the upload credentials
 * an avatar upload needs. The gender and birthday pickers write into their rows and then call
 * updateMemberData, which reads gender, birthday and nickname back from the row texts and sends
 * all three together. Nickname and tag edits come back from other screens as EventBus messages
 * with codes 119 and 120. A picked avatar is shown at once and uploaded through the VOD client;
 * getAliyunAuth and the operation_state flag handle both creating that client and renewing its
 * credentials.
 */
package com.telrivo.app.activity.mine;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.telrivo.app.R;
import com.telrivo.app.api.AliyunApi;
import com.telrivo.app.api.LoginApi;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.MemberUseBean;
import com.telrivo.app.bean.MyInfoBean;
import com.telrivo.app.bean.UserTagBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.config.Constants;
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
import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.weight.ItemRectLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class MinePersonalInfoActivity extends BaseActivity {
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.iv_circle_header)
    CircleImageView iv_circle_header;

    @BindView(R.id.item_nick_name)
    ItemRectLayout item_nick_name;
    @BindView(R.id.item_sex)
    ItemRectLayout item_sex;
    @BindView(R.id.item_birthday)
    ItemRectLayout item_birthday;
    @BindView(R.id.item_tag)
    ItemRectLayout item_tag;

    /**
     * Built on the first gender tap and reused after that.
     */
    private OptionsPickerView pvOptions;
    /**
     * Built on the first birthday tap and reused, so its starting date is read from the row text
     * only once.
     */
    private TimePickerView timePickerView;
    /**
     * Gets the two gender labels when the picker is first built; the picked index maps back into
     * this list.
     */
    private ArrayList<String> sexItems = new ArrayList<>();
    //0--初始化上传客户端 非0--凭证过期后续传
    private int operation_state = 0;

    /**
     * Null until the first credential response arrives; startUploadToAliyun checks for that null
     * before queuing a file.
     */
    private VODUploadClientImpl uploader;

    /**
     * Set on every successful getAliyunAuth response. onUploadStarted reads its auth and address,
     * and it is already non-null there because the uploader is only created after this field is
     * assigned.
     */
    private AliyunAuthResponse aliyunAuthBean;//阿里云授权信息

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_personal_info;
    }

    @Override
    protected void initData() {
        // Registered first so that the nickname and tag events posted by screens opened from here
        // are received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initHeadView(headerView, getString(R.string.txt_personal_means));
        // The profile load and the credential request run independently, so the rows may fill
        // before or after the uploader exists.
        selectUserInfoById();
        getAliyunAuth();
        //友盟统计
        UMEventUtils.clickMyInformationEvent();
    }

    //点播上传初始化
    private void initVODUploadClient() {
        // Runs only from getAliyunAuth's success handler while operation_state is 0, so
        // aliyunAuthBean is already set when the callback below uses it.
        uploader = new VODUploadClientImpl(getApplicationContext());
        //设置服务区域
        uploader.setRegion(Constants.VOD_REGION);
        uploader.setRecordUploadProgressEnabled(Constants.VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        VODUploadCallback callback = new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                //上传成功的回调,info是UploadFileInfo类型
                MyLog.d("orin", "onUploadSucceed ------------------" + info.getFilePath());
                ToastUtil.shortToast("头像上传成功");
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                //上传失败的回调,info是UploadFileInfo类型
                //code为失败的错误码
                //message为失败的信息
                MyLog.d("orin", "onUploadFailed ----------code--------" + code + " message = " + message);
                ToastUtil.shortToast("头像上传失败，请重试");
            }

            // Logs an integer percentage: 512 of 2048 bytes gives 512*100/2048 = 25. Multiplying
            // before dividing keeps integer division from turning every partial value into 0.
            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                //上传进度回调,uploadedSize已上传的大小，totalSize为总大小，单位为字节
                MyLog.d("orin", "onUploadProgress ----------progress--------" + (uploadedSize * 100) / totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                //上传凭证超时的回调，重新获取凭证后调用resumeWithAuth
                MyLog.d("orin", "onUploadTokenExpired ------------------");
                // With the flag at 1, the next getAliyunAuth success resumes this upload with the
                // new auth instead of building a client. Nothing in this class sets the flag back
                // to 0.
                operation_state = 1;
                getAliyunAuth();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                //上传出错后开始重试
                MyLog.d("orin", "onUploadRetry ----------message--------" + message);
            }

            @Override
            public void onUploadRetryResume() {
                //上传错误的回调重试成功
                MyLog.d("orin", "onUploadRetryResume ------------------");
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                //开始上传的回调,info是UploadFileInfo类型
                //调用setUploadAuthAndAddress(info, uploadAuth, uploadAddress)方法设置上传凭证和地址
                MyLog.d("orin", "onUploadStarted ------------------");
                // Every file must have its auth and address set when it starts; both come from the
                // latest credential response.
                uploader.setUploadAuthAndAddress(info, aliyunAuthBean.getUploadAuth(), aliyunAuthBean.getUploadAddress());
            }
        };

        uploader.init(callback);
    }

    /**
     * 获取上传凭证和地址
     */
    private void getAliyunAuth() {
        // Only success is handled here. The response is stored, and then either the uploader is
        // built (operation_state 0) or a paused upload is resumed with the fresh auth (any other
        // value).
        OkHttpUtils.request(OkHttpUtils.createApi(AliyunApi.class).getUploadCredentialsAndAddress(""), new RespSuccessCallBack<AliyunAuthResponse>() {
            @Override
            protected void onCallSuccess(AliyunAuthResponse response) {
                aliyunAuthBean = response;
                MyLog.d("orin", aliyunAuthBean.toString());
                if (operation_state == 0) {
                    initVODUploadClient();
                } else {
                    uploader.resumeWithAuth(aliyunAuthBean.getUploadAuth());
                }
            }
        });
    }

    /**
     * 查看用户详情
     */
    public void selectUserInfoById() {
        // The member id comes from shared preferences and defaults to an empty string when none is
        // stored.
        String userId = SharePrefsUtils.getInstance().getString("user_id", "");
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById(userId), new RespSuccessCallBack<MyInfoBean>() {
            @Override
            protected void onCallSuccess(MyInfoBean myInfoBean) {
                if (null != myInfoBean) {
                    List<UserTagBean> userTagBeans = myInfoBean.getTags();
                    // Tag names are joined with '|' and no trailing separator, so tags A, B, C
                    // give A|B|C. A null or empty list sets the tag row to an empty string.
                    StringBuffer buffer = new StringBuffer();
                    if (userTagBeans != null && !userTagBeans.isEmpty()) {
                        int size = userTagBeans.size();
                        for (int i = 0; i < size; i++) {
                            buffer.append(userTagBeans.get(i).getTagName());
                            if (i != (size - 1)) {
                                buffer.append("|");
                            }
                        }
                    }
                    try {
                        item_tag.setItemTvRightTwo(buffer.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The nickname, gender and birthday rows are filled only when the nested
                    // member object is present; otherwise only the tag row changes.
                    MemberUseBean memberUseBean = myInfoBean.getMemberUser();
                    if (null != memberUseBean) {
                        initItemData(memberUseBean);
                    }
                } else {
                    ToastUtil.shortToast("服务返回数据为空");
                }
            }
        });
    }

    /**
     * A true gender flag is shown as 女 and false as 男, the same mapping updateMemberData uses when
     * it sends the value back. An exception part way through is printed, and the later rows keep
     * their old text.
     */
    private void initItemData(MemberUseBean memberUse) {
        try {
            //用户头像
            if (!isDestroy(MinePersonalInfoActivity.this)) {
                // Glide rejects loads for a destroyed activity, and this response can arrive after
                // the screen has closed, hence the isDestroy check. The default header image
                // covers both loading and a failed load.
                Glide.with(this).asBitmap().load(memberUse.getPhotoUrl()).error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header).into(iv_circle_header);
            }
            //用户昵称
            item_nick_name.setItemTvRightTwo(memberUse.getMemberNickname());
            //用户性别
            item_sex.setItemTvRight(memberUse.isGender() ? "女" : "男");
            //用户生日
            item_birthday.setItemTvRightTwo(memberUse.getBirthday());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.item_nick_name, R.id.item_sex, R.id.item_birthday, R.id.item_tag, R.id.iv_circle_header})
    public void onViewClick(View view) {
        // The nickname and tag rows open their edit screens with the current row text as an extra.
        // Their results come back through onEvent, not as activity results. Each handled click is
        // then reported to the analytics helper.
        switch (view.getId()) {
            case R.id.item_nick_name://修改昵称
                Bundle bundle = new Bundle();
                bundle.putString("intent_nick_name", item_nick_name.getTv_item_right_two().getText().toString());
                openActivity(ModifyNickNameActivity.class, bundle);
                break;
            case R.id.item_sex://选择性别
                showSexPickView();
                break;
            case R.id.iv_circle_header://用户头像
                setHeaderImage();
                break;
            case R.id.item_birthday://选择生日
                selectBirthday();
                break;
            case R.id.item_tag:
                Bundle bundle1 = new Bundle();
                bundle1.putString("intent_tags", item_tag.getTv_item_right_two().getText().toString());
                openActivity(ModifyTagActivity.class, bundle1);
                break;
        }
        UMEventUtils.clickCommonEvent(view);
    }

    private void showSexPickView() {
        try {
            // The initial selection is the index of the row's current text in sexItems and is
            // computed only on the first build; text other than the two labels gives index -1.
            if (null == pvOptions) {
                sexItems.add("男");
                sexItems.add("女");
                // The listener writes the chosen label into the row and then saves. The empty
                // message tells updateMemberData to keep the nickname row's text.
                pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        item_sex.setItemTvRight(sexItems.get(options1));
                        updateMemberData("");
                    }
                }).setTitleText("")
                        .setCancelColor(getResources().getColor(R.color.color_777777))
                        .setSubmitColor(getResources().getColor(R.color.color_ffcd2c))
                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setContentTextSize(20)
                        .setSelectOptions(sexItems.indexOf(item_sex.getTv_item_right().getText().toString()))
                        .build();
                pvOptions.setPicker(sexItems);//一级选择器
            }
            pvOptions.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    //筛选并获取生日信息
    private void selectBirthday() {
        try {
            if (null == timePickerView) {
                //控制时间范围
                Calendar startDate = Calendar.getInstance();
                // The range runs from 1 Jan 1900 to the current moment (endDate), so a future
                // birthday can't be picked. Calendar months are zero-based, so 0 is January.
                startDate.set(1900, 0, 1);
                Calendar selectedDate = Calendar.getInstance();
                String tv_birthday = item_birthday.getTv_item_right_two().getText().toString();
                if (TextUtils.isEmpty(tv_birthday)) {
                    selectedDate.set(1970, 0, 1);
                } else {
                    //重新设置选中时间
                    String[] dates = tv_birthday.split("-");
                    // The row text is expected as yyyy-MM-dd, and the month is reduced by one:
                    // 1995-07-20 becomes set(1995, 6, 20). A non-numeric part throws
                    // NumberFormatException, which is caught below; the picker stays null, so the
                    // next tap tries again.
                    selectedDate.set(Integer.parseInt(dates[0]), (Integer.parseInt(dates[1]) - 1), Integer.parseInt(dates[2]));
                }
                Calendar endDate = Calendar.getInstance();
                timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        String time = DateUtil.date2Str(date, "yyyy-MM-dd");
                        // The same yyyy-MM-dd format is written back, so the parse above can read
                        // it on a later build.
                        item_birthday.getTv_item_right_two().setText(time);
                        //友盟统计
                        UMEventUtils.clickMyBirthdayEvent();
                        updateMemberData("");
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                        .setCancelColor(getResources().getColor(R.color.color_777777))
                        .setSubmitColor(getResources().getColor(R.color.color_ffcd2c))
                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setContentSize(18)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate).build();
            }
            // With back-key cancelling turned off, the back key does not dismiss the picker.
            timePickerView.setKeyBackCancelable(false);
            timePickerView.show();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setHeaderImage() {
        //头像图片选择器
        PictureSelectUtil.startSelectPic(MinePersonalInfoActivity.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first selected item is used. Crop beats compression because the crop
                // check runs second and overwrites the path; the original path is used only when
                // both are empty.
                LocalMedia localMedia = result.get(0);
                String uplodPath = "";
                //是否压缩
                if (localMedia.isCompressed()) {
                    uplodPath = localMedia.getCompressPath();
                    MyLog.d("orin", "compressed path = " + uplodPath);

                }
                //是否裁剪
                if (localMedia.isCut()) {
                    uplodPath = localMedia.getCutPath();
                    MyLog.d("orin", "cut path = " + uplodPath);
                }
                //没有压缩或裁剪路径时使用原始路径
                if (TextUtils.isEmpty(uplodPath)) {
                    uplodPath = localMedia.getRealPath();
                    MyLog.d("orin", "real path = " + uplodPath);
                }
                // The local file is shown right away, whatever the upload later does; success or
                // failure is reported only by a toast from the upload callback.
                Glide.with(MinePersonalInfoActivity.this).load(uplodPath).into(iv_circle_header);
                //开始上传头像到阿里云
                startUploadToAliyun(uplodPath);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //上传头像到阿里云
    private void startUploadToAliyun(String imagePath) {
        //上传客户端尚未初始化时重新获取凭证
        if (uploader == null) {
            // Without an uploader, a new credential request is made and the chosen image is not
            // queued, so the user has to pick it again once the uploader exists.
            ToastUtil.shortToast("上传服务初始化中，请稍后重试");
            getAliyunAuth();
            return;
        }
        //点播上传
        uploader.addFile(imagePath, getVodInfo());
        // Starts the queue with the file just added; onUploadStarted then attaches the
        // credentials.
        uploader.start();//开始上传
    }

    private VodInfo getVodInfo() {
        // The same metadata is used for every avatar upload: category 0, processing on, no
        // watermark, an empty cover URL, two constant tags and priority 7.
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题-头像");
        vodInfo.setDesc("描述-圆形图片");
        vodInfo.setCateId(0);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl("");
        List<String> tagList = new ArrayList<>();
        // 文件标签
        tagList.add("标签--狗狗");
        tagList.add("标签--猫猫");
        vodInfo.setTags(tagList);
        vodInfo.setIsShowWaterMark(false);
        // 上传优先级
        vodInfo.setPriority(7);
        return vodInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Code 119 carries a new nickname and triggers a save; the nickname row changes only after
        // the server accepts it. Code 120 carries tag text and only updates the tag row, with no
        // request sent from this screen.
        if (event != null) {
            if (event.getCode() == 119) {//修改昵称
                UMEventUtils.clickMyNickNameEvent();
                updateMemberData(event.getMessage());
            } else if (event.getCode() == 120) {//修改标签
                UMEventUtils.clickMyTagEvent();
                item_tag.setItemTvRightTwo(event.getMessage());
            }
        }
    }

    /**
     * 用户修改值并一次性提交
     */
    private void updateMemberData(final String message) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Gender is sent as true only when the row reads exactly 女; any other text, including
        // empty, sends false.
        boolean isGender = TextUtils.equals(item_sex.getTv_item_right().getText().toString(), "女");
        paramsMap.put("birthday", item_birthday.getTv_item_right_two().getText().toString());
        paramsMap.put("gender", isGender);
        // An empty message means a picker made the change, so the current nickname row is sent.
        // Otherwise the nickname from the event is sent.
        if (TextUtils.isEmpty(message)) {
            paramsMap.put("memberNickname", item_nick_name.getTv_item_right_two().getText().toString());
        } else {
            paramsMap.put("memberNickname", message);
        }
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).updateById(OkHttpUtils.getRequestBody(paramsMap)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                // Only a nickname change updates a row after success; picker changes wrote their
                // rows before the request.
                if (TextUtils.isEmpty(message)) return;
                item_nick_name.setItemTvRightTwo(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus no longer delivers events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        PictureSelectUtil.clearCache(this);
    }
}
