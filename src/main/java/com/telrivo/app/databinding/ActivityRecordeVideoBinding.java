/*
 * Binds the video recording layout's record view, bottom bar, tab layout and divider to typed
 * fields under a RelativeLayout root. The inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, and then call bind. bind looks up the four children in
 * order and throws with the resource name of the first one it cannot find. A successful bind
 * returns an object whose fields point into the tree that getRoot returns.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.AliyunSVideoRecordView;

/**
 * The constructor is private, so bind is the only way to create an instance, and it supplies every
 * field non-null.
 */
public final class ActivityRecordeVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AliyunSVideoRecordView aliyunSVideoRecordView;

    @NonNull
    public final RelativeLayout rlBottomView;

    @NonNull
    public final TabLayout tablayoutVideo;

    /**
     * The field is typed as a plain View, so any widget carrying view_line satisfies bind; only
     * its absence fails.
     */
    @NonNull
    public final View viewLine;

    private ActivityRecordeVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull AliyunSVideoRecordView aliyunSVideoRecordView,
            @NonNull RelativeLayout rlBottomView, @NonNull TabLayout tablayoutVideo,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.aliyunSVideoRecordView = aliyunSVideoRecordView;
        this.rlBottomView = rlBottomView;
        this.tablayoutVideo = tablayoutVideo;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes do not take effect until it is placed
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Adding the root to it happens below, and
        // that step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recorde_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordeVideoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Each break leaves this block with id still set to the lookup that failed, and control
        // goes straight to the error code after the block.
        missingId: {
            id = R.id.aliyunSVideoRecordView;
            AliyunSVideoRecordView aliyunSVideoRecordView = rootView.findViewById(id);
            if (aliyunSVideoRecordView == null) {
                break missingId;
            }

            id = R.id.rl_bottom_view;
            RelativeLayout rlBottomView = rootView.findViewById(id);
            if (rlBottomView == null) {
                break missingId;
            }

            id = R.id.tablayout_video;
            // TabLayout here is the Material Components class, so the layout must declare that
            // class under tablayout_video or the assignment throws ClassCastException.
            TabLayout tablayoutVideo = rootView.findViewById(id);
            if (tablayoutVideo == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other root type fails this cast even when all
            // four children exist.
            return new ActivityRecordeVideoBinding((RelativeLayout) rootView,
                    aliyunSVideoRecordView, rlBottomView, tablayoutVideo, viewLine);
        }
        // The message names only the first missing id in lookup order; for example, if both
        // rl_bottom_view and view_line are missing, only rl_bottom_view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
