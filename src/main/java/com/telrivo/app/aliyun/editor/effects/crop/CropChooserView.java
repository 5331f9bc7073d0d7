package com.telrivo.app.aliyun.editor.effects.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.effects.control.BaseChooser;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.databinding.AlivcCropActivityMediaBinding;

import java.util.Locale;

/**
 * Crop step of a single video: two bars pick the start and the end of the part to keep, in tenths
 * of a second. Confirm hands the part to the editor as a CROP change (startTime/endTime in ms of
 * the video), which crops the video and goes on with the kept part.
 */
public class CropChooserView extends BaseChooser {
    private static final int STEP = 100;
    private SeekBar mStartBar;
    private SeekBar mEndBar;
    private TextView mRange;
    private long mDuration;

    public CropChooserView(Context context) {
        super(context, null, 0);
    }

    @Override
    protected void init() {
        AlivcCropActivityMediaBinding binding = AlivcCropActivityMediaBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
        mStartBar = binding.cropMediaview.findViewById(R.id.sb_crop_start);
        mEndBar = binding.cropMediaview.findViewById(R.id.sb_crop_end);
        mRange = binding.cropMediaview.findViewById(R.id.tv_crop_range);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start stays before the end.
                if (seekBar == mStartBar && progress >= mEndBar.getProgress()) {
                    mEndBar.setProgress(progress + 1);
                } else if (seekBar == mEndBar && progress <= mStartBar.getProgress()) {
                    mStartBar.setProgress(progress - 1);
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mStartBar.setOnSeekBarChangeListener(listener);
        mEndBar.setOnSeekBarChangeListener(listener);
        binding.cropMediaview.findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> onBackPressed());
        binding.cropMediaview.findViewById(R.id.tv_crop_complete).setOnClickListener(v -> {
            if (getEnd() <= getStart() || mOnEffectChangeListener == null) {
                return;
            }
            EffectInfo info = new EffectInfo();
            info.type = UIEditorPage.CROP;
            info.startTime = getStart();
            info.endTime = getEnd();
            mOnEffectChangeListener.onEffectChange(info);
        });
    }

    /**
     * The length of the video to crop, in ms; the bars start on the whole video.
     */
    public void setDuration(long duration) {
        mDuration = duration;
        int max = (int) ((duration + STEP - 1) / STEP);
        mStartBar.setMax(max);
        mEndBar.setMax(max);
        mEndBar.setProgress(max);
        mStartBar.setProgress(0);
        showRange();
    }

    private void showRange() {
        mRange.setText(String.format(Locale.US, "%.1fs - %.1fs", getStart() / 1000f, getEnd() / 1000f));
    }

    private long getStart() {
        return mStartBar.getProgress() * (long) STEP;
    }

    private long getEnd() {
        return Math.min(mDuration, mEndBar.getProgress() * (long) STEP);
    }

    @Override
    protected UIEditorPage getUIEditorPage() {
        return UIEditorPage.CROP;
    }
}
