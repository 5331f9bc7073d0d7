/*
 * Binds the alivc_editor_view_chooser_time layout, which has a LinearLayout root, to six TextView
 * fields. inflate builds the layout from the resource and then calls bind, while bind alone works
 * on a root the caller already has. Either path ends in the same bind check, which yields a
 * complete binding or throws. The fields are final and assigned once, so a binding always points
 * at the views of the single root it was built from.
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

public final class AlivcEditorViewChooserTimeBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeEffect150;

  @NonNull
  public final TextView timeEffect200;

  @NonNull
  public final TextView timeEffect50;

  @NonNull
  public final TextView timeEffect70;

  @NonNull
  public final TextView timeEffectNone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private AlivcEditorViewChooserTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeEffect150, @NonNull TextView timeEffect200,
      @NonNull TextView timeEffect50, @NonNull TextView timeEffect70,
      @NonNull TextView timeEffectNone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.timeEffect150 = timeEffect150;
    this.timeEffect200 = timeEffect200;
    this.timeEffect50 = timeEffect50;
    this.timeEffect70 = timeEffect70;
    this.timeEffectNone = timeEffectNone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorViewChooserTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a root that no container holds yet; the caller adds getRoot to a
    // parent later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorViewChooserTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout root instead of parent, which is what bind
    // must search.
    View root = inflater.inflate(R.layout.alivc_editor_view_chooser_time, parent, false);
    // The manual addView needs a non-null parent; passing null with true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorViewChooserTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup writes its id into id before searching, so breaking out reports exactly the view
    // that failed, for example R.id.time_effect_70 when only that one is missing.
    missingId: {
      id = R.id.time_effect_150;
      TextView timeEffect150 = (TextView) rootView.findViewById(id);
      if (timeEffect150 == null) {
        break missingId;
      }

      id = R.id.time_effect_200;
      TextView timeEffect200 = (TextView) rootView.findViewById(id);
      if (timeEffect200 == null) {
        break missingId;
      }

      id = R.id.time_effect_50;
      TextView timeEffect50 = (TextView) rootView.findViewById(id);
      if (timeEffect50 == null) {
        break missingId;
      }

      id = R.id.time_effect_70;
      TextView timeEffect70 = (TextView) rootView.findViewById(id);
      if (timeEffect70 == null) {
        break missingId;
      }

      id = R.id.time_effect_none;
      TextView timeEffectNone = (TextView) rootView.findViewById(id);
      if (timeEffectNone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view was found; the root must be a LinearLayout for this cast to succeed.
      return new AlivcEditorViewChooserTimeBinding((LinearLayout) rootView, timeEffect150,
          timeEffect200, timeEffect50, timeEffect70, timeEffectNone, tvTitle);
    }
    // getResourceName gives the package-qualified name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
