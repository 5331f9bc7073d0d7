/*
 * Connects the personal-info layout to MinePersonalInfoActivity. Each view id is looked up and
 * cast into the matching field. The avatar view and the four row views also get a debouncing click
 * listener that forwards to onViewClick. Those clickable views are kept here so that unbind can
 * detach their listeners after it nulls the activity's fields.
 */
package com.telrivo.app.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.weight.ItemRectLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MinePersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding has already been released.
   */
  private MinePersonalInfoActivity target;

  private View circleHeaderView;

  private View nickNameView;

  private View sexView;

  private View birthdayView;

  private View tagView;

  public MinePersonalInfoActivity_ViewBinding(MinePersonalInfoActivity activity) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // current content.
    this(activity, activity.getWindow().getDecorView());
  }

  public MinePersonalInfoActivity_ViewBinding(MinePersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredView throws with this description when an id is missing, so a layout without one
    // of these views fails as soon as it is bound.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_circle_header, "field 'iv_circle_header' and method 'onViewClick'");
    target.iv_circle_header = Utils.castView(view, R.id.iv_circle_header, "field 'iv_circle_header'", CircleImageView.class);
    circleHeaderView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nick_name, "field 'item_nick_name' and method 'onViewClick'");
    target.item_nick_name = Utils.castView(view, R.id.item_nick_name, "field 'item_nick_name'", ItemRectLayout.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "field 'item_sex' and method 'onViewClick'");
    target.item_sex = Utils.castView(view, R.id.item_sex, "field 'item_sex'", ItemRectLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_birthday, "field 'item_birthday' and method 'onViewClick'");
    target.item_birthday = Utils.castView(view, R.id.item_birthday, "field 'item_birthday'", ItemRectLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tag, "field 'item_tag' and method 'onViewClick'");
    target.item_tag = Utils.castView(view, R.id.item_tag, "field 'item_tag'", ItemRectLayout.class);
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalInfoActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.iv_circle_header = null;
    target.item_nick_name = null;
    target.item_sex = null;
    target.item_birthday = null;
    target.item_tag = null;

    // Removing the listeners stops these views from calling onViewClick on the released activity.
    circleHeaderView.setOnClickListener(null);
    circleHeaderView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    tagView.setOnClickListener(null);
    tagView = null;
  }
}
