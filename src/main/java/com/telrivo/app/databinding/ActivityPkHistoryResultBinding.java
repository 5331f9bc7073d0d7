/*
 * Exposes the twenty child views of the PK history result layout as typed fields under a
 * FrameLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up every child by id in a fixed order, and the first one it cannot find stops binding with
 * an exception naming that id. Once bind succeeds, every field refers to a view inside the tree
 * returned by getRoot, so callers can read or change these views directly. The left-side and
 * right-side views are separate fields that nothing in the class pairs together.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivo.app.R;
import com.telrivo.app.weight.ProgressBarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, because the constructor is private. Every public field is
 * final and non-null once construction completes.
 */
public final class ActivityPkHistoryResultBinding implements ViewBinding {
    /**
     * This is the FrameLayout that inflate produced or that the caller passed to bind, and getRoot
     * returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The surface comes from the layout like any other child. This class only holds the reference
     * and does nothing with the surface's lifecycle.
     */
    @NonNull
    public final SurfaceView aliyunVideoSurfaceview;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final ImageView imgThumbRight;

    @NonNull
    public final CircleImageView ivLeftHeader;

    @NonNull
    public final LottieAnimationView ivPkProgress;

    @NonNull
    public final ImageView ivPkingLeftRecf;

    @NonNull
    public final ImageView ivPkingRightRecf;

    @NonNull
    public final ImageView ivPlayIcon;

    @NonNull
    public final CircleImageView ivRightHeader;

    @NonNull
    public final ImageView ivWhiteGoBack;

    @NonNull
    public final LinearLayout llLookPrize;

    @NonNull
    public final LinearLayout llPkResult;

    @NonNull
    public final ProgressBarView loadingPbar;

    @NonNull
    public final RelativeLayout rlLeftGoBack;

    @NonNull
    public final TextView tvLeftHotNumber;

    @NonNull
    public final TextView tvLeftName;

    @NonNull
    public final TextView tvPkResult;

    @NonNull
    public final TextView tvRightHotNumber;

    @NonNull
    public final TextView tvRightName;

