/*
 * Opens the editor on media passed in the intent, turns the intent's extras into the output video
 * settings, and starts the edit view with them. When the edit view reports a composed file, a
 * title page is laid over the editor; its publish button posts the path and title on the event bus
 * and returns to the home screen. Back first closes the title page, then lets the edit view handle
 * it, and only then leaves. Lifecycle calls are forwarded to the edit view, except that resume is
 * held back while the title page shows.
 */
package com.telrivo.app.aliyun.editor.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.aliyun.base.AlivcEditInputParam;
import com.telrivo.app.aliyun.base.AlivcRecordInputParam;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.databinding.ActivityReleaseVideoTitleBinding;
import com.telrivo.app.databinding.AlivcEditorAcitvityEditBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the picked or recorded clips, then asks for a title and hands the composed video to the
 * home screen for publishing (event 132 with [output path, title]).
 */
public class EditorActivity extends AppCompatActivity {
    /**
     * Output widths picked by the resolution mode, from 0 to 3.
     */
    private static final int[] WIDTHS = {360, 480, 540, 720};
    /**
     * What the user picked while editing (colorName, soundName, musicName, musicId, startTime,
     * isAddMusic, isAddEq), read for publishing and statistics; cleared after a publish.
     */
    public static Map<String, Object> eventMaps = new HashMap<>();

    private AlivcEditorAcitvityEditBinding mBinding;
    private ActivityReleaseVideoTitleBinding mTitleBinding;
    /**
     * Path of the last composed file; publish() sends this one.
     */
    private String mOutputPath;

