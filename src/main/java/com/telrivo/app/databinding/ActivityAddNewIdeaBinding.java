/*
 * Holds typed references to the ten views of R.layout.activity_add_new_idea under a RelativeLayout
 * root: a button, an EditText, three TextViews, two LinearLayouts, two RelativeLayouts and a
 * RecyclerView. inflate builds the layout and passes its top view to bind. bind finds each view by
 * id in a fixed order and builds the object only after the last one is found, so every public
 * field is non-null. A missing view makes bind throw, naming the first absent id in that order.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityAddNewIdeaBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a RelativeLayout, matching the cast bind applies to the
   * root it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIdeaContent;

  @NonNull
  public final TextView etTvTitle;

  @NonNull
  public final LinearLayout llFirstLayout;

  @NonNull
  public final LinearLayout llTwoLayout;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewSubmit;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlIdeaContent;

  @NonNull
  public final TextView tvIdeaTotalNum;

  @NonNull
  public final TextView tvImageDetail;

  private ActivityAddNewIdeaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etIdeaContent, @NonNull TextView etTvTitle,
      @NonNull LinearLayout llFirstLayout, @NonNull LinearLayout llTwoLayout,
      @NonNull RecyclerView recyclerviewSubmit, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlIdeaContent, @NonNull TextView tvIdeaTotalNum,
      @NonNull TextView tvImageDetail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdeaContent = etIdeaContent;
    this.etTvTitle = etTvTitle;
    this.llFirstLayout = llFirstLayout;
    this.llTwoLayout = llTwoLayout;
    this.recyclerviewSubmit = recyclerviewSubmit;
    this.rlContact = rlContact;
    this.rlIdeaContent = rlIdeaContent;
    this.tvIdeaTotalNum = tvIdeaTotalNum;
    this.tvImageDetail = tvImageDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so that root is the layout's own top view rather than
    // the parent; a true flag is honoured afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_new_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewIdeaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the failing id; e.g. with
    // rl_contact absent, six lookups pass and the seventh breaks with id equal to R.id.rl_contact.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_idea_content;
      // findViewById's generic result is cast to EditText here, so a different view class under
      // this id throws ClassCastException.
      EditText etIdeaContent = rootView.findViewById(id);
      if (etIdeaContent == null) {
        break missingId;
      }

      id = R.id.et_tv_title;
      TextView etTvTitle = rootView.findViewById(id);
      if (etTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_first_layout;
      LinearLayout llFirstLayout = rootView.findViewById(id);
      if (llFirstLayout == null) {
        break missingId;
      }

      id = R.id.ll_two_layout;
      LinearLayout llTwoLayout = rootView.findViewById(id);
      if (llTwoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_submit;
      RecyclerView recyclerviewSubmit = rootView.findViewById(id);
      if (recyclerviewSubmit == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_idea_content;
      RelativeLayout rlIdeaContent = rootView.findViewById(id);
      if (rlIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_idea_total_num;
      TextView tvIdeaTotalNum = rootView.findViewById(id);
      if (tvIdeaTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_image_detail;
      TextView tvImageDetail = rootView.findViewById(id);
      if (tvImageDetail == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root cast requires a RelativeLayout.
      return new ActivityAddNewIdeaBinding((RelativeLayout) rootView, btnSubmit, etIdeaContent,
          etTvTitle, llFirstLayout, llTwoLayout, recyclerviewSubmit, rlContact, rlIdeaContent,
          tvIdeaTotalNum, tvImageDetail);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
