/*
 * Binds the record filter effect dialog layout: inflate creates
 * R.layout.dialog_record_filter_effect, and bind collects a RecyclerView, two TextViews and a
 * plain View under its RelativeLayout root. The binding sets neither an adapter nor a layout
 * manager on alivcFilterList, so the caller must supply both before the list shows items.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogRecordFilterEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView alivcFilterList;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogRecordFilterEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView alivcFilterList, @NonNull TextView tvFilterName,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.alivcFilterList = alivcFilterList;
    this.tvFilterName = tvFilterName;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordFilterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordFilterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_record_filter_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordFilterEffectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The four lookups run in field order. If both tv_title and view_line are absent, only
    // tv_title is reported, because the block exits at the first null.
    missingId: {
      id = R.id.alivc_filter_list;
      RecyclerView alivcFilterList = rootView.findViewById(id);
      if (alivcFilterList == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogRecordFilterEffectBinding((RelativeLayout) rootView, alivcFilterList,
          tvFilterName, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
