/*
 * Wires MineFragment to its layout. The constructor finds ten view fields by id, with
 * iv_circle_header found together with its click target. It also gives eight views a debouncing
 * click listener that forwards to onBtnClick. Those clickable views are kept in fields so unbind
 * can detach the listeners. unbind clears target first, then nulls every view field and removes
 * every listener, so it may run only once.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listener and drop the reference.
   */
  private View ivSetView;

  private View ivFunctionMenuView;

  private View ivMsgView;

  private View ivCircleHeaderView;

  private View bvPersonInfoView;

  private View llMineAttentionView;

  private View llMineFansView;

  private View llCoinCountView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tv_mine_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick_name, "field 'tv_mine_nick_name'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_like_total = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tv_like_total'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_coin_count = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tv_coin_count'", TextView.class);
    // view_msg is used only for its visibility, so it is bound as a plain View with no cast.
    target.view_msg = Utils.findRequiredView(source, R.id.view_msg, "field 'view_msg'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. onBtnClick adds its own fast-click check on top of this.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onBtnClick'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onBtnClick can switch on its id.
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_function_menu, "method 'onBtnClick'");
    ivFunctionMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onBtnClick'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // This view is both a field and a click target. It is found once, cast to CircleImageView for
    // the field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.iv_circle_header, "field 'iv_circle_header' and method 'onBtnClick'");
    target.iv_circle_header = Utils.castView(view, R.id.iv_circle_header, "field 'iv_circle_header'", CircleImageView.class);
    ivCircleHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bv_person_info, "method 'onBtnClick'");
    bvPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_attention, "method 'onBtnClick'");
    llMineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_fans, "method 'onBtnClick'");
    llMineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin_count, "method 'onBtnClick'");
    llCoinCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above, before it can touch the
    // nulled fields.
    this.target = null;

    // With these nulled, the fragment holds no views after its view is destroyed. This is why
    // MineFragment's reply callbacks check tv_mine_nick_name and view_msg for null.
    target.iv_circle_header = null;
    target.tv_mine_nick_name = null;
    target.flowLayout = null;
    target.tv_like_total = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_coin_count = null;
    target.view_msg = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to target held by the anonymous classes.
    // Each field is then nulled so the binding holds no views either.
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    ivFunctionMenuView.setOnClickListener(null);
    ivFunctionMenuView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivCircleHeaderView.setOnClickListener(null);
    ivCircleHeaderView = null;
    bvPersonInfoView.setOnClickListener(null);
    bvPersonInfoView = null;
    llMineAttentionView.setOnClickListener(null);
    llMineAttentionView = null;
    llMineFansView.setOnClickListener(null);
    llMineFansView = null;
    llCoinCountView.setOnClickListener(null);
    llCoinCountView = null;
  }
}
