/*
 * Sign-in screen offering SMS-code login and third-party platform login, each gated on the
 * agreement checkbox. SMS login validates the phone, requests a code and starts a 60-second resend
 * countdown. It then exchanges phone and code for a token kept in shared preferences, and
 * first-time users continue to PersonalInfoActivity. Third-party login takes the platform's
 * exported user JSON, from either a still-valid authorization or an authorization prompt, and
 * sends its userID to the server. An unregistered account is forwarded to BindPhoneActivity with
 * its profile fields. Static helpers open this screen with a welcome-text code, or clear the
 * stored session and reopen login by intent action.
 */
package com.telrivo.app.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.telrivo.app.R;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.LoginApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PhoneUtil;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.WindowUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity{

	@BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verfity_code)
    EditText etVerfityCode;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    /**
     * Countdown subscription from startTimer, disposed in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
	
	@Override
	protected void initData() {
		setWelcomeText();
	}

	private void setWelcomeText() {
		int resId;
		// The code is set by startActivityByNoLogin and is -1 when absent. Any value outside 0–7
		// falls to the default text; for example 2 selects tv_login_after_comment.
		int sourceFlag = getIntent().getIntExtra("type_go_login", -1);
		switch (sourceFlag) {
			case 0: resId = R.string.tv_login_find_more_wonderful; break;
			case 1: resId = R.string.tv_login_after_attention; break;
			case 2: resId = R.string.tv_login_after_comment; break;
			case 3: resId = R.string.tv_login_after_submit_feedback; break;
			case 4: resId = R.string.tv_login_after_pk; break;
			case 5: resId = R.string.tv_login_after_release_pic; break;
			case 6: resId = R.string.tv_login_after_release_video; break;
			case 7: resId = R.string.tv_login_after_see_friends; break;
			default: resId = R.string.tv_login_welcome; break;
		}
		tv_welcome.setText(resId);

	}

    @OnClick({R.id.iv_wx_login, R.id.iv_wb_login, R.id.iv_back, R.id.tv_get_sms, R.id.btn_login, R.id.iv_douyin_login, R.id.tv_usre_agreement, R.id.tv_privacy_policy})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any branch runs. This return, like every early
        // return below, also skips the click event reported at the end.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_wx_login:
               // The second argument is the source code sent to the server as userSource.
               // thirdPartyLogin also treats "2" specially when it reads profile fields.
               userThirdLogin(Wechat.NAME, "1");
                break;
            case R.id.iv_wb_login:
                userThirdLogin(SinaWeibo.NAME, "3");
                break;
            case R.id.iv_douyin_login:
                userThirdLogin(Douyin.NAME, "2");
                break;
            case R.id.iv_back:
            	// Clears the static flag before leaving, as onBackPressed does for the system back
            	// key.
            	resetClickLoginFlag();
                finish();
                break;
            case R.id.tv_get_sms:
                String mobilePhone  = etPhone.getText().toString().trim();
                if (checkBySendSms(mobilePhone)) {
                    return;
                }
                // The request goes out first and the countdown then runs its full length whatever
                // the result. The button stays disabled throughout.
                getSmsVerificationCode(mobilePhone);
                startTimer();
                break;
            case R.id.btn_login:
                String phone  = etPhone.getText().toString().trim();
                if (checkBySendSms(phone)) {
                    return;
                }
                String verificationCode = etVerfityCode.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.shortToast(getString(R.string.toast_input_sms_code));
                    return;
                }
                // The agreement checkbox is checked only after phone and code pass, so those
                // errors are shown first.
                if (!checkbox.isChecked()) {
                	ToastUtil.shortCenterToast(getString(R.string.toast_resd_user_and_company));
					return;
				}
                doLogin(phone, verificationCode);
                break;
            case R.id.tv_usre_agreement:
            	goWebViewActivity(1);
				break;
            case R.id.tv_privacy_policy:
				goWebViewActivity(2);
				break;
            default: break;
        }
        //友盟统计
        UMEventUtils.clickCommonEvent(view);
    }


    @Override
    public void onBackPressed() {
		resetClickLoginFlag();
        super.onBackPressed();
    }

	public static void resetClickLoginFlag() {
		LoginActivity.clicktoLoginFlag = -1;
	}

	/**
	 * 三方登录
	 */
	private void userThirdLogin(String platformName, final String type) {
        // Returns early if the agreement is unchecked, if the SDK does not know the platform
        // (silently), or if its client is not valid (with a toast for each platform).
        if (!checkbox.isChecked()) {
        	ToastUtil.shortToast(getString(R.string.toast_resd_user_and_company));
			return;
		}
    	Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            return;
        }
        if (!platform.isClientValid()) {
          if (TextUtils.equals(platformName, Wechat.NAME))  {
              ToastUtil.shortToast(getString(R.string.txt_wx_is_exist));
          } else if (TextUtils.equals(platformName, SinaWeibo.NAME)) {
              ToastUtil.shortToast(getString(R.string.txt_wb_is_exist));
          } else if (TextUtils.equals(platformName, Douyin.NAME)) {
              ToastUtil.shortToast(getString(R.string.txt_dy_is_exist));
          }
            return;
        }

        //判断app有无授权，如有就直接使用
		if (platform.isAuthValid()) {
			String userInfo = platform.getDb().exportData();  //导出用户信息JSON
			MyLog.d("myron", "isAuthValid exportData received");
			MyLog.d("myron", "isAuthValid userGender = " + platform.getDb().getUserGender() + ",userIcon = " + platform.getDb().getUserIcon());
			if (!TextUtils.isEmpty(userInfo)) {
				showLoading();
				// Loading is shown only on this direct path, and thirdPartyLogin hides it on every
				// outcome.
				platform.removeAccount(true);  //移除授权
				thirdPartyLogin(userInfo, type);
				return;
			}
		}

        // Reached only when no valid authorization with exported data exists. Each callback moves
        // to the UI thread through runOnUiThread. Only onComplete with non-empty exported data
        // continues to thirdPartyLogin; errors and cancellations are only logged.
        platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				runOnUiThread(() ->{
					if (platform.getDb() != null) {
						String userInfo = platform.getDb().exportData();  //导出用户信息JSON
						if (!TextUtils.isEmpty(userInfo)) {
							MyLog.d("myron", "onComplete exportData received");
							thirdPartyLogin(userInfo, type);
						}
					}
				});

			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				runOnUiThread(() -> {
					MyLog.d("myron", "onError throwable = " + throwable.getMessage());
				});
			}

			@Override
			public void onCancel(Platform platform, int i) {
				runOnUiThread(() -> {
					MyLog.d("myron", "onCancel  = ");
				});
			}
		});
		platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        cn.sharesdk.framework.ShareSDK.setActivity(LoginActivity.this);
		platform.showUser(null);   //请求授权并获取用户信息
   }


   /**
    * userSource is the platform code from userThirdLogin. A missing userID or malformed JSON
    * throws before any request, and the catch below then only hides the loading indicator.
    */
   private void thirdPartyLogin(String userInfo, final String userSource) {
		try {
            JSONObject obj = new JSONObject(userInfo);
            String userID = obj.getString("userID");
			OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).thirdPartyLogin(userID, userSource), new RespSuccessCallBack<LoginResponse>(){
                @Override
                protected void onCallSuccess(LoginResponse loginResponse) {
                	hideLoading();
					if (loginResponse != null) {
						// isLogin separates a registered account, whose token and ids are stored
						// before this screen closes, from an unregistered one that must bind a
						// phone.
						if (loginResponse.isLogin()) {
							String token = loginResponse.getToken();
							SharePrefsUtils.getInstance().putString("request_token", token);
							LoginResponse.MemberUser memberUser = loginResponse.getMemberUser();
							if (memberUser != null) {
								SharePrefsUtils.getInstance().putString("user_id", memberUser.getId());
								SharePrefsUtils.getInstance().putString("user_phone", memberUser.getPhoneNumber());
							}
							LoginActivity.this.finish();
						} else { //未登录进入绑定页面
							Bundle bundle = new Bundle();
							try {
								String sex, userImage;
								// For source "2" the avatar comes from "avatar" and sex is fixed
								// to "0", which BindPhoneActivity sends as gender false. Other
								// sources read "icon" and "gender". The bundle keys match those
								// BindPhoneActivity.initData reads.
								if(TextUtils.equals(userSource, "2")) {
									userImage = obj.getString("avatar");
									sex = "0";
								} else {
									userImage = obj.getString("icon");
									sex = obj.getString("gender");
								}
								bundle.putString("user_image_url", userImage);
								bundle.putString("user_sex", sex);
								bundle.putString("user_id", userID);
								bundle.putString("member_nick_name", obj.getString("nickname"));
								bundle.putString("login_source", userSource);
								openActivity(BindPhoneActivity.class, bundle);
							} catch (JSONException e1) {
								e1.printStackTrace();
								ToastUtil.shortToast("数据解析异常");
							}
						}
					} else {
						ToastUtil.shortToast("后台返回数据为空");
					}
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
					hideLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

   }

   /**
    * Type 1 opens the user agreement and any other value opens the privacy policy. Both pages sit
    * under the same base address.
    */
   private void goWebViewActivity(int type) {
	   	Bundle bundle = new Bundle();
	    String baseUrl = OkHttpUtils.address("https://www.app-site.example/hybrid/");
	    if (type == 1) {
	    	bundle.putString("web_view_title", "用户协议");
	    	bundle.putString("web_view_url",  baseUrl + "user-agreement.html");
		} else {
			bundle.putString("web_view_title", "隐私政策");
	    	bundle.putString("web_view_url", baseUrl + "privacy-policy.html");
		}
	    openActivity(WebViewActivity.class, bundle);
   }



	private boolean checkBySendSms(String phone) {
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.shortToast(getString(R.string.toast_input_phone));
			return true;
		}
		if (!PhoneUtil.isMobileExact(phone)) {
			ToastUtil.shortToast(getString(R.string.toast_input_correct_phone));
			return true;
		}
		return false;
	}
	
	 private void doLogin(String phone, String code) {
		 // The phone is saved before the request, so it stays stored even if login fails.
		 SharePrefsUtils.getInstance().putString("user_phone", phone);
		 closeInputMethod(this);
		 showLoading("登录中");
	     OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).doLogin(phone, code), new RespSuccessCallBack<LoginResponse>() {
					@Override
					protected void onCallSuccess(LoginResponse loginResponse) {
						hideLoading();
						if (loginResponse != null) {
							String token = loginResponse.getToken();
							SharePrefsUtils.getInstance().putString("request_token", token);
						 	LoginResponse.MemberUser memberUser = loginResponse.getMemberUser();
						 	if (memberUser != null) {
								String nickName = memberUser.getMemberNickname();
								SharePrefsUtils.getInstance().putString("member_nick_name", nickName);
								SharePrefsUtils.getInstance().putString("user_id", memberUser.getId());
								UMEventUtils.loginSuccessEvent("phone", memberUser.getId());
							}
						 	// New accounts go on to PersonalInfoActivity with this screen left
						 	// open underneath. Returning users get a toast and this screen closes.
						 	// A null response only hides the loading indicator.
						 	if (loginResponse.isInitialLogin()) {
						 		//新用户
						 		openActivity(PersonalInfoActivity.class);
							} else {
								//老用户,直接登录成功
								ToastUtil.shortToast(getString(R.string.toast_login_success));
								finish();
							}
						}
				 }

					@Override
					public void onFail(String error) {
						super.onFail(error);
						UMEventUtils.loginFailEvent(error, etPhone.getText().toString().trim());
						hideLoading();
					}
		 });
	}

    private void getSmsVerificationCode(String phone) {
    	showLoading("发送中");
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).sendLoginSmsVerificationCode(phone), new RespSuccessCallBack<String>(){
            @Override
            protected void onCallSuccess(String result) {
                hideLoading();
                UMEventUtils.sendSmsSuccessEvent(etPhone.getText().toString().trim());
                ToastUtil.shortCenterLongToast(getString(R.string.toast_send_sms_code_success));
            }

            @Override
            public void onFail(String error) {
                hideLoading();
                ToastUtil.shortToast(error);
                UMEventUtils.sendSmsFailEvent(etPhone.getText().toString().trim());
            }
        });
    }

    
	private void startTimer() {
        tvGetSms.setEnabled(false);
        // Emits 1 to 60 once a second, so the label reads 60 - second: 59 on the first tick and 0
        // on the sixtieth. Completion then re-enables the button, so no second timer can start
        // from a click while one runs.
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(second -> {
				tvGetSms.setText(String.format(getString(R.string.tv_repeat_send_mill), String.valueOf(60 - second)));
				tvGetSms.setTextColor(getResources().getColor(R.color.color_777777, getTheme()));
			}).doOnComplete(() -> {
				tvGetSms.setEnabled(true);
				tvGetSms.setText(getString(R.string.tv_repeat_send));
				tvGetSms.setTextColor(getResources().getColor(R.color.color_3E93FD, getTheme()));
			})
			.subscribe();

    }
    


    /**
     * Static and shared by all instances. resetClickLoginFlag sets it back to -1 when the user
     * leaves by either back control.
     */
    public static int clicktoLoginFlag = -1;
    //存在登录凭证时清除登录信息并重新打开登录界面
    public static void loginByIntent() {
        try {
        	MyLog.d("myron", "loginByIntent---");
			// Nothing happens unless a token is stored, so calls made after the session has been
			// cleared do nothing.
			String token = SharePrefsUtils.getInstance().getString("request_token", "");
			if (!TextUtils.isEmpty(token)) {
				MyLog.d("myron", "start open login ---");
				Intent intent = new Intent();
				intent.setAction("com.telrivo.login.action");
				// The login action is started from the most recent activity in ActivityList. If
				// there is none, requireNonNull throws and the catch swallows it, leaving the
				// session uncleared. The session keys are cleared only after the intent is sent
				// and existLogin has run.
				Objects.requireNonNull(ActivityList.getLastActivity()).startActivity(intent);
				ActivityList.existLogin();
				SharePrefsUtils.getInstance().putString("request_token", "");
				SharePrefsUtils.getInstance().putString("user_id", "");
				SharePrefsUtils.getInstance().putString("member_nick_name", "");
				SharePrefsUtils.getInstance().putString("user_image_url", "");
			}
		 } catch(Exception ex) {
        	ex.printStackTrace();
		 }
	}

	
	/**
	 * source becomes the type_go_login extra that setWelcomeText maps to a welcome string.
	 */
	public static void startActivityByNoLogin(Context context, int source) {
		Intent intent = new Intent(context, LoginActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type_go_login", source);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Hides the soft keyboard whenever the screen stops, for example when BindPhoneActivity or
		// the web view opens on top.
		WindowUtil.closeInputMethod(this);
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
