/*
 * In the constructor, finds seven views in source by id and assigns them to CommunityFragment's
 * fields: the pager and tabs, the top bar, and the upload-progress bar, text, panel and picture.
 * unbind nulls all seven and clears target, so unbind may run only once.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of CommunityFragment by id; unbind clears them again.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class. The
    // message names the field, so a layout change that drops a view fails at bind time, not at
    // first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.rl_upload_image_progress = Utils.findRequiredViewAsType(source, R.id.rl_upload_image_progress, "field 'rl_upload_image_progress'", RelativeLayout.class);
    target.iv_upload_pic = Utils.findRequiredViewAsType(source, R.id.iv_upload_pic, "field 'iv_upload_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call fail at the check above.
    this.target = null;

    // After this the fragment's view fields are null. Code that runs after the view is destroyed,
    // such as upload-progress callbacks, must check them before use.
    target.viewPager = null;
    target.tabLayout = null;
    target.rl_top = null;
    target.progressBar = null;
    target.tv_progress = null;
    target.rl_upload_image_progress = null;
    target.iv_upload_pic = null;
  }
}
