/*
 * Binds OtherMineActivity's view fields from a root view by resource id and routes clicks on the
 * follow, back and block buttons to onBtnClick. Those clicks pass through
 * DebouncingOnClickListener, which drops rapid repeats. The one-argument constructor uses the
 * activity window's decor view as the root. Each lookup is required, so a layout missing one of
 * these ids fails when binding starts. unbind clears every field and listener, and a second call
 * throws.
 */
package com.telrivo.app.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherMineActivity_ViewBinding implements Unbinder {
  private OtherMineActivity target;

  private View addAttentionView;

  private View ivGoBackView;

  private View ivBlockUserView;

  public OtherMineActivity_ViewBinding(OtherMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherMineActivity_ViewBinding(final OtherMineActivity target, View source) {
    this.target = target;

    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    // The follow button is looked up once, then used both as the typed field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_add_attention, "field 'tv_add_attention' and method 'onBtnClick'");
    target.tv_add_attention = Utils.castView(view, R.id.tv_add_attention, "field 'tv_add_attention'", ImageView.class);
    // The clickable views are kept in fields so that unbind can detach their listeners later.
    addAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.iv_circle_header = Utils.findRequiredViewAsType(source, R.id.iv_circle_header, "field 'iv_circle_header'", CircleImageView.class);
    target.tv_mine_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick_name, "field 'tv_mine_nick_name'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_like_total = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tv_like_total'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The block hint is bound as a plain View with no cast, since the activity only toggles its
    // visibility.
    target.layout_block_user_hint = Utils.findRequiredView(source, R.id.layout_block_user_hint, "field 'layout_block_user_hint'");
    // The back and block buttons have no matching fields in the activity. They are bound only so
    // their clicks reach onBtnClick.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "method 'onBtnClick'");
    ivGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_block_user, "method 'onBtnClick'");
    ivBlockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherMineActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_add_attention = null;
    target.iv_circle_header = null;
    target.tv_mine_nick_name = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_like_total = null;
    target.flowLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.layout_block_user_hint = null;

    addAttentionView.setOnClickListener(null);
    addAttentionView = null;
    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;
    ivBlockUserView.setOnClickListener(null);
    ivBlockUserView = null;
  }
}
