/*
 * Binds the views of the alivc_editor_view_edit layout to typed fields. inflate adds that layout
 * into a given parent and then calls bind, which looks up each required child by ID and builds the
 * action bar's own nested binding. bind returns a binding only when all thirteen child lookups
 * succeed; otherwise it throws a NullPointerException naming the first missing ID. The private
 * constructor sets every field once, so a binding is a fixed snapshot of the views found.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.editor.thumblinebar.OverlayThumbLineBar;
import com.telrivo.app.weight.ButtonView;

public final class AlivcEditorViewEditBinding implements ViewBinding {
  /**
   * The view passed to bind; when built through inflate this is the parent itself, not a
   * separately inflated root.
   */
  @NonNull
  private final View rootView;

  /**
   * Built by the action bar's own bind on the view found at action_bar, so its children are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final AlivcEditorIncludeActionBarProfileBinding actionBar;

  @NonNull
  public final LinearLayout barLinear;

  @NonNull
  public final LinearLayout editBottomTab;

  @NonNull
  public final FrameLayout glsurfaceView;

  @NonNull
  public final LinearLayout llReleaseVideo;

  @NonNull
  public final FrameLayout pasterView;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final SurfaceView playView;

  @NonNull
  public final OverlayThumbLineBar simplethumblinebar;

  @NonNull
  public final ProgressBar transcodeProgress;

  @NonNull
  public final FrameLayout transcodeTip;

  @NonNull
  public final ButtonView tvNext;

  @NonNull
  public final TextView tvTranscoderProgress;

  /**
   * Private, so instances come from bind, which has already checked that every argument is
   * non-null.
   */
  private AlivcEditorViewEditBinding(@NonNull View rootView,
      @NonNull AlivcEditorIncludeActionBarProfileBinding actionBar,
      @NonNull LinearLayout barLinear, @NonNull LinearLayout editBottomTab,
      @NonNull FrameLayout glsurfaceView, @NonNull LinearLayout llReleaseVideo,
      @NonNull FrameLayout pasterView, @NonNull TextView playButton, @NonNull SurfaceView playView,
      @NonNull OverlayThumbLineBar simplethumblinebar, @NonNull ProgressBar transcodeProgress,
      @NonNull FrameLayout transcodeTip, @NonNull ButtonView tvNext,
      @NonNull TextView tvTranscoderProgress) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.barLinear = barLinear;
    this.editBottomTab = editBottomTab;
    this.glsurfaceView = glsurfaceView;
    this.llReleaseVideo = llReleaseVideo;
    this.pasterView = pasterView;
    this.playButton = playButton;
    this.playView = playView;
    this.simplethumblinebar = simplethumblinebar;
    this.transcodeProgress = transcodeProgress;
    this.transcodeTip = transcodeTip;
    this.tvNext = tvNext;
    this.tvTranscoderProgress = tvTranscoderProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the two-argument LayoutInflater.inflate with a non-null parent
   * attaches the layout's views to parent, and the binding is built over parent, so getRoot
   * returns parent.
   */
  @NonNull
  public static AlivcEditorViewEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.alivc_editor_view_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static AlivcEditorViewEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and control leaves
    // the block, id still holds the missing ID; e.g. if play_view is absent, the seven earlier
    // lookups succeed and id is R.id.play_view when the message is built.
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      // A missing action bar skips this whole branch instead of breaking, reaching the same throw
      // with id still R.id.action_bar.
      if (actionBar != null) {
        // The nested bind can itself throw for a view missing inside the action bar, before any
        // later ID here is checked.
        AlivcEditorIncludeActionBarProfileBinding binding_actionBar = AlivcEditorIncludeActionBarProfileBinding.bind(actionBar);
        id = R.id.bar_linear;
        LinearLayout barLinear = rootView.findViewById(id);
        if (barLinear == null) {
          break missingId;
        }

        id = R.id.edit_bottom_tab;
        LinearLayout editBottomTab = rootView.findViewById(id);
        if (editBottomTab == null) {
          break missingId;
        }

        id = R.id.glsurface_view;
        FrameLayout glsurfaceView = rootView.findViewById(id);
        if (glsurfaceView == null) {
          break missingId;
        }

        id = R.id.ll_release_video;
        LinearLayout llReleaseVideo = rootView.findViewById(id);
        if (llReleaseVideo == null) {
          break missingId;
        }

        id = R.id.pasterView;
        FrameLayout pasterView = rootView.findViewById(id);
        if (pasterView == null) {
          break missingId;
        }

        id = R.id.play_button;
        TextView playButton = rootView.findViewById(id);
        if (playButton == null) {
          break missingId;
        }

        id = R.id.play_view;
        SurfaceView playView = rootView.findViewById(id);
        if (playView == null) {
          break missingId;
        }

        id = R.id.simplethumblinebar;
        OverlayThumbLineBar simplethumblinebar = rootView.findViewById(id);
        if (simplethumblinebar == null) {
          break missingId;
        }

        id = R.id.transcode_progress;
        ProgressBar transcodeProgress = rootView.findViewById(id);
        if (transcodeProgress == null) {
          break missingId;
        }

        id = R.id.transcode_tip;
        FrameLayout transcodeTip = rootView.findViewById(id);
        if (transcodeTip == null) {
          break missingId;
        }

        id = R.id.tv_next;
        ButtonView tvNext = rootView.findViewById(id);
        if (tvNext == null) {
          break missingId;
        }

        id = R.id.tv_transcoder_progress;
        TextView tvTranscoderProgress = rootView.findViewById(id);
        if (tvTranscoderProgress == null) {
          break missingId;
        }

        // Reached only after every lookup found a view.
        return new AlivcEditorViewEditBinding(rootView, binding_actionBar, barLinear, editBottomTab,
            glsurfaceView, llReleaseVideo, pasterView, playButton, playView, simplethumblinebar,
            transcodeProgress, transcodeTip, tvNext, tvTranscoderProgress);
      }
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
