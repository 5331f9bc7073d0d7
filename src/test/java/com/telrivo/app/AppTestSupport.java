package com.telrivo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.Backend;

import com.telrivo.app.activity.start.FirstActivity;
import com.telrivo.app.api.LoginApi;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

/**
 * Test helpers: the backend stand-in runs once per JVM on this machine, and the app's address
 * setting points at it; waits run the main looper while the app's network calls finish.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static String startBackend() {
        try {
            String url = Backend.start(0);
            System.setProperty("telrivo.server", url);
            return url;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity openStarted(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> clz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(clz, intent).setup().get();
    }

    /** Logs the phone in against the stand-in as LoginActivity does, keeping what it keeps. */
    public static LoginResponse login(String phone) {
        LoginApi api = OkHttpUtils.createApi(LoginApi.class);
        api.sendLoginSmsVerificationCode(phone).blockingFirst();
        LoginResponse body = api.doLogin(phone, Backend.lastSmsCode(phone)).blockingFirst().getData();
        SharePrefsUtils prefs = SharePrefsUtils.getInstance();
        prefs.putString("request_token", body.getToken());
        prefs.putString("user_id", body.getMemberUser().getId());
        prefs.putString("member_nick_name", body.getMemberUser().getMemberNickname());
        prefs.putString("user_phone", phone);
        return body;
    }

    /** Launches the app as a returning user (consent and guide done) and opens what it routes to. */
    public static Activity launchReturning() throws ClassNotFoundException {
        SharePrefsUtils.getInstance().putBoolean("agreement_of_consent", true);
        SharePrefsUtils.getInstance().putBoolean("had_in_guide_page", true);
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        return openStarted(first);
    }
}
