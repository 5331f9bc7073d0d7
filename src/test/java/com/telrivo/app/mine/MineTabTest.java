/*
 * Shared Robolectric helpers for the Mine-tab tests, plus one test of the tab itself. The view
 * finders walk the tree depth-first and return the first match. tap idles the main looper, sleeps
 * past the click guard, clicks, then idles again so the work the click posted runs before the next
 * assertion. row binds a list item by hand through the adapter, and openMine reaches the Mine
 * fragment by its tag. The other test classes in this package import these statics, so a change
 * here affects all of them.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.AttentionListActivity;
import com.telrivo.app.activity.mine.CoinListActivity;
import com.telrivo.app.activity.mine.FunctionMenuActivity;
import com.telrivo.app.activity.mine.MinePersonalInfoActivity;
import com.telrivo.app.activity.mine.MyFanListActivity;
import com.telrivo.app.activity.mine.SettingActivity;
import com.telrivo.app.activity.msg.MessageCentreActivity;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.fragment.MineFragment;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /** The rows a list's adapter holds. */
    static java.util.List<?> data(Activity a, int recyclerId) {
        // Casts the list's adapter to BaseQuickAdapter, so it throws ClassCastException on a list
        // that uses any other adapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) a.findViewById(recyclerId)).getAdapter()).getData();
    }

    /** Row pos of a list, bound by its adapter as the list would (the lists here get no room to lay out). */
    @SuppressWarnings("unchecked")
    static View row(androidx.recyclerview.widget.RecyclerView list, int pos) {
        // Creates a fresh ViewHolder of that row's view type and binds pos into it, the same two
        // calls RecyclerView makes during layout; the returned view is not attached to the list.
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> a =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** The text of the app's latest toast (a custom view), or "". */
    static String toast() {
        // ShadowToast keeps the last toast shown; the app's toasts use a custom view, so the text
        // is read from tv_toast rather than from the toast's own message.
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** The first view under root of the given class, or null. */
    static View find(View root, Class<?> type) {
        // Pre-order search: root itself is checked before its children, and the first child branch
        // that holds a match wins.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The shown TextView under root with exactly this text, or null. */
    static View withTextOrNull(View root, String text) {
        // Because of the isShown check, text in a hidden view does not count, so polls can wait
        // until a label actually appears on screen.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withTextOrNull(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static boolean hasText(View root, String text) {
        return withTextOrNull(root, text) != null;
    }

    static View withText(View root, String text) {
        View v = withTextOrNull(root, text);
        // Fails with the missing text in the message, rather than handing a null to the caller's
        // next call.
        if (v == null) throw new AssertionError("no view shows " + text);
        return v;
    }

    /** Taps what a person taps to reach this word: the nearest clickable view that holds it. */
    static void tapLabel(View root, String label) {
        // withTextIn ignores visibility, so a label in a hidden view still matches; the loop
        // climbs parents until it finds a clickable one, and throws ClassCastException if it
        // reaches a parent that is not a View first.
        View v = withTextIn(root, label);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    private static View withTextIn(View root, String text) {
        // Same depth-first search as withTextOrNull, but without the isShown check.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withTextIn(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A tap past the app's 500 ms fast-click guard (wall clock) and ButterKnife's debounce. */
    static void tap(View v) {
        // Runs pending main-looper work first so earlier clicks finish; the sleep is real time
        // because the guard reads the wall clock, and 520 ms clears the 500 ms window by 20 ms.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            // Turns an interrupt into an unchecked exception so tap needs no throws clause.
            throw new IllegalStateException(e);
        }
        // performClick returns false when the view has no click listener, so the assert catches
        // taps on views that do nothing.
        assertTrue(v.performClick());
        // Idling after the click runs what the click posted, such as an activity start or a
        // fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app and its Mine tab; returns the tab's view. */
    static View openMine(Activity main) {
        // The looper is idled after the tap so the fragment transaction commits; the fragment is
        // found by its simple class name as tag, and a missing fragment gives a
        // NullPointerException below.
        tap(main.findViewById(R.id.tv_mine));
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getSimpleName());
        return mine.getView();
    }

    @Test
    public void mineTabShowsProfileUnreadDotAndOpensItsScreens() throws Exception {
        // The second account follows the first, so the first should see one fan and the unread
        // dot.
        LoginResponse me = login("13712000001");
        login("13712000002");
        OkHttpUtils.createApi(MemberUserApi.class).addAttention(me.getMemberUser().getId()).blockingFirst();
        login("13712000001");

        Activity main = AppTestSupport.launchReturning();
        View mine = openMine(main);
        TextView nick = mine.findViewById(R.id.tv_mine_nick_name);
        waitUntil(() -> me.getMemberUser().getMemberNickname().equals(nick.getText().toString()));
        waitUntil(() -> mine.findViewById(R.id.view_msg).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_fans)).getText().toString());
        assertEquals("0", ((TextView) mine.findViewById(R.id.tv_attention)).getText().toString());
        assertEquals("10", ((TextView) mine.findViewById(R.id.tv_coin_count)).getText().toString());
        // The avatar URL stored in shared preferences must match the photo URL the server returns
        // for the profile.
        assertEquals(OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById("").blockingFirst().getData().getMemberUser().getPhotoUrl(),
                SharePrefsUtils.getInstance().getString("user_image_url", null));

        // These are parallel arrays: tapping ids[i] must start screens[i], which is checked
        // against the next intent recorded on the main activity's shadow.
        int[] ids = {R.id.iv_set, R.id.iv_function_menu, R.id.iv_msg};
        Class<?>[] screens = {SettingActivity.class, FunctionMenuActivity.class, MessageCentreActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(mine.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // These rows are reached by their visible label through tapLabel, which climbs from the
        // text up to the clickable container.
        String[] rows = {"编辑资料", "关注", "粉丝", "金币"};
        Class<?>[] rowScreens = {MinePersonalInfoActivity.class, AttentionListActivity.class, MyFanListActivity.class, CoinListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tapLabel(mine, rows[i]);
            assertEquals(rowScreens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
