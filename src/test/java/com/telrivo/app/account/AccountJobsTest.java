/*
 * Drives the account flows end to end through the real activities against the local Backend: SMS
 * login, third-party login with phone binding, registration, first-login profile and tags,
 * settings pages, update download, logout, phone change, the web bridge and push binding. Tests
 * log in through AppTestSupport or the UI, and read SMS codes back with Backend.lastSmsCode. They
 * check both the activity each step starts and what ends up in SharePrefsUtils or on the server.
 * Every test uses a different phone number, so no two share an account. The static helpers at the
 * end are also used by AccountRulesTest.
 */
package com.telrivo.app.account;

import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.BindPhoneActivity;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.login.PersonalInfoActivity;
import com.telrivo.app.activity.login.PersonalTagActivity;
import com.telrivo.app.activity.login.RegisterActivity;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.activity.mine.SettingActivity;
import com.telrivo.app.activity.msg.MessageSetActivity;
import com.telrivo.app.activity.setting.AboutMineActivity;
import com.telrivo.app.activity.setting.CheckAlreadyPhoneActivity;
import com.telrivo.app.activity.setting.UpdatePhoneActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.bean.MemberUseBean;
import com.telrivo.app.bean.PushSettingBean;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.weight.ItemRectLayout;
import com.telrivo.app.weight.MsgPushSettingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The account and settings jobs, each run from where the program opens it against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Backend is started in every setUp, and the app is pointed at it before any activity is
        // built.
        AppTestSupport.startBackend();
        // Static state persists between tests in one JVM, so the activity list, LoginActivity's
        // return flag and the client-installed switch are reset here.
        ActivityList.getList().clear();
        LoginActivity.resetClickLoginFlag();
        // Client not installed by default; the third-party login test switches it on for itself.
        Platform.clientInstalled = false;
    }

    @Test
    public void smsLoginFromMineTabComesBackToMine() throws Exception {
        String phone = "13709010001";
        // Logs in once so the account exists and its id is known for the final check.
        String userId = AppTestSupport.login(phone).getMemberUser().getId();
        // Clearing the token makes the launch treat the user as logged out, so tapping the mine
        // tab opens login.
        prefs().putString("request_token", "");
        Activity main = AppTestSupport.launchReturning();
        click(main, R.id.tv_mine);
        Activity login = openStarted(main);
        // Login opened from the mine tab shows a different welcome text than a plain login screen.
        assertEquals(main.getString(R.string.tv_login_find_more_wonderful), text(login, R.id.tv_welcome));
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_get_sms);
        // The code request is asynchronous, so wait for the success toast; by then the countdown
        // has started.
        waitUntil(() -> login.getString(R.string.toast_send_sms_code_success).equals(toast()));
        assertFalse(login.findViewById(R.id.tv_get_sms).isEnabled());
        // While the countdown runs, the button shows a digit count ahead of a fixed suffix.
        assertTrue(text(login, R.id.tv_get_sms).matches("\\d+秒后重新发送"));
        // The real code is read from Backend for this phone.
        type(login, R.id.et_verfity_code, Backend.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_login);
        // Finishing the activity is the sign that the login round-trip completed.
        waitUntil(login::isFinishing);
        assertEquals(login.getString(R.string.toast_login_success), toast());
        assertEquals(userId, prefs().getString("user_id", ""));
        // The default nickname is expected to end in the phone's last four digits: 13709010001
        // gives 0001.
        assertEquals("用户0001", prefs().getString("member_nick_name", ""));
        assertFalse(prefs().getString("request_token", "").isEmpty());
        // Resuming main by hand replays its return to the front after login closes. It should then
        // select the mine tab and set the return flag back to -1.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(main.findViewById(R.id.tv_mine).isSelected());
        assertEquals(-1, LoginActivity.clicktoLoginFlag);
    }

    @Test
    public void thirdPartyLoginBindsPhoneThenLogsStraightIn() throws Exception {
        String phone = "13709010002";
        // Pretends the third-party client is installed; the platform database then supplies the
        // external profile below.
        Platform.clientInstalled = true;
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        // The external user id is built from the phone, so this test's external account is unique.
        wx.getDb().put("userID", "wx-" + phone);
        wx.getDb().put("nickname", "微信猫");
        wx.getDb().put("icon", "");
        wx.getDb().put("gender", "1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.iv_wx_login);
        // The login button's work is asynchronous, so wait until some activity start is queued
        // before opening it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = openStarted(login);
        assertTrue(bind instanceof BindPhoneActivity);
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_get_sms);
        waitUntil(() -> Backend.lastSmsCode(phone) != null);
        type(bind, R.id.et_verfity_code, Backend.lastSmsCode(phone));
        click(bind, R.id.btn_next);
        waitUntil(bind::isFinishing);
        // After binding, the flow goes to MainActivity, and the external nickname becomes the
        // account nickname.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, prefs().getString("user_phone", ""));
        assertEquals("微信猫", me().getMemberNickname());

        // Second round: token and phone are cleared while the external id stays bound. Login
        // should now finish directly, without the bind screen, and restore the phone.
        prefs().putString("request_token", "");
        prefs().putString("user_phone", "");
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        click(again, R.id.iv_wx_login);
        waitUntil(again::isFinishing);
        assertEquals(phone, prefs().getString("user_phone", ""));
        assertEquals("微信猫", me().getMemberNickname());
    }

    @Test
    public void registerByPhoneOpensProfile() throws Exception {
        String phone = "13709010003";
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_sms);
        waitUntil(() -> Backend.lastSmsCode(phone) != null);
        type(register, R.id.et_verfity_code, Backend.lastSmsCode(phone));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.btn_login);
        // Registration reaches the profile screen rather than main, and stores the phone and a
        // token on the way.
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, prefs().getString("user_phone", ""));
        assertFalse(prefs().getString("request_token", "").isEmpty());
    }

    @Test
    public void firstLoginProfileAndTagsReachMain() throws Exception {
        // AppTestSupport.login creates the account, and the server must flag it as a first login.
        LoginResponse first = AppTestSupport.login("13709010004");
        assertTrue(first.isInitialLogin());
        // Exactly four tags are seeded, so that selecting all four runs into the three-tag limit
        // below.
        for (String name : new String[]{"猫咪", "狗狗", "兔子", "仓鼠"}) {
            Map<String, Object> tag = new HashMap<>();
            tag.put("tagName", name);
            Backend.put("tags", tag);
        }
        Activity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("用户0004", text(info, R.id.et_nick_name));
        type(info, R.id.et_nick_name, "花花");
        click(info, R.id.tv_select_girl);
        click(info, R.id.layout_birthday);
        // The birthday row opens a picker dialog; its confirm button fills the birthday as
        // four-digit year, month and day.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(findText(picker.getWindow().getDecorView(), "确定"));
        String birthday = text(info, R.id.tv_select_birthday);
        assertTrue(birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Granting these permissions lets the header-image click go on to the picker instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reads the activity's uploader field by reflection and waits until it is set before
        // starting the image pick.
        waitUntil(() -> ReflectionHelpers.getField(info, "uploader") != null);
        click(info, R.id.rl_set_header_image);
        File picked = new File(info.getCacheDir(), "cat.jpg");
        // The picked file holds the JPEG start marker FF D8 followed by three filler bytes.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getAbsolutePath());
        // Calls the picture selector's static result listener directly, just as a real pick would
        // deliver the file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitUntil(() -> "头像上传成功".equals(toast()));
        click(info, R.id.btn_finish);
        waitUntil(info::isFinishing);
        MemberUseBean me = me();
        assertFalse(me.getPhotoUrl().isEmpty());
        assertEquals("花花", me.getMemberNickname());
        // Selecting the girl option is expected to store gender as true.
        assertTrue(me.isGender());
        assertEquals(birthday, me.getBirthday());

        Activity tags = openStarted(info);
        assertTrue(tags instanceof PersonalTagActivity);
        // The tag list loads asynchronously; the last seeded tag appearing means all four are
        // bound.
        waitUntil(() -> findText(tags.findViewById(R.id.recyclerview), "仓鼠") != null);
        for (String name : new String[]{"猫咪", "狗狗", "兔子", "仓鼠"}) {
            click(findText(tags.findViewById(R.id.recyclerview), name));
        }
        // The fourth click is refused with a limit toast, and the counter stays at three of three.
        assertEquals("最多只能选3个", toast());
        assertEquals("(3/3)", text(tags, R.id.tv_tag_total));
        click(tags, R.id.btn_finish);
        waitUntil(tags::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());
        // Reads the saved profile back from the server, which should hold exactly the three
        // accepted tags.
        assertEquals(3, OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById("").blockingFirst().getData().getTags().size());
    }

    @Test
    public void settingsHubPagesSwitchesAndCache() throws Exception {
        Activity setting = openSettings("13709010005");
        click(setting, R.id.item_abort_app);
        Activity about = openStarted(setting);
        assertTrue(about instanceof AboutMineActivity);
        // The about page shows the app's version name with a prefix.
        assertEquals("Version 1.3.0", text(about, R.id.tv_app_version));

        click(setting, R.id.item_privacy_policy);
        Intent web = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("web_view_title"));
        // Web pages must be served from the same server address that startBackend set.
        assertTrue(web.getStringExtra("web_view_url").startsWith(System.getProperty("telrivo.server")));

        click(setting, R.id.item_message_set);
        Activity messages = openStarted(setting);
        assertTrue(messages instanceof MessageSetActivity);
        MsgPushSettingView like = messages.findViewById(R.id.msg_push_like);
        // The switch state loads from the server in the background, so wait until it reads on
        // before turning it off.
        waitUntil(() -> like.getSwitchButton().isChecked());
        like.getSwitchButton().setChecked(false);
        MemberUserApi api = OkHttpUtils.createApi(MemberUserApi.class);
        // Saving is asynchronous, so poll until the like setting reads 0. Then check that another
        // setting is still 1, which shows only that switch changed.
        waitUntil(() -> api.queryMegNotifSettings().blockingFirst().getData().getLikeButton() == 0);
        PushSettingBean saved = api.queryMegNotifSettings().blockingFirst().getData();
        assertEquals(1, saved.getDailyPkButton());

        ItemRectLayout cache = setting.findViewById(R.id.item_clear_cache);
        // The cache size is shown with a unit ending in B before clearing.
        assertEquals(View.VISIBLE, cache.getTv_item_right().getVisibility());
        assertTrue(cache.getTv_item_right().getText().toString().endsWith("B"));
        click(setting, R.id.item_clear_cache);
        // tv_confirm is the confirmation dialog's button; after it, the size reads zero.
        click(setting, R.id.tv_confirm);
        assertEquals("0.0MB", cache.getTv_item_right().getText().toString());
    }

    @Test
    public void newerVersionDownloadsApkToInstaller() throws Exception {
        Activity setting = openSettings("13709010006");
        click(setting, R.id.item_soft_update);
        // With no newer version entry yet, checking for updates just reports that the app is up to
        // date.
        waitUntil(() -> "已是最新版本".equals(toast()));

        // A 200,000-byte file is served as the APK; after download its length on disk must match.
        byte[] apk = new byte[200_000];
        Map<String, Object> version = new HashMap<>();
        version.put("versionCode", 40);
        version.put("versionName", "1.4.0");
        version.put("updateContent", "修复问题");
        version.put("apkUrl", Backend.putFile("telrivo-1.4.0.apk", apk));
        version.put("forceUpdate", true);
        Backend.put("versions", version);
        try {
            click(setting, R.id.item_soft_update);
            // The update dialog appears asynchronously, so wait until it is showing and contains
            // the confirm button.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.tv_sure));
            waitUntil(() -> !dialog.isShowing());
            // When the download ends, an ACTION_VIEW intent with the APK MIME type is started to
            // hand the file to the installer.
            Intent install = shadowOf(setting).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.length, new java.io.File(setting.getExternalCacheDir(), "telrivo/telrivo.apk").length());
        } finally {
            // A newer optional release, so later launches of MainActivity are not asked to update.
            Map<String, Object> optional = new HashMap<>(version);
            // Copies the entry so apkUrl and the text carry over, and raises the code past 40.
            optional.put("versionCode", 41);
            optional.put("forceUpdate", false);
            Backend.put("versions", optional);
        }
    }

    @Test
    public void logoutClearsAccountAndMainShowsHome() throws Exception {
        Activity setting = openSettings("13709010007");
        // Saves the token now so it can be tried again after logout.
        String token = prefs().getString("request_token", "");
        click(setting, R.id.btn_login_out);
        click(setting, R.id.tv_confirm);
        waitUntil(setting::isFinishing);
        assertEquals("退出成功", toast());
        assertEquals("", prefs().getString("request_token", ""));
        assertEquals("", prefs().getString("user_id", ""));
        assertEquals("", prefs().getString("member_nick_name", ""));
        // main is the field that openSettings set; on resume after logout it should fall back to
        // the home tab.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        assertFalse(main.findViewById(R.id.tv_mine).isSelected());
        // Restores the old token to show the server invalidated it: a request with it now gets
        // 401.
        prefs().putString("request_token", token);
        assertEquals(401, OkHttpUtils.createApi(MemberUserApi.class).queryMegNotifSettings().blockingFirst().getStatus());
    }

    @Test
    public void changeBoundPhoneLogsOutToLogin() throws Exception {
        String oldPhone = "13709010008";
        String newPhone = "13709010018";
        String userId = AppTestSupport.login(oldPhone).getMemberUser().getId();
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.item_safe_set);
        Activity safe = openStarted(setting);
        ItemRectLayout item = safe.findViewById(R.id.item_safe_phone);
        // The bound phone is masked: first three and last four digits kept, middle four as stars.
        assertEquals("137****0008", item.getTv_item_right_two().getText().toString());
        click(item);
        // Changing the phone first checks the current phone's code, then asks for the new number.
        Activity check = openStarted(safe);
        assertTrue(check instanceof CheckAlreadyPhoneActivity);
        click(check, R.id.tv_get_sms);
        waitUntil(() -> Backend.lastSmsCode(oldPhone) != null);
        type(check, R.id.et_verfity_code, Backend.lastSmsCode(oldPhone));
        click(check, R.id.btn_finish);
        waitUntil(check::isFinishing);
        Activity update = openStarted(check);
        assertTrue(update instanceof UpdatePhoneActivity);
        type(update, R.id.et_phone, newPhone);
        click(update, R.id.tv_get_sms);
        waitUntil(() -> Backend.lastSmsCode(newPhone) != null);
        type(update, R.id.et_verfity_code, Backend.lastSmsCode(newPhone));
        click(update, R.id.btn_finish);
        waitUntil(update::isFinishing);
        // Finishing the change sends the user to login and clears the token.
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs().getString("request_token", ""));
        // Logging in with the new phone returns the same user id, so the account moved rather than
        // a new one being created.
        assertEquals(userId, AppTestSupport.login(newPhone).getMemberUser().getId());
    }

    @Test
    public void webPageShowsTitleAndBridgeOpensUserPage() throws Exception {
        // Two accounts: the first id is the other user, and the second login leaves its own data
        // in prefs.
        String other = AppTestSupport.login("13709010019").getMemberUser().getId();
        AppTestSupport.login("13709010009");
        Intent intent = new Intent().putExtra("web_view_title", "排行榜")
                .putExtra("web_view_url", OkHttpUtils.address("https://www.app.example/hybrid/ranking.html?token=t"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertNotNull(findText(web.findViewById(R.id.headerView), "排行榜"));
        android.webkit.WebView page = findWebView(web.findViewById(R.id.layout_root));
        // The WebView must load exactly the URL passed in the intent.
        assertEquals(intent.getStringExtra("web_view_url"), shadowOf(page).getLastLoadedUrl());
        // Calls the WebViewClient callbacks by hand: the progress bar shows on start and hides on
        // finish.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progress_bar).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
        // Passing the user's own id only shows a toast and starts nothing.
        web.goToUserDetails(prefs().getString("user_id", ""));
        assertEquals("这是自己", toast());
        // Bridge calls are throttled like clicks, so the timer is reset before each one.
        resetFastClick();
        web.goToUserDetails(other);
        Intent user = shadowOf(web).getNextStartedActivity();
        assertEquals(OtherMineActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(other, user.getStringExtra("user_id"));
        resetFastClick();
        // The rank entry appends topType and order to the current page's query: with 1 and 2,
        // ?token=t becomes ?token=t&topType=1&order=2.
        web.goToRankDetailEntry(1, 2);
        assertTrue(shadowOf(web).getNextStartedActivity().getStringExtra("web_view_url").endsWith("?token=t&topType=1&order=2"));
    }

    @Test
    public void pushDeviceBindsAfterLogin() throws Exception {
        MainActivity main = (MainActivity) AppTestSupport.launchReturning();
        shadowOf(Looper.getMainLooper()).idle();
        // The private upload flag stays false while logged out. After a login and a resume, main
        // binds the push device and the flag turns true.
        assertFalse(pushBound(main));
        AppTestSupport.login("13709010010");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitUntil(() -> pushBound(main));
    }

    // ---- helpers ----

    private Activity main;

    /**
     * Logs in, launches main as a returning user, and opens settings from the mine tab. main is
     * kept in the field for tests that later resume it.
     */
    private Activity openSettings(String phone) throws Exception {
        AppTestSupport.login(phone);
        main = AppTestSupport.launchReturning();
        click(main, R.id.tv_mine);
        // The mine tab's content must settle before its settings icon is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.iv_set);
        Activity setting = openStarted(main);
        assertTrue(setting instanceof SettingActivity);
        return setting;
    }

    /**
     * Reads MainActivity's private push flag by reflection; a missing field fails the test.
     */
    private static boolean pushBound(MainActivity main) {
        try {
            Field f = MainActivity.class.getDeclaredField("isAlreadyUploadMobPush");
            f.setAccessible(true);
            return f.getBoolean(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The current user's profile, read from the server with the token in prefs.
     */
    private static MemberUseBean me() {
        return OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById("").blockingFirst().getData().getMemberUser();
    }

    /** The text of the latest toast; ToastUtil shows its text in a custom view. */
    static String toast() {
        // Null when no toast has been shown yet.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Prefers the tv_toast text from the toast's custom view, and falls back to the shadow's
        // plain text for ordinary toasts.
        TextView view = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static SharePrefsUtils prefs() {
        return SharePrefsUtils.getInstance();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the view's input filters and text watchers, so the field's rules apply as they
     * would to typed text.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails with the resource entry name when the view is missing.
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        click(v);
    }

    /**
     * Resets the click throttle first, so that clicks made in quick succession are not dropped.
     * performClick must report that a listener ran, and idling afterwards runs the work it posted.
     */
    static void click(View v) {
        resetFastClick();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * lastClickTime is a static field, hence the null target; setting it to 0 makes the next click
     * count as far from the last one.
     */
    static void resetFastClick() {
        try {
            Field f = FastClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first; returns the first WebView found, or null.
     */
    static android.webkit.WebView findWebView(View root) {
        if (root instanceof android.webkit.WebView) {
            return (android.webkit.WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            android.webkit.WebView found = findWebView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Exact text match, depth-first; returns the first match, or null.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
