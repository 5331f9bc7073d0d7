/*
 * Gives typed access to the activity_message_centre layout: a header wrapped in its own binding, a
 * TabLayout and a ViewPager under a LinearLayout root. Both inflate overloads end in bind. bind
 * finds the three views in order and throws with the first missing id, so an instance always has
 * all of them.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;

public final class ActivityMessageCentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header, so its child views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final TabLayout msgTabLayout;

  @NonNull
  public final ViewPager msgViewPager;

  private ActivityMessageCentreBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonHeaderBinding headerView, @NonNull TabLayout msgTabLayout,
      @NonNull ViewPager msgViewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.msgTabLayout = msgTabLayout;
    this.msgViewPager = msgViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCentreBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only after the header was found, so the nested bind is given a non-null view.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.msg_tab_layout;
      TabLayout msgTabLayout = (TabLayout) rootView.findViewById(id);
      if (msgTabLayout == null) {
        break missingId;
      }

      id = R.id.msg_view_pager;
      ViewPager msgViewPager = (ViewPager) rootView.findViewById(id);
      if (msgViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed, so a root of
      // another type fails here.
      return new ActivityMessageCentreBinding((LinearLayout) rootView, binding_headerView,
          msgTabLayout, msgViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
