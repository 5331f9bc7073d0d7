package com.telrivo.app.aliyun.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a media step's layout (the editor's crop step, alivc_crop_activity_media): holds the
 * views its layout gives it.
 */
public class MutiMediaView extends FrameLayout {

    public MutiMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
