/*
 * Registration screen where the user enters a phone number, asks for an SMS code and submits both
 * to create an account. onClick validates the input and either calls registeredUser or requests a
 * code and starts a countdown on the SMS button. A successful registration stores the token and
 * member fields in SharePrefsUtils and then opens PersonalInfoActivity or MainActivity, depending
 * on isInitialLogin. The countdown subscription is kept in disposable so that onDestroy can stop
 * it.
 */
package com.telrivo.app.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.api.LoginApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PhoneUtil;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.WindowUtil;
import com.telrivo.app.weight.HeaderView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verfity_code)
    EditText et_verfity_code;
    @BindView(R.id.tv_get_sms)
    TextView tv_get_sms;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Holds the countdown started by startTimer and is replaced on each start. Disposing it in
     * onDestroy stops the per-second ticks from touching views after the screen is gone.
     */
    private Disposable disposable;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        initHeadViw();
    }

    /**
     * Sets up the header with a close icon whose listener finishes the activity, so closing
     * returns to whatever screen opened this one.
     */
    private void initHeadViw() {
        headerView.setLeftImageView(R.mipmap.ic_menu_close, true);
        headerView.setTvTitle(null, false);
        headerView.setRightTextView(getString(R.string.txt_register_account), false);
        headerView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Handles both the submit and the SMS button. Each failed check shows a toast and returns
     * early, which also skips the UMEventUtils event at the end, so only clicks that pass
     * validation are reported.
     */
    @OnClick({R.id.btn_login, R.id.tv_get_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortToast("请输入手机号");
                    return;
                }
                // Runs only after the empty check, so a blank field gets the first toast rather
                // than the format toast.
                if (!PhoneUtil.isMobileExact(phone)) {
                    ToastUtil.shortToast("请输入正确的手机号");
                    return;
                }
                String verfity_code = et_verfity_code.getText().toString().trim();
                if (TextUtils.isEmpty(verfity_code)) {
                    ToastUtil.shortToast("请输入验证码");
                    return;
                }
                // The agreement checkbox is checked last, so the user only hears about it once the
                // phone number and code are valid.
                if (!checkbox.isChecked()) {
                    ToastUtil.shortToast("请选择用户协议和隐私政策");
                    return;
                }
                registeredUser(phone, verfity_code);
                break;

            case R.id.tv_get_sms:
                String tel = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.shortToast("请输入手机号");
                    return;
                }
                if (!PhoneUtil.isMobileExact(tel)) {
                    ToastUtil.shortToast("请输入正确的手机号");
                    return;
                }
                // The code request and the countdown start together without waiting for the
                // response. The button is disabled at once, so repeated taps cannot start
                // overlapping timers.
                getRegisteredSmsVerificationCode(tel);
                startTimer();
                break;
        }
        UMEventUtils.clickCommonEvent(view);

    }

    /**
     * Submits the phone number and code. Nothing happens on screen unless the callback gets
     * non-null data, so a null body leaves the user on this page.
     */
    private void registeredUser(String phone, String verfity_code) {
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).registeredUser(phone, verfity_code), new
                RespSuccessCallBack<LoginResponse>() {
                    @Override
                    protected void onCallSuccess(LoginResponse data) {
                        if (data != null) {
                            String tokenString = data.getToken();
                            // The token is stored even when it is null. Member fields are written
                            // only when getMemberUser returns an object.
                            SharePrefsUtils.getInstance().putString("request_token", tokenString);
                            LoginResponse.MemberUser userInfo = data.getMemberUser();
                            if (userInfo != null) {
                                String nickName = userInfo.getMemberNickname();
                                SharePrefsUtils.getInstance().putString("member_nick_name", nickName);
                                SharePrefsUtils.getInstance().putString("user_phone", userInfo.getPhoneNumber());
                                SharePrefsUtils.getInstance().putString("user_id", userInfo.getId());
                            }
                            // A first login goes to the profile-completion screen; otherwise it
                            // goes straight to the main screen.
                            if (data.isInitialLogin()) {
                                //第1次登录 去完善资料
                                openActivity(PersonalInfoActivity.class);
                            } else {
                                //已经有资料了 去主界面
                                openActivity(MainActivity.class);
                            }
                        }
                    }
                });
    }

    //获取验证码
    private void getRegisteredSmsVerificationCode(String phoneNumber) {
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).getRegisteredSmsVerificationCode(phoneNumber), new
                RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String data) {
                        ToastUtil.shortCenterLongToast("已发送验证码");
                    }
                });
    }

    /**
     * Emits the values 1 to 60: the first comes immediately and then one per second, so the
     * countdown lasts about 59 seconds. The label shows 60 minus the value, for example 1 gives 59
     * and 60 gives 0, after which completion re-enables the button.
     */
    private void startTimer() {
        tv_get_sms.setEnabled(false);
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long countdown = 60 - aLong;
                        tv_get_sms.setText(String.format(getString(R.string.tv_repeat_send_mill), String.valueOf(countdown)));
                        tv_get_sms.setTextColor(getResources().getColor(R.color.color_777777));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tv_get_sms.setEnabled(true);
                        tv_get_sms.setText(getString(R.string.tv_repeat_send));
                        tv_get_sms.setTextColor(getResources().getColor(R.color.color_3E93FD));
                    }
                })
                .subscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard and then stops any running countdown, so the timer callbacks
        // don't touch this activity's views after it is destroyed.
        WindowUtil.closeInputMethod(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
