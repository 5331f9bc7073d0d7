/*
 * Covers the refusals and error paths of the account flows. These include input checks on login,
 * registration, profile and phone change, server rejections such as a wrong code or a taken phone,
 * a stale token, and the web bridge's host check. It reuses AccountJobsTest's static helpers and
 * the same setUp reset. Every test uses its own numbers in the 1370902 range.
 */
package com.telrivo.app.account;

import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.account.AccountJobsTest.click;
import static com.telrivo.app.account.AccountJobsTest.prefs;
import static com.telrivo.app.account.AccountJobsTest.resetFastClick;
import static com.telrivo.app.account.AccountJobsTest.text;
import static com.telrivo.app.account.AccountJobsTest.toast;
import static com.telrivo.app.account.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import backend.Backend;

import cn.sharesdk.framework.Platform;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.login.PersonalInfoActivity;
import com.telrivo.app.activity.login.RegisterActivity;
import com.telrivo.app.activity.msg.MessageSetActivity;
import com.telrivo.app.activity.setting.CheckAlreadyPhoneActivity;
import com.telrivo.app.activity.setting.UpdatePhoneActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.utils.ActivityList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        ActivityList.getList().clear();
        LoginActivity.resetClickLoginFlag();
        Platform.clientInstalled = false;
    }

    @Test
    public void loginRefusesMissingFieldsAndWrongCodeThenNewUserGetsProfile() {
        String phone = "13709020001";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A login opened directly, not from the mine tab, shows the plain welcome text.
        assertEquals(login.getString(R.string.tv_login_welcome), text(login, R.id.tv_welcome));
        // Checks run in order before any request: missing phone, phone format, missing code, then
        // agreement.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.toast_input_phone), toast());
        // A ten-digit number starting with 2 fails the format check. The code button stays enabled
        // because no countdown started.
        type(login, R.id.et_phone, "2370902000");
        click(login, R.id.tv_get_sms);
        assertEquals(login.getString(R.string.toast_input_correct_phone), toast());
        assertTrue(login.findViewById(R.id.tv_get_sms).isEnabled());
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.toast_input_sms_code), toast());
        click(login, R.id.tv_get_sms);
        waitUntil(() -> Backend.lastSmsCode(phone) != null);
        // Picks a six-digit code that is certain to differ from the real one.
        String wrong = Backend.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        type(login, R.id.et_verfity_code, wrong);
        click(login, R.id.btn_login);
        // An unchecked agreement is refused locally, before the wrong code ever reaches the
        // server.
        assertEquals(login.getString(R.string.toast_resd_user_and_company), toast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_login);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A server refusal leaves the screen open and stores nothing.
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("request_token", ""));
        assertEquals("", prefs().getString("user_id", ""));

        // The right code then logs in; a new user is sent to the profile screen.
        type(login, R.id.et_verfity_code, Backend.lastSmsCode(phone));
        click(login, R.id.btn_login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getString("request_token", "").isEmpty());
    }

    @Test
    public void thirdPartyLoginNeedsAgreementAndClient() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement is checked before the client is.
        click(login, R.id.iv_wx_login);
        assertEquals(login.getString(R.string.toast_resd_user_and_company), toast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // With the agreement accepted but the client not installed, as setUp leaves it, the button
        // only shows a toast and starts nothing.
        click(login, R.id.iv_douyin_login);
        assertEquals(login.getString(R.string.txt_dy_is_exist), toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void staleTokenOpensLoginAndClearsAccount() {
        AppTestSupport.login("13709020003");
        // A token the server rejects: the request made when this screen opens should clear the
        // account and start login through an action the manifest resolves to LoginActivity.
        prefs().putString("request_token", "stale");
        Activity messages = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        waitUntil(() -> prefs().getString("request_token", "").isEmpty());
        assertEquals("", prefs().getString("user_id", ""));
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals("com.telrivo.login.action", intent.getAction());
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void registeredPhoneCannotRegisterAgain() {
        AppTestSupport.login("13709020004");
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // AppTestSupport.login already registered this phone, so asking for a registration code is
        // refused.
        type(register, R.id.et_phone, "13709020004");
        click(register, R.id.tv_get_sms);
        waitUntil(() -> "该手机号已注册".equals(toast()));
    }

    @Test
    public void nicknameFilterLengthAndEmpty() {
        AppTestSupport.login("13709020005");
        Activity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // An empty nickname is refused and the screen stays open.
        type(info, R.id.et_nick_name, "");
        click(info, R.id.btn_finish);
        assertEquals("请输入昵称", toast());
        assertFalse(info.isFinishing());
        // The nickname filter rejects a special character, clearing the field and showing a toast.
        type(info, R.id.et_nick_name, "猫!");
        assertEquals("", text(info, R.id.et_nick_name));
        assertEquals("昵称含有特殊字符，请重新输入！", toast());
        // 26 letters are cut to the first 20.
        type(info, R.id.et_nick_name, "abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrst", text(info, R.id.et_nick_name));
    }

    @Test
    public void phoneChangeRefusesBadCodesAndTakenPhone() throws Exception {
        // This first login only makes 13709020016 a taken phone for the last check; the test then
        // runs as phone.
        AppTestSupport.login("13709020016");
        String phone = "13709020006";
        AppTestSupport.login(phone);
        Activity check = Robolectric.buildActivity(CheckAlreadyPhoneActivity.class).setup().get();
        // No code, then a three-digit code, are both refused before any request; six digits are
        // required.
        click(check, R.id.btn_finish);
        assertEquals("请输入验证码", toast());
        type(check, R.id.et_verfity_code, "123");
        click(check, R.id.btn_finish);
        assertEquals("请输入6位验证码", toast());
        click(check, R.id.tv_get_sms);
        waitUntil(() -> Backend.lastSmsCode(phone) != null);
        type(check, R.id.et_verfity_code, Backend.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        click(check, R.id.btn_finish);
        waitUntil(() -> "验证码错误".equals(toast()));
        // After a server refusal the finish button is enabled again for another try.
        assertTrue(check.findViewById(R.id.btn_finish).isEnabled());
        assertFalse(check.isFinishing());

        Activity update = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        // Seven digits fail the phone format check.
        type(update, R.id.et_phone, "1370902");
        click(update, R.id.tv_get_sms);
        assertEquals("请输入正确的手机号", toast());
        // Binding a phone that another account already uses is refused by the server.
        type(update, R.id.et_phone, "13709020016");
        click(update, R.id.tv_get_sms);
        waitUntil(() -> "该手机号已被绑定".equals(toast()));
    }

    @Test
    public void bridgeIgnoresOtherHosts() {
        AppTestSupport.login("13709020007");
        Intent intent = new Intent().putExtra("web_view_title", "外部").putExtra("web_view_url", "https://other.example/page.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        android.webkit.WebView page = AccountJobsTest.findWebView(web.findViewById(R.id.layout_root));
        // The page reports a host other than the server's, so both bridge calls below must start
        // nothing.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://other.example/page.html", null);
        resetFastClick();
        web.goToUserDetails("1");
        web.goToWinningDetails("7");
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
