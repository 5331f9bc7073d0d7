/*
 * Holds typed references to the views of R.layout.activity_about_mine. inflate builds the layout
 * and passes its top view to bind, which looks up seven views by id in a fixed order before
 * calling the private constructor. If any of them is absent, bind throws, so a returned binding
 * always has every field set.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityAboutMineBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  /**
   * A Guideline is a ConstraintLayout helper view; it is looked up like the others, and its
   * absence also fails bind.
   */
  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCompantName;

  @NonNull
  public final TextView tvCompantUrl;

  @NonNull
  public final TextView tvServiceHot;

  private ActivityAboutMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull Guideline topLine, @NonNull TextView tvAppName, @NonNull TextView tvAppVersion,
      @NonNull TextView tvCompantName, @NonNull TextView tvCompantUrl,
      @NonNull TextView tvServiceHot) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.topLine = topLine;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCompantName = tvCompantName;
    this.tvCompantUrl = tvCompantUrl;
    this.tvServiceHot = tvServiceHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own top view for bind, while a given parent
    // still supplies the root's layout params; a true attachToParent is then carried out by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; e.g. with
    // tv_app_version absent, three lookups pass and id holds R.id.tv_app_version.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.topLine;
      Guideline topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_compant_name;
      TextView tvCompantName = rootView.findViewById(id);
      if (tvCompantName == null) {
        break missingId;
      }

      id = R.id.tv_compant_url;
      TextView tvCompantUrl = rootView.findViewById(id);
      if (tvCompantUrl == null) {
        break missingId;
      }

      id = R.id.tv_service_hot;
      TextView tvServiceHot = rootView.findViewById(id);
      if (tvServiceHot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAboutMineBinding((ConstraintLayout) rootView, ivAppLogo, topLine,
          tvAppName, tvAppVersion, tvCompantName, tvCompantUrl, tvServiceHot);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
