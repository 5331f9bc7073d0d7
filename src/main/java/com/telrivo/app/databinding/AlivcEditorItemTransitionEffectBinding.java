/*
 * Wraps the alivc_editor_item_transition_effect layout, giving typed access to an icon ImageView
 * and a name TextView under a LinearLayout root. inflate builds the view tree and returns bind's
 * result. bind can also be called on a root inflated elsewhere from a layout containing both IDs.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcEditorItemTransitionEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEffectIcon;

  @NonNull
  public final TextView tvEffectName;

  private AlivcEditorItemTransitionEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEffectIcon, @NonNull TextView tvEffectName) {
    this.rootView = rootView;
    this.ivEffectIcon = ivEffectIcon;
    this.tvEffectName = tvEffectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorItemTransitionEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorItemTransitionEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the XML's layout_width and layout_height
    // become layout params for parent without adding the view. The addView below is then the only
    // attachment step.
    View root = inflater.inflate(R.layout.alivc_editor_item_transition_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorItemTransitionEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_effect_icon;
      ImageView ivEffectIcon = (ImageView) rootView.findViewById(id);
      if (ivEffectIcon == null) {
        break missingId;
      }

      id = R.id.tv_effect_name;
      // If iv_effect_icon was found but tv_effect_name is missing, id is left as tv_effect_name
      // and the thrown message names it.
      TextView tvEffectName = (TextView) rootView.findViewById(id);
      if (tvEffectName == null) {
        break missingId;
      }

      return new AlivcEditorItemTransitionEffectBinding((LinearLayout) rootView, ivEffectIcon,
          tvEffectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
