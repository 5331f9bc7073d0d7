/*
 * Fills the picture-post form's two text inputs, its counter and its grid from a root view, and
 * routes clicks on the back icon and on the publish text to onBtnClick. The binding keeps its own
 * references to those two clickable views, so unbind can detach their listeners as well as null
 * the activity's fields.
 */
package com.telrivo.app.activity.release;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class ReleaseImageTitleActivity_ViewBinding implements Unbinder {
  private ReleaseImageTitleActivity target;

  private View ivLeftView;

  private View tvRightView;

  public ReleaseImageTitleActivity_ViewBinding(ReleaseImageTitleActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseImageTitleActivity_ViewBinding(final ReleaseImageTitleActivity target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onBtnClick'");
    ivLeftView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another; this is on
    // top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBtnClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseImageTitleActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
    target.tv_total_num = null;
    target.recyclerview = null;

    // The listeners are removed so these views no longer reach the activity after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
