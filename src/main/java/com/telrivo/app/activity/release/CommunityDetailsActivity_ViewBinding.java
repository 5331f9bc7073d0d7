/*
 * Connects the community details layout to a CommunityDetailsActivity and sends taps on eight
 * views to the activity's single onViewClick method. The constructor finds each view by id under
 * the source view, casts it to the field's type and stores it on the target. Each clickable view
 * is also kept in a private field so that unbind can detach its listener later. ButterKnife's
 * required lookups throw when an id is missing, so the source must already hold the full layout.
 * unbind may run only once: it clears the target fields, removes the listeners and drops its own
 * references.
 */
package com.telrivo.app.activity.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private CommunityDetailsActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners. Three of them, for
   * go back, share and edit, have no matching field on the activity.
   */
  private View ivUserHeaderView;

  private View tvDetailsFavoriteView;

  private View tvDetailsLikeView;

  private View tvDetailsCommentaryView;

  private View ivAddAttentionView;

  private View ivGoBackView;

  private View ivShareDetailsView;

  private View rlEditView;

  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so the same object can be cast, stored
    // and given a listener.
    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_comment_number = Utils.findRequiredViewAsType(source, R.id.rl_comment_number, "field 'rl_comment_number'", RelativeLayout.class);
    target.rl_bottom_view = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rl_bottom_view'", RelativeLayout.class);
    target.ll_middle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'll_middle'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Several field names differ from their ids, such as recyclerview from
    // comm_detail_recyclerView and tv_user_name from tv_detail_user_name. Renaming either side
    // means changing the lookup here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.comm_detail_recyclerView, "field 'recyclerview'", RecyclerView.class);
    // Finding and casting happen as separate steps because the raw view is also needed for the
    // listener. The description names both the field and the method, so a lookup failure reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header' and method 'onViewClick'");
    target.iv_user_header = Utils.castView(view, R.id.iv_user_header, "field 'iv_user_header'", CircleImageView.class);
    ivUserHeaderView = view;
    // Every listener forwards the tapped view to one shared onViewClick, so the activity must tell
    // the eight sources apart by view id. DebouncingOnClickListener filters out rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_interval_time = Utils.findRequiredViewAsType(source, R.id.tv_interval_time, "field 'tv_interval_time'", TextView.class);
    target.tv_browse_total = Utils.findRequiredViewAsType(source, R.id.tv_browse_total, "field 'tv_browse_total'", TextView.class);
    target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_details_favorite, "field 'tv_details_favorite' and method 'onViewClick'");
    target.tv_details_favorite = Utils.castView(view, R.id.tv_details_favorite, "field 'tv_details_favorite'", TextView.class);
    tvDetailsFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_like, "field 'tv_details_like' and method 'onViewClick'");
    target.tv_details_like = Utils.castView(view, R.id.tv_details_like, "field 'tv_details_like'", TextView.class);
    tvDetailsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_commentary, "field 'tv_details_commentary' and method 'onViewClick'");
    target.tv_details_commentary = Utils.castView(view, R.id.tv_details_commentary, "field 'tv_details_commentary'", TextView.class);
    tvDetailsCommentaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'iv_add_attention' and method 'onViewClick'");
    target.iv_add_attention = Utils.castView(view, R.id.iv_add_attention, "field 'iv_add_attention'", ImageView.class);
    ivAddAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Field names differ from the ids here too: smartRefreshLayout comes from refreshLayout and
    // emptyLayout from layout_mine_empty.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_mine_empty, "field 'emptyLayout'", LinearLayout.class);
    // This view and the next two are looked up only to attach the click handler. Nothing is
    // written to the activity for them.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "method 'onViewClick'");
    ivGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_details, "method 'onViewClick'");
    ivShareDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'onViewClick'");
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailsActivity target = this.target;
    // A repeated unbind fails loudly here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a partial teardown counts as
    // unbound.
    this.target = null;

    target.nestedScrollView = null;
    target.rl_comment_number = null;
    target.rl_bottom_view = null;
    target.ll_middle = null;
    target.banner = null;
    target.recyclerview = null;
    target.iv_user_header = null;
    target.tv_user_name = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_interval_time = null;
    target.tv_browse_total = null;
    target.tv_comment_total = null;
    target.tv_details_favorite = null;
    target.tv_details_like = null;
    target.tv_details_commentary = null;
    target.iv_add_attention = null;
    target.smartRefreshLayout = null;
    target.emptyLayout = null;

    // The listeners are removed because each anonymous listener captures target and would keep the
    // activity reachable through its views.
    ivUserHeaderView.setOnClickListener(null);
    ivUserHeaderView = null;
    tvDetailsFavoriteView.setOnClickListener(null);
    tvDetailsFavoriteView = null;
    tvDetailsLikeView.setOnClickListener(null);
    tvDetailsLikeView = null;
    tvDetailsCommentaryView.setOnClickListener(null);
    tvDetailsCommentaryView = null;
    ivAddAttentionView.setOnClickListener(null);
    ivAddAttentionView = null;
    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;
    ivShareDetailsView.setOnClickListener(null);
    ivShareDetailsView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
  }
}