    public static void startEdit(Context context, AlivcEditInputParam param) {
        Intent intent = new Intent(context, EditorActivity.class);
        // The parameters travel as intent extras and are read back in onCreate.
        param.putTo(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AlivcEditorAcitvityEditBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.getRoot().setBackgroundColor(Color.BLACK);

        Intent intent = getIntent();
        ArrayList<MediaInfo> mediaInfos = intent.getParcelableArrayListExtra(AlivcEditInputParam.INTENT_KEY_MEDIA_INFOS);
        // Without media there is nothing to edit, so the screen closes at once.
        if (mediaInfos == null || mediaInfos.isEmpty()) {
            finish();
            return;
        }
        int ratioMode = intent.getIntExtra(AlivcEditInputParam.INTENT_KEY_RATION_MODE, AlivcRecordInputParam.RATIO_MODE_9_16);
        int resolutionMode = intent.getIntExtra(AlivcEditInputParam.INTENT_KEY_RESOLUTION_MODE, 3);
        // The mode is clamped into the table, so 3 gives 720, 7 also gives 720, and -1 gives 360.
        int width = WIDTHS[Math.max(0, Math.min(resolutionMode, WIDTHS.length - 1))];
        // Height follows the ratio with integer division: at width 720, 1:1 gives 720, 3:4 gives
        // 960 and any other mode (9:16) gives 1280; at 480 the 9:16 height is 853.
        int height = ratioMode == AlivcRecordInputParam.RATIO_MODE_1_1 ? width : ratioMode == AlivcRecordInputParam.RATIO_MODE_3_4 ? width * 4 / 3 : width * 16 / 9;
        // Missing extras fall back to defaults: scale mode SCALE, quality HD, hardware H.264, 30
        // fps, gop 250, crf 23 and scale rate 1.
        VideoDisplayMode scaleMode = (VideoDisplayMode) intent.getSerializableExtra(AlivcEditInputParam.INTENT_KEY_SCALE_MODE);
        if (scaleMode == null) {
            scaleMode = VideoDisplayMode.SCALE;
        }
        VideoQuality quality = (VideoQuality) intent.getSerializableExtra(AlivcEditInputParam.INTENT_KEY_QUALITY);
        VideoCodecs codec = (VideoCodecs) intent.getSerializableExtra(AlivcEditInputParam.INTENT_KEY_CODEC);
        AliyunVideoParam videoParam = new AliyunVideoParam.Builder()
                .frameRate(intent.getIntExtra(AlivcEditInputParam.INTENT_KEY_FRAME, 30))
                .gop(intent.getIntExtra(AlivcEditInputParam.INTENT_KEY_GOP, 250))
                .crf(intent.getIntExtra(AlivcEditInputParam.INTENT_KEY_CRF, 23))
                .videoQuality(quality == null ? VideoQuality.HD : quality)
                .videoCodec(codec == null ? VideoCodecs.H264_HARDWARE : codec)
                .scaleMode(scaleMode)
                .scaleRate(intent.getFloatExtra(AlivcEditInputParam.INTENT_KEY_SCALE_RATE, 1.0f))
                .outputWidth(width)
                .outputHeight(height)
                .build();
        // A finished compose goes to the title page with the output path.
        mBinding.alivcEditView.setOnComposeListener(this::showTitlePage);
        mBinding.alivcEditView.init(mediaInfos, videoParam, scaleMode, isImage(mediaInfos));
    }

    /**
     * A single picture (an imported one, or the record screen's photo) is edited as a picture.
     */
    private static boolean isImage(ArrayList<MediaInfo> mediaInfos) {
        // More than one entry is always edited as video.
        if (mediaInfos.size() != 1) {
            return false;
        }
        MediaInfo info = mediaInfos.get(0);
        // A null path becomes empty, so the extension checks simply fail.
        String path = info.filePath == null ? "" : info.filePath.toLowerCase();
        return (info.mimeType != null && (info.mimeType.startsWith("image") || info.mimeType.startsWith("aliyunImage")))
                || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png");
    }

    /**
     * Shows the title page over the editor for the composed video.
     */
    private void showTitlePage(String outputPath) {
        mOutputPath = outputPath;
        // The title view is inflated and added once, then reused by later composes.
        if (mTitleBinding == null) {
            mTitleBinding = ActivityReleaseVideoTitleBinding.inflate(getLayoutInflater());
            mTitleBinding.getRoot().setBackgroundColor(Color.BLACK);
            // Clickable so touches on the page do not fall through to the editor below.
            mTitleBinding.getRoot().setClickable(true);
            mTitleBinding.ivLeft.setImageResource(R.mipmap.ic_white_go_back);
            mTitleBinding.ivLeft.setOnClickListener(v -> hideTitlePage());
            mTitleBinding.tvRight.setText("发布");
            mTitleBinding.tvRight.setOnClickListener(v -> publish());
            addContentView(mTitleBinding.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTitleBinding.getRoot().setVisibility(View.VISIBLE);
        // The first frame of the composed file becomes the thumbnail; if it cannot be read, the
        // page shows without it.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(outputPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                mTitleBinding.ivThumbnail.setImageBitmap(frame);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs on every path; anything it throws is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private boolean hideTitlePage() {
        // Returns true only when it actually hid the page, so back knows it was used.
        if (mTitleBinding != null && mTitleBinding.getRoot().getVisibility() == View.VISIBLE) {
            mTitleBinding.getRoot().setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Hands the video to the home screen, which uploads it, and returns there.
     */
    private void publish() {
        ArrayList<String> data = new ArrayList<>();
        data.add(mOutputPath);
        // The list is [path, trimmed title], in that order.
        data.add(mTitleBinding.etTitle.getText().toString().trim());
        EventBus.getDefault().post(new EventMessage(132, data));
        Intent intent = new Intent(this, MainActivity.class);
        // These flags bring back the home screen already in the stack instead of opening a new
        // one, closing the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isUpload", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The title page takes back first, then the edit view; only when neither uses it does the
        // screen close.
        if (hideTitlePage() || mBinding.alivcEditView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the title page shows, the edit view stays paused.
        if (mTitleBinding == null || mTitleBinding.getRoot().getVisibility() != View.VISIBLE) {
            mBinding.alivcEditView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.alivcEditView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.alivcEditView.onDestroy();
    }
}
