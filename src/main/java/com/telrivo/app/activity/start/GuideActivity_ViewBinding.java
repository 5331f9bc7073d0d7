/*
 * Sets the guide pager and its button on GuideActivity and routes the button's clicks to onClick.
 * The button view is kept separately so unbind can detach its listener after nulling both fields.
 */
package com.telrivo.app.activity.start;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds the views of GuideActivity by id and routes their clicks; unbind clears them again.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewBtnGuide;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the view id differ; the view with id viewPage_guide must be a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPage_guide, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_guide, "field 'btn_guide' and method 'onClick'");
    target.btn_guide = Utils.castView(view, R.id.btn_guide, "field 'btn_guide'", Button.class);
    viewBtnGuide = view;
    // Drops a click that arrives right after another and forwards the rest together with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.btn_guide = null;

    viewBtnGuide.setOnClickListener(null);
    viewBtnGuide = null;
  }
}
