/*
 * Completes a third-party sign-up by binding a phone number. The sign-in screen passes the
 * platform user's id, avatar, sex, nickname and source code as intent extras, and initData copies
 * them into fields. The user requests an SMS code, which starts a 60-second countdown on the
 * resend button, then submits phone and code. doLogin sends these together with the stored extras
 * as a registration request. On success the token and ids go to shared preferences, the main
 * screen opens and this one closes.
 */
package com.telrivo.app.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.api.LoginApi;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PhoneUtil;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseTitleActivity {


    /**
     * Filled once in initData and sent unchanged in the registration body. Each is null if the
     * intent has no extras, or an empty string if only its own key is missing.
     */
    private String sourceOpenId;
    private String nickname;
    private String photoUrl;
    private String gender;
    private String userSource;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_verfity_code) EditText et_verfity_code;
    @BindView(R.id.tv_get_sms) TextView tv_get_sms;
    /**
     * Countdown subscription from startTimer, disposed in onDestroy.
     */
    private Disposable disposable;

    @OnClick({R.id.btn_next, R.id.tv_get_sms})
    public void onBtnClick(View view) {
        // Both branches validate the phone first. A failed check returns early, so the click event
        // at the end is reported only for clicks that pass validation.
        switch (view.getId()) {
            case R.id.btn_next:
                String phone  = et_phone.getText().toString().trim();
                if (checkBySendSms(phone)) {
                    return;
                }
                String verificationCode = et_verfity_code.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.shortToast("请输入验证码");
                    return;
                }
                closeInputMethod(this);
                doLogin(phone, verificationCode);
                break;
            case R.id.tv_get_sms:
                String mobilePhone  = et_phone.getText().toString().trim();
                if (checkBySendSms(mobilePhone)) {
                    return;
                }
                // The countdown starts before the request is sent and runs its full length
                // whatever the result. The button stays disabled meanwhile, so this branch cannot
                // start a second timer.
                startTimer();
                getSmsVerificationCode(mobilePhone);
                break;

        }

        UMEventUtils.clickCommonEvent(view);
    }
    /**
     * Returns true when the phone is empty or rejected by PhoneUtil.isMobileExact, after showing a
     * toast, so callers stop on true.
     */
    private boolean checkBySendSms(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortToast("请输入手机号");
            return true;
        }
        if (!PhoneUtil.isMobileExact(phone)) {
            ToastUtil.shortToast("请输入正确的手机号");
            return true;
        }
        return false;
    }


    /**
     * The loading indicator is hidden on both success and failure. The phone reported with each
     * event is read again from the field at callback time.
     */
    private void getSmsVerificationCode(String mobilePhone) {
        showLoading();
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).sendLoginSmsVerificationCode(mobilePhone), new RespSuccessCallBack<String>(){
            @Override
            protected void onCallSuccess(String result) {
                hideLoading();
                UMEventUtils.sendSmsSuccessEvent(et_phone.getText().toString().trim());
                ToastUtil.shortCenterLongToast("已发送验证码");
            }

            @Override
            public void onFail(String error) {
                hideLoading();
                ToastUtil.shortToast(error);
                UMEventUtils.sendSmsFailEvent(et_phone.getText().toString().trim());
            }
        });
    }


    /**
     * intervalRange(1, 60, 0, 1, SECONDS) emits 1 through 60, one per second, starting at once.
     * The label therefore shows 60 - second: 59 on the first tick down to 0 on the last.
     * Completion re-enables the button and restores its resend text and colour.
     */
    private void startTimer() {
         tv_get_sms.setEnabled(false);
         disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(second -> {
                    tv_get_sms.setText(String.format(getString(R.string.tv_repeat_send_mill), String.valueOf(60 - second)));
                    if (Build.VERSION.SDK_INT >= 23) {
                        // The theme-aware getColor overload exists only from API 23, so older
                        // devices keep the current text colour.
                        tv_get_sms.setTextColor(getResources().getColor(R.color.color_777777, getTheme()));
                    }

                })
                .doOnComplete(() -> {
                    tv_get_sms.setEnabled(true);
                    tv_get_sms.setText(getString(R.string.tv_repeat_send));
                    if (Build.VERSION.SDK_INT >= 23) {
                        tv_get_sms.setTextColor(getResources().getColor(R.color.color_3E93FD, getTheme()));
                    }
                })
                .subscribe();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("绑定手机号").showBackButton(v -> {finish();});
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        try {
            // getExtras() returns null when no extras were passed. That throws here and is caught,
            // leaving all five fields null.
            sourceOpenId = getIntent().getExtras().getString("user_id", "");
            photoUrl = getIntent().getExtras().getString("user_image_url", "");
            nickname = getIntent().getExtras().getString("member_nick_name", "");
            gender = getIntent().getExtras().getString("user_sex", "");
            userSource = getIntent().getExtras().getString("login_source", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doLogin(String phone, String verificationCode) {
        Map<String, Object> params = new HashMap<>(10);
        params.put("birthday", "");
        params.put("code", verificationCode);
        // Sent as a boolean: false only when sex is exactly "0", and true for any other value,
        // including empty or null.
        params.put("gender", !TextUtils.equals(gender, "0"));
        params.put("memberNickname", nickname);
        params.put("phoneNumber", phone);
        params.put("photoUrl", photoUrl);
        params.put("sourceOpenId", sourceOpenId);
        params.put("userSource", userSource);
        // onCallSuccess does nothing when the response is null, so the user stays on this screen.
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).thirdPartyRegister(OkHttpUtils.getRequestBody(params)),
                new RespSuccessCallBack<LoginResponse>() {
            @Override
            protected void onCallSuccess(LoginResponse loginResponse) {
                if (loginResponse != null) {
                    String token = loginResponse.getToken();
                    // The token and user id stored here are the keys that
                    // LoginActivity.loginByIntent checks and clears.
                    SharePrefsUtils.getInstance().putString("request_token", token);
                    LoginResponse.MemberUser memberUser = loginResponse.getMemberUser();
                    if (memberUser != null) {
                        SharePrefsUtils.getInstance().putString("user_id", memberUser.getId());
                        SharePrefsUtils.getInstance().putString("user_phone", memberUser.getPhoneNumber());
                        //友盟登录统计
                        UMEventUtils.loginSuccessEvent("phone", memberUser.getId());
                    }
                    ToastUtil.shortToast("登录成功");
                    openActivity(MainActivity.class);
                    finish();
                }
            }

            @Override
            public void onFail(String error) {
                // After super.onFail runs, the failure is reported with the phone currently in the
                // field.
                super.onFail(error);
                UMEventUtils.loginFailEvent(error, et_phone.getText().toString().trim());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot update views after destruction. The field is null if no
        // code was requested.
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
