/*
 * Checks that the user controls the phone number already bound before allowing a change. It shows
 * the stored number and, on request, sends an SMS code to it while the send label counts down. It
 * then checks the entered code with the server; on success it opens UpdatePhoneActivity and closes
 * itself. The countdown subscription is kept so onDestroy can stop it.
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

import java.util.concurrent.TimeUnit;

public class CheckAlreadyPhoneActivity extends BaseTitleActivity {

    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_verfity_code)
    EditText et_verfity_code;

    /**
     * Read from shared preferences in initData and reused by sendSms.
     */
    private String userPhone;
    /**
     * Holds only the latest countdown; the send label stays disabled while one runs, so the UI
     * cannot start a second one.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_already_phone);
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("已绑定手机号验证").
                showBackButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        userPhone = SharePrefsUtils.getInstance().getString("user_phone", "");
        // Displays the number as returned by PhoneUtil.changePhone, while userPhone keeps the
        // stored value for sending.
        et_phone.setText(PhoneUtil.changePhone(userPhone));
    }

    @OnClick({R.id.btn_finish, R.id.tv_get_sms})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.btn_finish) {
            // Disabling first blocks a second submit while the check runs; each exit path below
            // re-enables it.
            view.setEnabled(false);
            String smsCode = et_verfity_code.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.shortToast("请输入验证码");
                view.setEnabled(true);
                return;
            } else if (smsCode.length() < 6) {
                ToastUtil.shortToast("请输入6位验证码");
                view.setEnabled(true);
                return;
            }
            UMEventUtils.clickCommonEvent(view);
            checkInformationSmsVerificationCode(view, smsCode);

        } else if (view.getId() == R.id.tv_get_sms) {
            UMEventUtils.clickCommonEvent(view);
            // The countdown starts before the request, so it runs even if sending fails.
            startTimer(view);
            sendSms();
        }
    }

    private void checkInformationSmsVerificationCode(View view, String smsCode) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).checkInformationSmsVerificationCode(smsCode), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String result) {
                // Re-enabled on each server outcome so the user can retry.
                view.setEnabled(true);
                openActivity(UpdatePhoneActivity.class);
                finish();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.setEnabled(true);
            }

            @Override
            public void onNetError() {
                super.onNetError();
                view.setEnabled(true);
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startTimer(View v) {
        TextView tv_get_sms = (TextView) v;
        tv_get_sms.setEnabled(false);

        // Emits 1 through 60, the first at once and then one per second. The label shows 60 minus
        // the value, so it counts from 59 down to 0, and completion re-enables the label about 59
        // seconds after the tap.
        disposable = Flowable.intervalRange(1, 60L, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tv_get_sms.setText(String.format(getString(R.string.tv_repeat_send_mill),
                                String.valueOf(60L - aLong)));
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

    // 发送验证码
    private void sendSms() {
        // Only success is handled here; failures go to RespSuccessCallBack's own handling.
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).sendInformationSmsVerificationCode(userPhone), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String result) {
                ToastUtil.shortToast("已发送验证码");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks from updating the label after the screen is destroyed.
        if (disposable != null)
            disposable.dispose();
    }
}
