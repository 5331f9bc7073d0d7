/*
 * Runs the video editor on a video imported from the device. DeviceMedia acts as the MediaStore
 * and serves one 6 s clip. importIntoEditor goes from the release button through the recorder and
 * the local-video picker into the editor. One test crops the clip to 1 s–4 s, publishes it and
 * reads back what was uploaded. The other picks a backend music track and checks what the volume
 * panel keeps. click clears FastClickUtil's last-click time before each tap, and layout sizes the
 * window at 1080×1920 so lists bind their rows.
 */
package com.telrivo.app.publish;

import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.aliyun.editor.view.AlivcEditView;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The editor's 裁剪: crop an imported video to a part, edit on and publish the part. */
@RunWith(RobolectricTestRunner.class)
public class EditorCropTest {

    /** The device's media provider with one 6 s video. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; it must be set before the
         * provider is registered.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Returns a cursor over the caller's projection; any URI containing "video" gets one row
         * with the file path and 6000 as the duration the test later checks, and any other URI
         * gets an empty cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.toString().contains("video")) c.addRow(new Object[]{1, path, "video/mp4", "v1", 6000, 1000L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Kept so tearDown can unregister it from the shared EventBus.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Clears the app's static activity list so this test starts with it empty.
        ActivityList.getList().clear();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the camera, audio and storage/media permissions, so the recorder and picker's
        // permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is process-wide, so a still-registered main would receive events
        // posted in later tests.
        if (main != null && EventBus.getDefault().isRegistered(main)) EventBus.getDefault().unregister(main);
    }

    private static void click(View v) {
        // Resetting lastClickTime to 0 keeps FastClickUtil from dropping a tap that comes soon
        // after the previous one.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        v.performClick();
        waitUntil(() -> true);
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Reads the text of the latest toast from its custom layout's tv_toast, or returns null if
        // no toast has been shown.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private static View shown(View root, String text) {
        // Like findText, but it also requires the view to be shown and compares with
        // contentEquals, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Measures and lays out the whole window at exactly 1080 by 1920, and returns the decor
        // view to search in.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    /** Logs in, imports one device video from the release button and returns the editor. */
    private Activity importIntoEditor(String phone, String fileName) throws Exception {
        AppTestSupport.login(phone);
        main = (MainActivity) AppTestSupport.launchReturning();
        File device = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        // 2048 zero bytes at the path DeviceMedia reports, so the picked file exists.
        Files.write(device.toPath(), new byte[2048]);
        DeviceMedia.path = device.getPath();
        // Registering under MediaStore.AUTHORITY routes the picker's media queries to DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        click(main.findViewById(R.id.ll_release));
        Activity rec = openStarted(main);
        click(rec.findViewById(R.id.tv_local_video));
        Activity local = openStarted(rec);
        RecyclerView list = local.findViewById(R.id.recyclerview);
        // Waits for the single video, lays the picker out so row 0 has a holder, taps it, and
        // waits until the picker has started the editor.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layout(local);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        waitUntil(() -> shadowOf(local).peekNextStartedActivity() != null);
        return openStarted(local);
    }

