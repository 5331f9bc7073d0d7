/*
 * Moves the account to a new phone number in two steps: request an SMS code for the new number,
 * then submit the number with that code. Both buttons go through onBtnClick, and both first
 * validate the phone with checkBySendSms, which returns true when the input is rejected. Asking
 * for a code starts a 60-second countdown on the button and sends the request; submitting disables
 * the button until the server answers. A successful change blanks the stored token, user id,
 * nickname and avatar URL, then opens LoginActivity and closes this screen.
 */
package com.telrivo.app.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PhoneUtil;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 更换绑定的手机号
 */
public class UpdatePhoneActivity extends BaseTitleActivity {

    @BindView(R.id.et_phone) //手机号
            EditText et_phone;
    @BindView(R.id.et_verfity_code) //验证码
            EditText et_verfity_code;

    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("更换绑定手机号").showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_get_sms, R.id.btn_finish})
    public void onBtnClick(View v) {
        if (v.getId() == R.id.btn_finish) {
            // Disabled at once to block repeat submits; each early return below and the request's
            // success, failure and network-error callbacks turn it back on.
            v.setEnabled(false);
            String phone = et_phone.getText().toString();
            // A true result means the number was empty or not a valid mobile number, and the
            // matching toast has already been shown.
            if (checkBySendSms(phone)) {
                v.setEnabled(true);
                return;
            }

            String verfityCode = et_verfity_code.getText().toString();
            if (TextUtils.isEmpty(verfityCode)) {
                ToastUtil.shortToast("请输入验证码");
                v.setEnabled(true);
                return;
            }
            // Only codes shorter than six characters are rejected here; longer input still passes
            // this check.
            if (verfityCode.length() < 6) {
                ToastUtil.shortToast("请输入6位验证码");
                v.setEnabled(true);
                return;
            }
            //调用友盟统计
            UMEventUtils.clickCommonEvent(v);
            updateIphoneById(v, phone, verfityCode);


        } else if (v.getId() == R.id.tv_get_sms) {

            String phone = et_phone.getText().toString();

            if (checkBySendSms(phone)) {
                return;
            }
            //调用友盟统计
            UMEventUtils.clickCommonEvent(v);
            // The countdown starts at once, before and regardless of the result of the send
            // request.
            startTimer(v);
            sendSms(phone);
        }

    }

    //更换绑定的手机号
    private void updateIphoneById(View v, String iphone, String smsCode) {
        Map mapBody = new HashMap<>();
        mapBody.put("code", smsCode);
        // The account id is read from shared preferences; an empty string is sent when none is
        // stored.
        mapBody.put("id", SharePrefsUtils.getInstance().getString("user_id", ""));
        mapBody.put("newIphone", iphone);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).updateIphoneById(OkHttpUtils.getRequestBody(mapBody)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String result) {
                //更换手机号成功之后，需要退出登录
                SharePrefsUtils.getInstance().putString("request_token", "");
                SharePrefsUtils.getInstance().putString("user_id", "");
                SharePrefsUtils.getInstance().putString("member_nick_name", "");
                SharePrefsUtils.getInstance().putString("user_image_url", "");
                v.setEnabled(true);
                // Opens the login screen and finishes this one, since the stored session values
                // were just blanked.
                openActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onFail(String response) {
                super.onFail(response);
                v.setEnabled(true);
            }

            @Override
            public void onNetError() {
                super.onNetError();
                v.setEnabled(true);
            }
        });
    }

    private void sendSms(String phone) {
        //发送更换绑定的手机号验证码
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).sendNewIphoneSmsVerificationCode(phone), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String result) {
                ToastUtil.shortToast("已发送验证码");
            }
        });
    }

    /**
     * Returns true when the phone must be rejected: empty input, or input that
     * PhoneUtil.isMobileExact does not accept, each with its own toast; false means the number may
     * be used.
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

    private void startTimer(View v) {
        final TextView tv_get_sms = (TextView) v;
        // Stays disabled for the whole countdown, so this button cannot start a second timer over
        // the running one.
        tv_get_sms.setEnabled(false);
        // Emits 1 through 60, the first at once and then one per second, observed on the main
        // thread because each tick changes the view; the label shows 60 minus the value, reading
        // 59 on the first tick and 0 on the last, after which completion re-enables the button and
        // restores its text and colour.
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tv_get_sms.setText(String.format(getString(R.string.tv_repeat_send_mill), String.valueOf((60 - aLong))));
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from touching the views once the screen is gone; null when no code was
        // requested.
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
