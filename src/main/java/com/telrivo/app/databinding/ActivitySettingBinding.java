/*
 * Binds the activity_setting layout: a ConstraintLayout root holding a Button, the included common
 * header, seven ItemRectLayout children and two plain View fields. inflate loads the layout,
 * attaches it only on request and hands the root to bind. bind resolves the children in a fixed
 * order and constructs the holder only when all eleven are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ItemRectLayout;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final ItemRectLayout itemAbortApp;

  @NonNull
  public final ItemRectLayout itemClearCache;

  @NonNull
  public final ItemRectLayout itemMessageSet;

  @NonNull
  public final ItemRectLayout itemPrivacyPolicy;

  @NonNull
  public final ItemRectLayout itemSafeSet;

  @NonNull
  public final ItemRectLayout itemSoftUpdate;

  @NonNull
  public final ItemRectLayout itemUserAgreement;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Seven consecutive parameters share the ItemRectLayout type and two share View, so a reordered
   * argument in bind still compiles but wires the wrong view to a field. The call below must list
   * them in exactly this order.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginOut,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull ItemRectLayout itemAbortApp,
      @NonNull ItemRectLayout itemClearCache, @NonNull ItemRectLayout itemMessageSet,
      @NonNull ItemRectLayout itemPrivacyPolicy, @NonNull ItemRectLayout itemSafeSet,
      @NonNull ItemRectLayout itemSoftUpdate, @NonNull ItemRectLayout itemUserAgreement,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.headerView = headerView;
    this.itemAbortApp = itemAbortApp;
    this.itemClearCache = itemClearCache;
    this.itemMessageSet = itemMessageSet;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemSafeSet = itemSafeSet;
    this.itemSoftUpdate = itemSoftUpdate;
    this.itemUserAgreement = itemUserAgreement;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent contribute layout params without attaching. Attachment then
    // happens through addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. For example, if both
      // btn_login_out and viewLine2 are absent, the message names only btn_login_out, because the
      // break here skips every later check.
      Button btnLoginOut = rootView.findViewById(R.id.btn_login_out);
      if (btnLoginOut == null) {
        id = R.id.btn_login_out;
        break missingId;
      }

      // The header is found as a plain View because it is the root of an include. It is wrapped by
      // IncludeCommonHeaderBinding.bind only after the null check, so that call never sees null
      // and runs before the ItemRectLayout lookups.
      View headerView = rootView.findViewById(R.id.headerView);
      if (headerView == null) {
        id = R.id.headerView;
        break missingId;
      }
      IncludeCommonHeaderBinding _headerView = IncludeCommonHeaderBinding.bind(headerView);

      // Each ItemRectLayout lookup casts implicitly to the declared type. A view with the right ID
      // but a different class throws ClassCastException instead of taking the missing-ID path.
      ItemRectLayout itemAbortApp = rootView.findViewById(R.id.item_abort_app);
      if (itemAbortApp == null) {
        id = R.id.item_abort_app;
        break missingId;
      }

      ItemRectLayout itemClearCache = rootView.findViewById(R.id.item_clear_cache);
      if (itemClearCache == null) {
        id = R.id.item_clear_cache;
        break missingId;
      }

      ItemRectLayout itemMessageSet = rootView.findViewById(R.id.item_message_set);
      if (itemMessageSet == null) {
        id = R.id.item_message_set;
        break missingId;
      }

      ItemRectLayout itemPrivacyPolicy = rootView.findViewById(R.id.item_privacy_policy);
      if (itemPrivacyPolicy == null) {
        id = R.id.item_privacy_policy;
        break missingId;
      }

      ItemRectLayout itemSafeSet = rootView.findViewById(R.id.item_safe_set);
      if (itemSafeSet == null) {
        id = R.id.item_safe_set;
        break missingId;
      }

      ItemRectLayout itemSoftUpdate = rootView.findViewById(R.id.item_soft_update);
      if (itemSoftUpdate == null) {
        id = R.id.item_soft_update;
        break missingId;
      }

      ItemRectLayout itemUserAgreement = rootView.findViewById(R.id.item_user_agreement);
      if (itemUserAgreement == null) {
        id = R.id.item_user_agreement;
        break missingId;
      }

      // viewLine and viewLine2 are typed as View, so any view class carrying these IDs is accepted
      // and no narrower cast can fail for them.
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        id = R.id.viewLine;
        break missingId;
      }

      View viewLine2 = rootView.findViewById(R.id.viewLine2);
      if (viewLine2 == null) {
        id = R.id.viewLine2;
        break missingId;
      }

      // Reaching this return means every lookup found its view. The remaining check is the root
      // cast, which throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnLoginOut, _headerView,
          itemAbortApp, itemClearCache, itemMessageSet, itemPrivacyPolicy, itemSafeSet,
          itemSoftUpdate, itemUserAgreement, viewLine, viewLine2);
    }
    // getResourceName turns the recorded id into "package:type/entry" form, so a missing
    // item_soft_update shows up as a name ending in "id/item_soft_update".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
