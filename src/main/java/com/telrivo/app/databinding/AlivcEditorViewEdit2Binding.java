/*
 * Wraps the editor screen's view tree and exposes its thirteen required child views as typed final
 * fields, so callers avoid repeated lookups and casts. inflate puts the layout's views straight
 * into a caller-supplied parent and then binds against that parent, so the parent itself becomes
 * the root. bind looks each id up in a fixed order and either builds the object from all thirteen
 * views or throws, naming the first id it could not find. The action bar is wrapped in its own
 * nested binding rather than held as a plain view.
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

import java.util.Objects;

public final class AlivcEditorViewEdit2Binding implements ViewBinding {
  /**
   * The view every lookup ran against; after inflate this is the caller's parent, not a view from
   * the layout file, and it stays a plain View because no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  /**
   * Nested binding built from the view found under action_bar, so that bar's children are reached
   * through this object instead of through a raw view.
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

  /**
   * bind casts the found view, so a view of another type under play_view fails with
   * ClassCastException rather than the missing-id error.
   */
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
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private AlivcEditorViewEdit2Binding(@NonNull View rootView,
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
   * Needs a parent: the layout is inflated with that parent as root and attached to it, and the
   * returned binding's root is the parent itself.
   */
  @NonNull
  public static AlivcEditorViewEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" instead of inflating with
    // nowhere to attach the views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.alivc_editor_view_edit2, parent);
    // The lookups search the whole parent subtree, so if the parent already holds another view
    // with one of these ids, findViewById may return that view instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static AlivcEditorViewEdit2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // inside it means every view was found. id is set before each lookup, so it always holds the
    // id tried last.
    missingId: {
      View actionBar;
      id = R.id.action_bar;
      actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // Reached only once action_bar is found; a view missing inside the action bar makes the
      // nested bind throw its own exception naming that inner id.
      AlivcEditorIncludeActionBarProfileBinding binding_actionBar = AlivcEditorIncludeActionBarProfileBinding.bind(actionBar);

      id = R.id.bar_linear;
      LinearLayout barLinear = (LinearLayout) rootView.findViewById(id);
      if (barLinear == null) {
        break missingId;
      }

      id = R.id.edit_bottom_tab;
      LinearLayout editBottomTab = (LinearLayout) rootView.findViewById(id);
      if (editBottomTab == null) {
        break missingId;
      }

      id = R.id.glsurface_view;
      FrameLayout glsurfaceView = (FrameLayout) rootView.findViewById(id);
      if (glsurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_release_video;
      LinearLayout llReleaseVideo = (LinearLayout) rootView.findViewById(id);
      if (llReleaseVideo == null) {
        break missingId;
      }

      id = R.id.pasterView;
      FrameLayout pasterView = (FrameLayout) rootView.findViewById(id);
      if (pasterView == null) {
        break missingId;
      }

      id = R.id.play_button;
      TextView playButton = (TextView) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_view;
      SurfaceView playView = (SurfaceView) rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.simplethumblinebar;
      OverlayThumbLineBar simplethumblinebar = (OverlayThumbLineBar) rootView.findViewById(id);
      if (simplethumblinebar == null) {
        break missingId;
      }

      id = R.id.transcode_progress;
      ProgressBar transcodeProgress = (ProgressBar) rootView.findViewById(id);
      if (transcodeProgress == null) {
        break missingId;
      }

      id = R.id.transcode_tip;
      FrameLayout transcodeTip = (FrameLayout) rootView.findViewById(id);
      if (transcodeTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ButtonView tvNext = (ButtonView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_transcoder_progress;
      TextView tvTranscoderProgress = (TextView) rootView.findViewById(id);
      if (tvTranscoderProgress == null) {
        break missingId;
      }

      // The only path that returns a binding, taken after all lookups above succeed.
      return new AlivcEditorViewEdit2Binding(rootView, binding_actionBar, barLinear, editBottomTab,
          glsurfaceView, llReleaseVideo, pasterView, playButton, playView, simplethumblinebar,
          transcodeProgress, transcodeTip, tvNext, tvTranscoderProgress);
    }
    // For example, if every view up to simplethumblinebar is found but transcode_progress is not,
    // id still equals R.id.transcode_progress, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
