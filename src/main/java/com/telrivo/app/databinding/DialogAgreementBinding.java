/*
 * Wraps the dialog_agreement layout, a LinearLayout that holds two buttons and a ScrollView, in
 * typed fields. The two inflate overloads end in bind, which requires all three ids to be present
 * under the given root. bind throws a NullPointerException that names the first missing id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreementAgree;

  @NonNull
  public final Button btnAgreementUnAgree;

  @NonNull
  public final ScrollView scrollView;

  private DialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgreementAgree, @NonNull Button btnAgreementUnAgree,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnAgreementAgree = btnAgreementAgree;
    this.btnAgreementUnAgree = btnAgreementUnAgree;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from that
    // parent; the actual attachment happens only if requested.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so that the failure path below can name whichever
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.btn_agreement_agree;
      Button btnAgreementAgree = rootView.findViewById(id);
      if (btnAgreementAgree == null) {
        break missingId;
      }

      id = R.id.btn_agreement_unAgree;
      Button btnAgreementUnAgree = rootView.findViewById(id);
      if (btnAgreementUnAgree == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookups succeed only in the order agree, unAgree, scrollView; the cast then requires
      // the root to be a LinearLayout.
      return new DialogAgreementBinding((LinearLayout) rootView, btnAgreementAgree,
          btnAgreementUnAgree, scrollView);
    }
    // The resource name includes the package, type and entry, so a layout that renames
    // btn_agreement_agree, for example, is reported by its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
