/*
 * Gives typed access to the fragment_community layout: a LinearLayout root and eight children,
 * among them a TabLayout, a ViewPager, a CardView, and a ProgressBar with a TextView. Callers
 * obtain it through one of the inflate overloads, which build the tree and pass its root to bind,
 * or by calling bind on an existing tree. bind resolves all eight ids in a fixed order and returns
 * only when every lookup succeeds, so callers can use each field without a null check.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;

public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; any other root type throws ClassCastException in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivUploadPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUploadImageProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView ivUploadPic, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlUploadImageProgress,
      @NonNull TabLayout tabLayout, @NonNull TextView tvProgress, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivUploadPic = ivUploadPic;
    this.progressBar = progressBar;
    this.rlTop = rlTop;
    this.rlUploadImageProgress = rlUploadImageProgress;
    this.tabLayout = tabLayout;
    this.tvProgress = tvProgress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. With attach left
    // false, inflate returns the new view, which is what bind has to receive.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    // Attaching is a separate addView after inflation, so this branch needs a non-null parent. The
    // one-argument overload passes false and skips it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id changes just before each lookup, so a break carries the failing id out. If rl_top and
    // view_pager are both missing, the exception names rl_top, and the searches after it never
    // run.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_upload_pic;
      ImageView ivUploadPic = rootView.findViewById(id);
      if (ivUploadPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_upload_image_progress;
      RelativeLayout rlUploadImageProgress = rootView.findViewById(id);
      if (rlUploadImageProgress == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((LinearLayout) rootView, cardview, ivUploadPic,
          progressBar, rlTop, rlUploadImageProgress, tabLayout, tvProgress, viewPager);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
