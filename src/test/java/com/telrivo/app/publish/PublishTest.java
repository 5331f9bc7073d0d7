/*
 * Drives the app's create-and-publish flows end to end under Robolectric: each test logs in, opens
 * the home screen and walks the record, import, edit and publish screens, then checks started
 * intents, toast texts, view state and the records read back through the Backend's APIs. Every
 * simulated click or tap first zeroes FastClickUtil's static lastClickTime and then calls
 * waitUntil. The shown, find and item helpers lay views out at 1080x1920 so views can be found by
 * text or adapter position. DeviceMedia answers media queries from a static list that localVideos
 * fills before opening the picker. The main field lets tearDown unregister the home screen from
 * EventBus after each test.
 */
package com.telrivo.app.publish;

import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.release.RecordeVideoActivity;
import com.telrivo.app.activity.release.ReleaseImageTitleActivity;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.utils.ActivityList;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.bean.MusicTemplateBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Create and publish: each job from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void setUp() {
        // Starts the Backend and empties ActivityList, so no activity from an earlier test stays
        // listed. It also grants camera, audio and storage or media permissions, so the record and
        // picker screens open without a permission prompt.
        AppTestSupport.startBackend();
        ActivityList.getList().clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    private static void click(Activity a, int id) {
        // The id must exist in the activity's layout; a null view fails inside click(View) on
        // performClick.
        click(a.findViewById(id));
    }

    private static void resetFastClick() {
        try {
            // setLong(null, 0) works only because lastClickTime is static; a renamed or missing
            // field turns into an IllegalStateException that fails the test.
            Field f = FastClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void click(View v) {
        // Zeroing the stored time before each performClick means two test clicks in quick
        // succession are timed against zero rather than against each other.
        resetFastClick();
        v.performClick();
        waitUntil(() -> true);
    }

    /** The app's toasts carry their own view (DisplayToast). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet; otherwise the latest toast must carry a
        // custom view with a tv_toast TextView, or the cast or lookup fails.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** A tap on the record button (its listener acts on the finger lifting). */
    private static void tap(View v) {
        // A DOWN and an UP event share one timestamp and the point (1,1) and are dispatched
        // straight to the view, so its touch listener sees a complete press and release.
        resetFastClick();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        waitUntil(() -> true);
    }

    private static void recordFor(Activity rec, long ms) throws InterruptedException {
        // The first tap starts recording and the second stops it; the clip's length follows the
        // wall-clock wait between them. recordFor(rec, 1200) therefore yields a clip of about 1.2
        // s.
        View button = rec.findViewById(R.id.iv_record_video);
        tap(button);
        // end is computed once outside the lambda, because a captured local must be effectively
        // final.
        long end = System.currentTimeMillis() + ms;
        waitUntil(() -> System.currentTimeMillis() > end);
        tap(button);
        // Waiting for iv_record_ok to become visible is the signal that the stopped clip has been
        // registered and the next step can act on it.
        waitUntil(() -> rec.findViewById(R.id.iv_record_ok).getVisibility() == View.VISIBLE);
    }

    /**
     * Set by main(phone), or directly in the login test, so tearDown can find the home screen to
     * unregister.
     */
    private MainActivity main;

    /** The home screen stays subscribed to the app's events after a test: let the next test's alone get them. */
    @After
    public void tearDown() {
        // isRegistered is checked first, so a test that never stored a home screen, or one that is
        // no longer registered, passes through without unregistering.
        if (main != null && EventBus.getDefault().isRegistered(main)) EventBus.getDefault().unregister(main);
    }

    private MainActivity main(String phone) throws Exception {
        // Logs in with the given phone number before launching, so the home screen starts with a
        // logged-in user; each test uses its own number.
        AppTestSupport.login(phone);
        main = (MainActivity) AppTestSupport.launchReturning();
        return main;
    }

    @Test
    public void releaseButtonLogsInFirstThenOpensRecordingOrPicturesByTab() throws Exception {
        LoginActivity.resetClickLoginFlag();
        MainActivity main = (MainActivity) AppTestSupport.launchReturning();
        this.main = main;
        click(main, R.id.ll_release);
        // Without a login, the release button starts LoginActivity instead of a create screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.login("13914000001");
        // Back from logging in, the release goes on.
        ReflectionHelpers.callInstanceMethod(main, "onResume");
        assertEquals(RecordeVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After switching to the community tab, the same release button starts
        // ReleaseImageTitleActivity instead.
        click(main, R.id.tv_community);
        click(main, R.id.ll_release);
        assertEquals(ReleaseImageTitleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the community tab's first load answers here, not in the next test's setup
        waitUntil(() -> {
            // PicDiscoverFragment sits inside a top-level fragment's child manager, so both levels
            // are searched. The wait ends once its grid has an adapter with at least one item.
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof com.telrivo.app.fragment.PicDiscoverFragment && c.getView() != null) {
                        RecyclerView grid = c.getView().findViewById(R.id.recyclerView);
                        return grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void recordClipsDeleteSwitchFilterThenOpenEditor() throws Exception {
        // Creates a filter folder named warm under EditorCommon.QU_DIR, holding a Chinese-named
        // config.json and an English configEn.json. The list later labels it "Warm", so the
        // English file supplies the displayed name here.
        File warm = new File(com.telrivo.app.aliyun.editor.util.EditorCommon.QU_DIR + "filter/warm");
        warm.mkdirs();
        Files.write(new File(warm, "config.json").toPath(), "{\"name\":\"暖阳\"}".getBytes("UTF-8"));
        Files.write(new File(warm, "configEn.json").toPath(), "{\"name\":\"Warm\"}".getBytes("UTF-8"));
        MainActivity main = main("13914000002");
        click(main, R.id.ll_release);
        Activity rec = openStarted(main);
        recordFor(rec, 1200);
        click(rec, R.id.iv_record_ok);
        // A 1.2 s clip is below the minimum, so tapping the ok icon only shows the "video must be
        // longer than 3 seconds" toast.
        assertEquals("视频时长需大于3秒哦", toast());
        click(rec, R.id.iv_delete_record_video);
        // Confirming "删除" (delete) removes the only clip, and with no clips left the delete icon
        // is hidden.
        click(shown(rec, "删除"));
        assertEquals(View.GONE, rec.findViewById(R.id.iv_delete_record_video).getVisibility());
        // Back with a clip recorded offers to record again, which drops every clip.
        recordFor(rec, 1200);
        // Going back while a clip exists opens a dialog. Its "重新拍摄" (record again) choice drops
        // the clips but keeps the record screen open, with the local-video entry still shown.
        click(rec, R.id.iv_record_back);
        click(shown(rec, "重新拍摄"));
        assertEquals(View.GONE, rec.findViewById(R.id.iv_delete_record_video).getVisibility());
        assertTrue(shown(rec, "本地视频") != null && !rec.isFinishing());
        // Flash is enabled on the starting camera. After "翻转" (flip), the flash toast says only
        // the rear camera supports it, which shows the flip selected the front camera recorded in
        // the clip file.
        click(shown(rec, "闪光灯"));
        assertTrue(rec.findViewById(R.id.tv_light_switch).isSelected());
        click(shown(rec, "翻转"));
        click(shown(rec, "闪光灯"));
        assertEquals("只有后置摄像头才能使用闪光灯!", toast());
        click(shown(rec, "滤镜"));
        RecyclerView filters = rec.findViewById(R.id.alivc_filter_list);
        // Four entries appear once the list has loaded, and the warm folder is the one at position
        // 2.
        waitUntil(() -> filters.getAdapter().getItemCount() == 4);
        View row = item(filters, 2);
        assertEquals("Warm", ((TextView) row.findViewById(R.id.resource_name)).getText().toString());
        click(row);
        // 3200 ms clears the 3-second minimum, so this time ok starts the editor.
        recordFor(rec, 3200);
        click(rec, R.id.iv_record_ok);
        waitUntil(() -> shadowOf(rec).peekNextStartedActivity() != null);
        Intent editor = shadowOf(rec).getNextStartedActivity();
        assertEquals("com.telrivo.app.aliyun.editor.editor.EditorActivity", editor.getComponent().getClassName());
        ArrayList<MediaInfo> infos = editor.getParcelableArrayListExtra("mediaInfos");
        // The duration bounds are 3000 to 4200 ms around a 3200 ms wait. A total that included the
        // deleted 1200 ms clip would reach at least 4400 and fail.
        assertEquals(1, infos.size());
        // The deleted clip no longer counts.
        assertTrue(infos.get(0).duration >= 3000 && infos.get(0).duration < 4200);
        String clip = new String(Files.readAllBytes(new File(infos.get(0).filePath).toPath()), "UTF-8");
        // The clip file is read as UTF-8 text and must name the front camera and the warm folder's
        // path as the filter.
        assertTrue(clip, clip.contains("camera=FRONT") && clip.contains("filter=" + warm.getPath()));
    }

    /** The device's media provider: rows of {id, path, duration} added by a test. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static and shared across tests, each row is {Integer id, String path, Integer duration};
         * localVideos clears and refills it.
         */
        static final List<Object[]> VIDEOS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // Only URIs whose text contains "video" get rows; every other query returns an empty
            // cursor with the requested columns.
            if (uri.toString().contains("video")) {
                for (Object[] v : VIDEOS) {
                    // Values are placed by position, so the caller's projection must have exactly
                    // six columns in this order, or MatrixCursor.addRow throws
                    // IllegalArgumentException. The last value is 1000 minus the id: ids 1, 2 and
                    // 3 give 999, 998 and 997.
                    c.addRow(new Object[]{v[0], v[1], "video/mp4", "v" + v[0], v[2], 1000L - (int) v[0]});
                }
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes are accepted and ignored; the picker only reads.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File file(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes size zero bytes into the cache directory and overwrites any earlier file of that
        // name. A size of 0 gives the empty file used by the failed-publish test.
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /** Release → record screen → local videos, with the given device videos listed. */
    private static Activity localVideos(MainActivity main, int... durations) throws Exception {
        DeviceMedia.VIDEOS.clear();
        for (int i = 0; i < durations.length; i++) {
            // Ids start at 1. For durations 4000, 5000, 292000 the rows are {1, dev0.mp4, 4000},
            // {2, dev1.mp4, 5000} and {3, dev2.mp4, 292000}, each file 2048 bytes.
            DeviceMedia.VIDEOS.add(new Object[]{i + 1, file("dev" + i + ".mp4", 2048).getPath(), durations[i]});
        }
        // Registering DeviceMedia under MediaStore.AUTHORITY before the picker opens routes the
        // picker's media queries to the rows above.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        click(main, R.id.ll_release);
        Activity rec = openStarted(main);
        click(rec, R.id.tv_local_video);
        Activity local = openStarted(rec);
        RecyclerView list = local.findViewById(R.id.recyclerview);
        // The adapter count must equal the number of durations, so an empty durations array would
        // return as soon as the list is empty.
        waitUntil(() -> list.getAdapter().getItemCount() == durations.length);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout then attaches rows so view
        // holders exist for later lookups.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return local;
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling and then measuring and laying out at exact 1080x1920 binds the row at that
        // position. findViewHolderForAdapterPosition returns null if it still is not laid out,
        // which fails on itemView.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void importPicksVideosInOrderAndOpensEditor() throws Exception {
        Activity local = localVideos(main("13914000003"), 4000, 5000, 292000);
        RecyclerView list = local.findViewById(R.id.recyclerview);
        // check_select switches the picker to multiple selection. Row 1 picked before row 0
        // numbers them "1" and "2" and sends them to the editor in that order, as 5000 then 4000.
        click(local, R.id.check_select);
        click(item(list, 1).findViewById(R.id.btnCheck));
        click(item(list, 0).findViewById(R.id.btnCheck));
        assertEquals("1", ((TextView) item(list, 1).findViewById(R.id.tvCheck)).getText().toString());
        assertEquals("2", ((TextView) item(list, 0).findViewById(R.id.tvCheck)).getText().toString());
        // The two picks already total 9000 ms, and adding 292000 makes 301000 ms, past five
        // minutes (300000 ms). The app refuses with a toast and leaves row 2 unnumbered.
        click(item(list, 2).findViewById(R.id.btnCheck));
        assertEquals("导入的视频不能超过5分钟", toast());
        assertEquals("", ((TextView) item(list, 2).findViewById(R.id.tvCheck)).getText().toString());
        click(local, R.id.tv_next);
        waitUntil(() -> shadowOf(local).peekNextStartedActivity() != null);
        Intent editor = shadowOf(local).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<MediaInfo> infos = editor.getParcelableArrayListExtra("mediaInfos");
        assertEquals(2, infos.size());
        assertEquals(5000, infos.get(0).duration);
        assertEquals(4000, infos.get(1).duration);
    }

    @Test
    public void deselectNearTheLimitAfterScrollingRenumbersOnlyThatPick() throws Exception {
        // 120 videos of 1000 ms each, except position 0 (200000 ms) and position 30 (90000 ms).
        // Picking 30 then 0 totals 290000 ms, just under five minutes.
        int[] durations = new int[120];
        Arrays.fill(durations, 1000);
        durations[0] = 200000;
        durations[30] = 90000;
        Activity local = localVideos(main("13914000008"), durations);
        RecyclerView list = local.findViewById(R.id.recyclerview);
        click(local, R.id.check_select);
        click(item(list, 30).findViewById(R.id.btnCheck));
        click(item(list, 0).findViewById(R.id.btnCheck));
        // Eight 125 px scrolls move the list 1000 px. Row 30 is then taken from its holder
        // directly rather than through item, which would scroll again.
        for (int i = 0; i < 8; i++) list.scrollBy(0, 125);
        click(list.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.btnCheck));
        // After the deselect, every row on screen, row 30 included, shows a blank number.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            assertEquals("", ((TextView) child.findViewById(R.id.tvCheck)).getText().toString());
        }
        // The remaining pick, row 0, is renumbered from "2" to "1", and tv_next stays visible
        // because one pick is left.
        assertEquals("1", ((TextView) item(list, 0).findViewById(R.id.tvCheck)).getText().toString());
        assertEquals(View.VISIBLE, local.findViewById(R.id.tv_next).getVisibility());
    }

    /** Receives what the editor hands to the home screen. */
    public static class Published {
        /**
         * Keeps only the latest event with code 132 and ignores all other codes.
         */
        EventMessage msg;

        @Subscribe
        public void onEvent(EventMessage m) {
            if (m.getCode() == 132) msg = m;
        }
    }

    @Test
    public void editAddOnlineMusicThenPublishWithTitle() throws Exception {
        Map<String, Object> music = new HashMap<>();
        music.put("musicTitle", "cp-song");
        // The music record gets a file URL from Backend.putFile and a duration of 30; its
        // generated id is checked against the editor's state at the end.
        music.put("musicUrl", Backend.putFile("cp-song.mp3", new byte[4096]));
        music.put("duration", 30);
        String musicId = (String) Backend.put("musics", music).get("id");
        // The device's player knows the downloaded track as 30 s long.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
        MainActivity main = main("13914000004");
        Activity local = localVideos(main, 6000);
        // Tapping a row rather than its checkbox opens the editor directly with that single 6000
        // ms video.
        click(item(local.findViewById(R.id.recyclerview), 0));
        waitUntil(() -> shadowOf(local).peekNextStartedActivity() != null);
        Activity editor = openStarted(local);
        View decor = editor.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // find returns the "音乐" (music) label. Climbing parents stops at the RecyclerView's direct
        // child, the item view whose click opens the music panel.
        View function = find(decor, "音乐");
        while (!(function.getParent() instanceof RecyclerView)) function = (View) function.getParent();
        click(function);
        RecyclerView songs = editor.findViewById(R.id.rv_music);
        // The panel lists exactly the one track stored above.
        waitUntil(() -> songs.getAdapter().getItemCount() == 1);
        click(item(songs, 0));
        waitUntil(() -> editor.findViewById(R.id.iv_complete).isShown());
        click(editor, R.id.iv_complete);
        assertEquals("cp-song", EditorActivity.eventMaps.get("musicName"));
        MusicTemplateBean counted = musics().get(0);
        // The audition count is already 1 when complete returns, while the quote count reaches 1
        // later and is polled.
        assertEquals(1, counted.getAuditionCount());
        waitUntil(() -> musics().get(0).getQuoteCount() == 1);
        // Back closes the music panel, so tv_next is reachable.
        editor.onBackPressed();
        Published published = new Published();
        EventBus.getDefault().register(published);
        try {
            // The title field appears after tv_next. Tapping tv_right must post the event during
            // the click itself, since msg is checked right afterwards.
            click(editor, R.id.tv_next);
            waitUntil(() -> editor.findViewById(R.id.et_title) != null && editor.findViewById(R.id.et_title).isShown());
            ((EditText) editor.findViewById(R.id.et_title)).setText("my cat");
            click(editor, R.id.tv_right);
            assertNotNull(published.msg);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
            // default bus for later tests.
            EventBus.getDefault().unregister(published);
        }
        // The event's data holds the output file path at index 0 and the title at index 1.
        assertEquals("my cat", published.msg.getData().get(1));
        assertTrue(new File(published.msg.getData().get(0)).length() > 0);
        assertEquals(musicId, EditorActivity.eventMaps.get("musicId"));
    }

    private static List<MusicTemplateBean> musics() {
        Map<String, Object> b = new HashMap<>();
        b.put("page", 1);
        b.put("rows", 10);
        b.put("musicTitle", "cp-song");
        // Queries the first page of 10 music templates whose title is cp-song and blocks for the
        // first response.
        return OkHttpUtils.createApi(MemberUserApi.class).getMusicTemplate(OkHttpUtils.getRequestBody(b)).blockingFirst().getData().getData();
    }

    private static View find(View root, String text) {
        // Depth-first search returning the first TextView whose text equals the string exactly and
        // which isShown, or null if none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static List<DynamicBean> myPosts() {
        Map<String, Object> b = new HashMap<>();
        b.put("page", 1);
        b.put("rows", 10);
        // Filters by the user_id saved in SharePrefsUtils, with "" when none is stored.
        b.put("publishUser", SharePrefsUtils.getInstance().getString("user_id", ""));
        return OkHttpUtils.createApi(VideoApi.class).pagePublishByUserId(OkHttpUtils.getRequestBody(b)).blockingFirst().getData().getData();
    }

    @Test
    public void publishVideoUploadsRefreshesExpiredAuthAndShowsInFeed() throws Exception {
        MainActivity main = main("13914000005");
        // 3 × 1024 × 1024 = 3,145,728 zero bytes.
        File video = file("out-compose.mp4", 3 * 1024 * 1024);
        EditorActivity.eventMaps.put("musicName", "cp-tune");
        EditorActivity.eventMaps.put("musicId", "m1");
        // Posts the same code-132 event shape the editor posts, [file path, title], so the home
        // screen starts the upload.
        EventBus.getDefault().post(new EventMessage(132, List.of(video.getPath(), "walk time")));
        String videoId = null;
        // Runs main-looper tasks one at a time until the home screen's private videoId is set, so
        // the test can act before later steps run. The loop never ends if the id never arrives.
        while (videoId == null) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            videoId = (String) ReflectionHelpers.getField(main, "videoId");
        }
        // The credential expires before the file is sent: the app renews it and goes on.
        OkHttpUtils.createApi(UploadApi.class).refreshVideoUploadCredentials(videoId).blockingFirst();
        // While uploading, the progress card is visible. Release is refused with a "please wait
        // for the upload to finish" toast and starts no activity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardview_progress).getVisibility());
        click(main, R.id.ll_release);
        assertEquals("请等待上传完成!", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        waitUntil(() -> "发布视频成功".equals(toast()));
        assertEquals(View.GONE, main.findViewById(R.id.cardview_progress).getVisibility());
        // On success the card is hidden and eventMaps, including the music entries seeded above,
        // is empty.
        assertTrue(EditorActivity.eventMaps.isEmpty());
        List<com.telrivo.app.bean.VideoRecommendBean> feed = ((com.telrivo.app.fragment.HomeFragment) ReflectionHelpers.getField(main, "homeFragment")).getmListPlayerView().getVideoListBean();
        // The new item appears in the home feed with its title and the local file path as its
        // video URL.
        assertTrue(feed.stream().anyMatch(v -> "walk time".equals(v.getPublishTitle()) && video.getPath().equals(v.getVideoUrl())));
        DynamicBean post = myPosts().get(0);
        assertEquals("walk time", post.getPublishTitle());
        // Status 1 follows a successful upload; the failed-publish test waits for status 2.
        assertEquals(1, post.getPublishStatus());
    }

    @Test
    public void publishPicturesUploadsEachAndSavesPost() throws Exception {
        MainActivity main = main("13914000006");
        click(main, R.id.tv_community);
        click(main, R.id.ll_release);
        Activity release = openStarted(main);
        View publish = shown(release, "发布");
        click(publish);
        // Publishing with no picture yields a "select at least one picture" toast.
        assertEquals("请至少选择一张图片", toast());
        RecyclerView grid = release.findViewById(R.id.recyclerview);
        click(item(grid, 0).findViewById(R.id.iv_normal_image));
        // Tapping the first grid cell configures the picker for at most nine pictures.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            LocalMedia m = new LocalMedia();
            String path = file("pic" + i + ".jpg", 1000 + i).getPath();
            m.setPath(path);
            m.setCompressPath(path);
            m.setCompressed(true);
            m.setMimeType("image/jpeg");
            m.setFileName("pic" + i + ".jpg");
            m.setWidth(10);
            m.setHeight(10);
            picked.add(m);
        }
        // Calls the picker's static result listener directly with two local pictures of 1000 and
        // 1001 bytes, so the cover's size shows which was used.
        PictureSelectionConfig.listener.onResult(picked);
        click(publish);
        // With pictures but no title, publishing asks for a title.
        assertEquals("请输入标题", toast());
        ((EditText) release.findViewById(R.id.et_title)).setText("two cats");
        ((EditText) release.findViewById(R.id.et_content)).setText("sunny day");
        click(publish);
        // The release screen finishes at once, and the success toast arrives later.
        assertTrue(release.isFinishing());
        waitUntil(() -> "发布图片成功".equals(toast()));
        DynamicBean post = myPosts().get(0);
        assertEquals("two cats", post.getPublishTitle());
        assertEquals(1, post.getPublishType());
        // The post's first picture is the first one picked, as uploaded.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(post.getPublishCoverUrl()).build()).execute()) {
            // Downloads the cover URL with a fresh OkHttpClient; 1000 bytes identifies pic0.jpg.
            assertEquals(1000, r.body().bytes().length);
        }
    }

    /** The "动态" list on the Mine tab. */
    private static RecyclerView dynamics(MainActivity main) {
        // DynamicFragment sits in a top-level fragment's child manager. An AssertionError is
        // thrown if it has not been created.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof com.telrivo.app.fragment.DynamicFragment) return c.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static View shown(Activity a, String text) {
        View decor = a.getWindow().getDecorView();
        // Laying out the decor first builds list rows and other views, so their text can be found.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return find(decor, text);
    }

    @Test
    public void failedPublishShowsNoticeAndReason() throws Exception {
        MainActivity main = main("13914000007");
        // A zero-byte file makes the upload fail.
        File empty = file("empty-compose.mp4", 0);
        EventBus.getDefault().post(new EventMessage(132, List.of(empty.getPath(), "blank clip")));
        // Polls the Backend until the newest post reports status 2; each check queries it twice.
        waitUntil(() -> !myPosts().isEmpty() && myPosts().get(0).getPublishStatus() == 2);
        click(main, R.id.tv_mine);
        RecyclerView posts = dynamics(main);
        waitUntil(() -> posts.getAdapter().getItemCount() == 1);
        View row = item(posts, 0);
        assertEquals("发布失败", ((TextView) row.findViewById(R.id.tv_release_fail)).getText().toString());
        // "查看原因" (see why) opens a screen showing the failure cause.
        click(row.findViewById(R.id.tv_see_why));
        Activity why = openStarted(main);
        assertEquals("视频文件无法解析", ((TextView) why.findViewById(R.id.tv_fail_cause)).getText().toString());
        click(main, R.id.iv_msg);
        // Page 3 of the message centre's pager shows the failure notice, which quotes the title in
        // 《》 and the cause.
        Activity centre = openStarted(main);
        ((androidx.viewpager.widget.ViewPager) centre.findViewById(R.id.msg_view_pager)).setCurrentItem(3);
        waitUntil(() -> shown(centre, "你的视频《blank clip》发布失败: 视频文件无法解析") != null);
    }
}
