/*
 * Wraps the alivc_editor_item_effect1 layout so callers get its four child views as typed fields.
 * Either inflate overload creates the layout and passes its root to bind. bind finds each child by
 * ID in order and builds the instance only when all four exist. If any is absent, bind throws a
 * NullPointerException naming that ID, so removing or renaming an ID in the layout fails on the
 * first bind.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcEditorItemEffect1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final FrameLayout resourceImage;

  @NonNull
  public final ImageView resourceImageView;

  @NonNull
  public final TextView resourceName;

  private AlivcEditorItemEffect1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull FrameLayout resourceImage,
      @NonNull ImageView resourceImageView, @NonNull TextView resourceName) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.resourceImage = resourceImage;
    this.resourceImageView = resourceImageView;
    this.resourceName = resourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorItemEffect1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorItemEffect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build matching layout params, and attaching
    // happens below. With attachToParent true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.alivc_editor_item_effect1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorItemEffect1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched, so the
    // message below names the first missing view.
    missingId: {
      id = R.id.iv_select_state;
      ImageView ivSelectState = (ImageView) rootView.findViewById(id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.resource_image;
      FrameLayout resourceImage = (FrameLayout) rootView.findViewById(id);
      if (resourceImage == null) {
        break missingId;
      }

      id = R.id.resource_image_view;
      ImageView resourceImageView = (ImageView) rootView.findViewById(id);
      if (resourceImageView == null) {
        break missingId;
      }

      id = R.id.resource_name;
      TextView resourceName = (TextView) rootView.findViewById(id);
      if (resourceName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new AlivcEditorItemEffect1Binding((LinearLayout) rootView, ivSelectState,
          resourceImage, resourceImageView, resourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