    /**
     * The constructor only stores its arguments and runs no checks, so non-null holds only because
     * bind rejects every null lookup first. Arguments are matched by position. Swapping two of the
     * same type, such as ivPkingLeftRecf and ivPkingRightRecf, still compiles but would wire each
     * field to the other side's view.
     */
    private ActivityPkHistoryResultBinding(@NonNull FrameLayout rootView,
            @NonNull SurfaceView aliyunVideoSurfaceview, @NonNull FrameLayout frameContainer,
            @NonNull ImageView imgThumb, @NonNull ImageView imgThumbRight,
            @NonNull CircleImageView ivLeftHeader, @NonNull LottieAnimationView ivPkProgress,
            @NonNull ImageView ivPkingLeftRecf, @NonNull ImageView ivPkingRightRecf,
            @NonNull ImageView ivPlayIcon, @NonNull CircleImageView ivRightHeader,
            @NonNull ImageView ivWhiteGoBack, @NonNull LinearLayout llLookPrize,
            @NonNull LinearLayout llPkResult, @NonNull ProgressBarView loadingPbar,
            @NonNull RelativeLayout rlLeftGoBack, @NonNull TextView tvLeftHotNumber,
            @NonNull TextView tvLeftName, @NonNull TextView tvPkResult,
            @NonNull TextView tvRightHotNumber, @NonNull TextView tvRightName) {
        this.rootView = rootView;
        this.aliyunVideoSurfaceview = aliyunVideoSurfaceview;
        this.frameContainer = frameContainer;
        this.imgThumb = imgThumb;
        this.imgThumbRight = imgThumbRight;
        this.ivLeftHeader = ivLeftHeader;
        this.ivPkProgress = ivPkProgress;
        this.ivPkingLeftRecf = ivPkingLeftRecf;
        this.ivPkingRightRecf = ivPkingRightRecf;
        this.ivPlayIcon = ivPlayIcon;
        this.ivRightHeader = ivRightHeader;
        this.ivWhiteGoBack = ivWhiteGoBack;
        this.llLookPrize = llLookPrize;
        this.llPkResult = llPkResult;
        this.loadingPbar = loadingPbar;
        this.rlLeftGoBack = rlLeftGoBack;
        this.tvLeftHotNumber = tvLeftHotNumber;
        this.tvLeftName = tvLeftName;
        this.tvPkResult = tvPkResult;
        this.tvRightHotNumber = tvRightHotNumber;
        this.tvRightName = tvRightName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPkHistoryResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes stay unapplied until a caller adds
        // the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPkHistoryResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the returned view is always the layout's own root.
        // When attachToParent is true, the parent must be non-null because it receives the root
        // through addView.
        View root = inflater.inflate(R.layout.activity_pk_history_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPkHistoryResultBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // There are twenty lookups, run in alphabetical order of their ids, from
        // aliyun_video_surfaceview to tv_right_name. The first null one breaks out, so the ones
        // after it are never tried. For example, with both img_thumb and tv_pk_result missing,
        // only img_thumb is reported.
        missingId: {
            id = R.id.aliyun_video_surfaceview;
            // findViewById returns a generic type, and the cast to SurfaceView happens on this
            // assignment. If the id belonged to a view of a different class, this would throw
            // ClassCastException instead of reaching the missing-view error.
            SurfaceView aliyunVideoSurfaceview = rootView.findViewById(id);
            if (aliyunVideoSurfaceview == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.img_thumb;
            ImageView imgThumb = rootView.findViewById(id);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.img_thumb_right;
            ImageView imgThumbRight = rootView.findViewById(id);
            if (imgThumbRight == null) {
                break missingId;
            }

            id = R.id.iv_left_header;
            // The header views use the CircleImageView class from the hdodenhof library, so the
            // layout must declare that exact class under this id for the assignment to succeed.
            CircleImageView ivLeftHeader = rootView.findViewById(id);
            if (ivLeftHeader == null) {
                break missingId;
            }

            id = R.id.iv_pk_progress;
            // The progress view is a Lottie animation view rather than a plain ImageView, despite
            // sharing the iv_ prefix with the image fields.
            LottieAnimationView ivPkProgress = rootView.findViewById(id);
            if (ivPkProgress == null) {
                break missingId;
            }

            id = R.id.iv_pking_left_recf;
            ImageView ivPkingLeftRecf = rootView.findViewById(id);
            if (ivPkingLeftRecf == null) {
                break missingId;
            }

            id = R.id.iv_pking_right_recf;
            ImageView ivPkingRightRecf = rootView.findViewById(id);
            if (ivPkingRightRecf == null) {
                break missingId;
            }

            id = R.id.iv_play_icon;
            ImageView ivPlayIcon = rootView.findViewById(id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_header;
            CircleImageView ivRightHeader = rootView.findViewById(id);
            if (ivRightHeader == null) {
                break missingId;
            }

            id = R.id.iv_white_go_back;
            ImageView ivWhiteGoBack = rootView.findViewById(id);
            if (ivWhiteGoBack == null) {
                break missingId;
            }

            id = R.id.ll_look_prize;
            LinearLayout llLookPrize = rootView.findViewById(id);
            if (llLookPrize == null) {
                break missingId;
            }

            id = R.id.ll_pk_result;
            LinearLayout llPkResult = rootView.findViewById(id);
            if (llPkResult == null) {
                break missingId;
            }

            id = R.id.loading_pbar;
            // The declared type must match the class used in the layout under loading_pbar.
            ProgressBarView loadingPbar = rootView.findViewById(id);
            if (loadingPbar == null) {
                break missingId;
            }

            id = R.id.rl_left_go_back;
            RelativeLayout rlLeftGoBack = rootView.findViewById(id);
            if (rlLeftGoBack == null) {
                break missingId;
            }

            id = R.id.tv_left_hot_number;
            TextView tvLeftHotNumber = rootView.findViewById(id);
            if (tvLeftHotNumber == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            TextView tvLeftName = rootView.findViewById(id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_pk_result;
            TextView tvPkResult = rootView.findViewById(id);
            if (tvPkResult == null) {
                break missingId;
            }

            id = R.id.tv_right_hot_number;
            TextView tvRightHotNumber = rootView.findViewById(id);
            if (tvRightHotNumber == null) {
                break missingId;
            }

            id = R.id.tv_right_name;
            TextView tvRightName = rootView.findViewById(id);
            if (tvRightName == null) {
                break missingId;
            }

            // The root is cast to FrameLayout. A layout whose root has another type fails here
            // with ClassCastException even when all twenty children were found.
            return new ActivityPkHistoryResultBinding((FrameLayout) rootView,
                    aliyunVideoSurfaceview, frameContainer, imgThumb, imgThumbRight, ivLeftHeader,
                    ivPkProgress, ivPkingLeftRecf, ivPkingRightRecf, ivPlayIcon, ivRightHeader,
                    ivWhiteGoBack, llLookPrize, llPkResult, loadingPbar, rlLeftGoBack,
                    tvLeftHotNumber, tvLeftName, tvPkResult, tvRightHotNumber, tvRightName);
        }
        // id holds whichever of the twenty ids was being looked up when the break happened, so the
        // message names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
