/*
 * Gives typed access to the views of the alivc_editor_view_chooser_animation_filter layout, whose
 * root is a RelativeLayout. A caller either calls inflate, which inflates the layout and passes
 * its root to bind, or calls bind directly on a view that is already inflated. bind finds nine
 * child views by id and stores them in final fields. If any of them is absent, bind throws instead
 * of returning a partly filled binding. getRoot returns the same root view that bind received, so
 * the caller attaches or shows the layout through it.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;

public final class AlivcEditorViewChooserAnimationFilterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alivcSvideoTip;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final RecyclerView effectListFilter;

  @NonNull
  public final FrameLayout flThumblinebar;

  @NonNull
  public final RecyclerView rvTransition;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AlivcEditorViewChooserAnimationFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alivcSvideoTip, @NonNull ImageView cancel, @NonNull ImageView complete,
      @NonNull RecyclerView effectListFilter, @NonNull FrameLayout flThumblinebar,
      @NonNull RecyclerView rvTransition, @NonNull TabLayout tablayout, @NonNull TextView tvDelete,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.alivcSvideoTip = alivcSvideoTip;
    this.cancel = cancel;
    this.complete = complete;
    this.effectListFilter = effectListFilter;
    this.flThumblinebar = flThumblinebar;
    this.rvTransition = rvTransition;
    this.tablayout = tablayout;
    this.tvDelete = tvDelete;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorViewChooserAnimationFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its root layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorViewChooserAnimationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root; parent is still used to build the layout parameters.
    View root = inflater.inflate(R.layout.alivc_editor_view_chooser_animation_filter, parent, false);
    // The root is attached by hand here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorViewChooserAnimationFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, and id still holds
    // the id that was not found; for example, if cancel is absent, the block exits after the
    // second lookup with id equal to R.id.cancel.
    missingId: {
      id = R.id.alivc_svideo_tip;
      TextView alivcSvideoTip = (TextView) rootView.findViewById(id);
      if (alivcSvideoTip == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = (ImageView) rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.effect_list_filter;
      RecyclerView effectListFilter = (RecyclerView) rootView.findViewById(id);
      if (effectListFilter == null) {
        break missingId;
      }

      id = R.id.fl_thumblinebar;
      FrameLayout flThumblinebar = (FrameLayout) rootView.findViewById(id);
      if (flThumblinebar == null) {
        break missingId;
      }

      id = R.id.rv_transition;
      RecyclerView rvTransition = (RecyclerView) rootView.findViewById(id);
      if (rvTransition == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed because this field is typed as plain View.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the view passed in to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead.
      return new AlivcEditorViewChooserAnimationFilterBinding((RelativeLayout) rootView,
          alivcSvideoTip, cancel, complete, effectListFilter, flThumblinebar, rvTransition,
          tablayout, tvDelete, viewLine);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
