/*
 * Fills three view fields of a SelectPhotoFragment from its layout, and sends clicks on the back
 * icon and the next button to the fragment's onViewClick. Both clicks go through a
 * DebouncingOnClickListener. The two clickable views are kept here so unbind can remove their
 * listeners, and unbind may run only once.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of SelectPhotoFragment by id and routes their clicks; unbind clears them again.
 */
public class SelectPhotoFragment_ViewBinding implements Unbinder {
  private SelectPhotoFragment target;

  /**
   * Held only so unbind can detach the listeners, because the fragment itself has no fields for
   * these two views.
   */
  private View viewIvGoBack;
  private View viewTvNext;

  public SelectPhotoFragment_ViewBinding(final SelectPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_go_back, "method 'onViewClick'");
    viewIvGoBack = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap on back or next
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.viewpager = null;
    target.tabLayout = null;

    // Removing the listeners drops their captured reference to the fragment, which would otherwise
    // outlive the binding.
    viewIvGoBack.setOnClickListener(null);
    viewIvGoBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
