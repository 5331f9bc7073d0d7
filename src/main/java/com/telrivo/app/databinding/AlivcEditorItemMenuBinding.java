/*
 * Wraps the alivc_editor_item_menu layout, exposing its single TextView as tvRollCaptionSubtitle
 * next to the LinearLayout root. inflate creates the layout and calls bind, which throws a
 * NullPointerException naming the ID if that view is absent.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcEditorItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRollCaptionSubtitle;

  private AlivcEditorItemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRollCaptionSubtitle) {
    this.rootView = rootView;
    this.tvRollCaptionSubtitle = tvRollCaptionSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from the XML and stays detached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here rather than through the inflater keeps the returned view the layout root.
    // With attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.alivc_editor_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_roll_caption_subtitle;
      TextView tvRollCaptionSubtitle = (TextView) rootView.findViewById(id);
      if (tvRollCaptionSubtitle == null) {
        break missingId;
      }

      return new AlivcEditorItemMenuBinding((LinearLayout) rootView, tvRollCaptionSubtitle);
    }
    // For a missing view this gives the full resource name, such as
    // com.telrivo.app:id/tv_roll_caption_subtitle, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
