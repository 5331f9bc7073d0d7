/*
 * Finds the back button, title and preview pager by id and stores them in a
 * PicturePreviewActivity's fields. A lookup throws when its id is missing. unbind nulls the fields
 * once, and a second call throws.
 */
package com.telrivo.app.activity.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.telrivo.app.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.preview_pager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'preview_pager'", PreviewViewPager.class);
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.preview_pager = null;
  }
}
