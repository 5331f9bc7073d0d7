/*
 * Binds the alivc_editor_view_timeline_invert_overlay layout, whose root is a RelativeLayout, to
 * fields for its head, middle and tail children. Both inflate methods create the view and hand it
 * to bind, which finds the three children by ID and throws a NullPointerException naming the first
 * one absent.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcEditorViewTimelineInvertOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final View middleView;

  @NonNull
  public final ImageView tailView;

  private AlivcEditorViewTimelineInvertOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headView, @NonNull View middleView, @NonNull ImageView tailView) {
    this.rootView = rootView;
    this.headView = headView;
    this.middleView = middleView;
    this.tailView = tailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorViewTimelineInvertOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorViewTimelineInvertOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while
    // attaching is done separately below so the returned root is the inflated view rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alivc_editor_view_timeline_invert_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorViewTimelineInvertOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_view;
      ImageView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = rootView.findViewById(id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.tail_view;
      ImageView tailView = rootView.findViewById(id);
      if (tailView == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type fails here with
      // ClassCastException after all three children were found.
      return new AlivcEditorViewTimelineInvertOverlayBinding((RelativeLayout) rootView, headView,
          middleView, tailView);
    }
    // id holds the ID of the failed lookup, e.g. R.id.tail_view when only the tail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
