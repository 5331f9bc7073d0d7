/*
 * Gives typed access to eight child views of the dialog_updata_version layout and to its
 * LinearLayout root. Either inflate overload builds the tree and hands its root to bind, and bind
 * can also take a tree inflated elsewhere. bind finds each child by id in a fixed order and either
 * returns a binding with every field non-null or throws, naming the first id it could not find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogUpdataVersionBinding implements ViewBinding {
  /**
   * This is the same object bind received. bind casts it to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFindNewVersion;

  @NonNull
  public final TextView tvProgressLoading;

  @NonNull
  public final Button tvSure;

  private DialogUpdataVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivUpdateClose, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvContent,
      @NonNull TextView tvFindNewVersion, @NonNull TextView tvProgressLoading,
      @NonNull Button tvSure) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivUpdateClose = ivUpdateClose;
    this.nestedScrollView = nestedScrollView;
    this.progressLoading = progressLoading;
    this.tvContent = tvContent;
    this.tvFindNewVersion = tvFindNewVersion;
    this.tvProgressLoading = tvProgressLoading;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root, and inflate then returns the new view rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_updata_version, parent, false);
    // Attaching is done by hand after inflation, so this path needs a non-null parent. The
    // one-argument overload passes false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step writes id before its lookup, so after a break id still holds the id that failed.
    // If both tv_content and tv_sure are absent, for example, tv_content is reported because it is
    // searched first.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_find_new_version;
      TextView tvFindNewVersion = rootView.findViewById(id);
      if (tvFindNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_progress_loading;
      TextView tvProgressLoading = rootView.findViewById(id);
      if (tvProgressLoading == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogUpdataVersionBinding((LinearLayout) rootView, ivBg, ivUpdateClose,
          nestedScrollView, progressLoading, tvContent, tvFindNewVersion, tvProgressLoading,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