    @Test
    public void cropKeepsOneToFourSecondsAndPublishingUploadsThePart() throws Exception {
        Activity editor = importIntoEditor("13914000021", "dev-crop.mp4");
        AlivcEditView editView = editor.findViewById(R.id.alivc_edit_view);
        // The stream duration divided by 1000 equals the 6000 of the device clip, so the editor's
        // value is in units 1000 times finer.
        assertEquals(6000, editView.getEditor().getStreamDuration() / 1000);

        // The label is found by text, then climbed up to the RecyclerView's direct child, the row
        // itself, which is then clicked.
        View function = shown(layout(editor), "裁剪");
        while (!(function.getParent() instanceof RecyclerView)) function = (View) function.getParent();
        click(function);
        layout(editor);
        SeekBar start = editor.findViewById(R.id.sb_crop_start);
        SeekBar end = editor.findViewById(R.id.sb_crop_end);
        assertTrue(start.isShown() && end.isShown());
        // Progress 10 and 40 read "1.0s - 4.0s", so each step is a tenth of a second: 10 gives 1.0
        // s and 40 gives 4.0 s.
        start.setProgress(10);
        end.setProgress(40);
        assertEquals("1.0s - 4.0s", ((TextView) editor.findViewById(R.id.tv_crop_range)).getText().toString());
        click(editor.findViewById(R.id.tv_crop_complete));
        // Completing the crop removes the crop bars and shows next; the stream is then 4.0 − 1.0 =
        // 3 s, that is 3000.
        waitUntil(() -> editor.findViewById(R.id.sb_crop_start) == null && editor.findViewById(R.id.tv_next).isShown());
        assertEquals(3000, editView.getEditor().getStreamDuration() / 1000);

        click(editor.findViewById(R.id.tv_next));
        waitUntil(() -> editor.findViewById(R.id.et_title) != null && editor.findViewById(R.id.et_title).isShown());
        ((EditText) editor.findViewById(R.id.et_title)).setText("short cat");
        // Publishes the titled part and waits for the success toast.
        click(editor.findViewById(R.id.tv_right));
        waitUntil(() -> "发布视频成功".equals(toast()));
        // Page 1 of 10 of the logged-in user's posts, by the user_id stored in prefs; the first
        // entry is the post just made.
        Map<String, Object> b = new HashMap<>();
        b.put("page", 1);
        b.put("rows", 10);
        b.put("publishUser", SharePrefsUtils.getInstance().getString("user_id", ""));
        DynamicBean post = OkHttpUtils.createApi(VideoApi.class).pagePublishByUserId(OkHttpUtils.getRequestBody(b)).blockingFirst().getData().getData().get(0);
        assertEquals("short cat", post.getPublishTitle());
        String uploaded;
        // The body behind publishCoverUrl is a text description of the uploaded video, which the
        // asserts below parse.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(post.getPublishCoverUrl()).build()).execute()) {
            uploaded = r.body().string();
        }
        // The uploaded video is the 3 s part, made from the crop of the imported video's 1 s to 4 s.
        assertTrue(uploaded, uploaded.startsWith("svideo video duration=3000 "));
        // The clip path sits between "clip0=" (6 characters, hence the + 6) and its "[0,3000]"
        // range.
        String clip = uploaded.substring(uploaded.indexOf("clip0=") + 6, uploaded.indexOf("[0,3000]"));
        String cropped = new String(Files.readAllBytes(new File(clip).toPath()), "UTF-8");
        // The clip file's own text records the crop window [1000,4000], in milliseconds of the
        // imported video.
        assertTrue(cropped, cropped.startsWith("svideo video duration=3000 crop=") && cropped.contains("[1000,4000]"));
    }

    @Test
    public void volumePanelKeepsOriginalSoundOffAndTheMusicLevel() throws Exception {
        Map<String, Object> music = new HashMap<>();
        music.put("musicTitle", "vol-song");
        // A music entry backed by a 4096-byte file stored on the backend.
        music.put("musicUrl", backend.Backend.putFile("vol-song.mp3", new byte[4096]));
        backend.Backend.put("musics", music);
        // Any media source reports a 30000 ms duration with no preparation delay, so the track can
        // play.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
        Activity editor = importIntoEditor("13914000022", "dev-vol.mp4");
        // Opens the editor's music function by clicking its row in the function list.
        View function = shown(layout(editor), "音乐");
        while (!(function.getParent() instanceof RecyclerView)) function = (View) function.getParent();
        click(function);
        RecyclerView songs = editor.findViewById(R.id.rv_music);
        // Waits for the single track, lays the editor out so its row is bound, picks it, and
        // confirms with iv_complete.
        waitUntil(() -> songs.getAdapter().getItemCount() == 1);
        layout(editor);
        click(songs.findViewHolderForAdapterPosition(0).itemView);
        waitUntil(() -> editor.findViewById(R.id.iv_complete).isShown());
        click(editor.findViewById(R.id.iv_complete));

        // The original sound turned off stays off when the volume panel closes untouched.
        android.widget.CompoundButton original = editor.findViewById(R.id.switch_video_volume);
        // Turns the original sound off, then opens the volume panel and closes it with cancel
        // without touching anything.
        click(original);
        click(editor.findViewById(R.id.tv_music_voice));
        click(editor.findViewById(R.id.iv_voice_cancel));
        assertEquals(false, original.isChecked());
        // The music level set on the slider is the one the panel shows when it opens again.
        click(editor.findViewById(R.id.tv_music_voice));
        SeekBar level = editor.findViewById(R.id.seek_change_music_voice);
        // Moves the music level to 20, cancels, and reopens the panel; the slider must still read
        // 20.
        level.setProgress(20);
        click(editor.findViewById(R.id.iv_voice_cancel));
        click(editor.findViewById(R.id.tv_music_voice));
        assertEquals(20, level.getProgress());
    }
}
