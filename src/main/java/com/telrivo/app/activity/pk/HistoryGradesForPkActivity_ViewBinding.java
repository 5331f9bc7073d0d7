/*
 * Wires HistoryGradesForPkActivity to its layout: the constructor looks up each view by id, stores
 * it in the matching activity field, and routes clicks on the season header and the root view to
 * onViewClick. unbind reverses this by nulling the fields and removing both click listeners, and
 * it may run only once per binding.
 */
package com.telrivo.app.activity.pk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

public class HistoryGradesForPkActivity_ViewBinding implements Unbinder {
  private HistoryGradesForPkActivity target;

  private View rlSeasonsView;

  private View rlRootView;

  /**
   * With no explicit root, views are looked up from the window's decor view, so the activity's
   * content view must already be set.
   */
  public HistoryGradesForPkActivity_ViewBinding(HistoryGradesForPkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryGradesForPkActivity_ViewBinding(final HistoryGradesForPkActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout change that drops any of these views fails at bind time.
    target.tv_pk_win_number = Utils.findRequiredViewAsType(source, R.id.tv_pk_win_number, "field 'tv_pk_win_number'", TextView.class);
    target.tv_pk_win_streak_number = Utils.findRequiredViewAsType(source, R.id.tv_pk_win_streak_number, "field 'tv_pk_win_streak_number'", TextView.class);
    target.tv_pk_versus_number = Utils.findRequiredViewAsType(source, R.id.tv_pk_versus_number, "field 'tv_pk_versus_number'", TextView.class);
    target.frame_season = Utils.findRequiredViewAsType(source, R.id.frame_season, "field 'frame_season'", FrameLayout.class);
    target.ll_show_pop = Utils.findRequiredViewAsType(source, R.id.ll_show_pop, "field 'll_show_pop'", LinearLayout.class);
    // This view both fills a field and gets a click listener, so its description names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.rl_seasons, "field 'rl_seasons' and method 'onViewClick'");
    target.rl_seasons = Utils.castView(view, R.id.rl_seasons, "field 'rl_seasons'", RelativeLayout.class);
    rlSeasonsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then forwards the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_season_one = Utils.findRequiredViewAsType(source, R.id.tv_season_one, "field 'tv_season_one'", TextView.class);
    target.iv_season_selected = Utils.findRequiredViewAsType(source, R.id.iv_season_selected, "field 'iv_season_selected'", ImageView.class);
    target.rv_season_hot = Utils.findRequiredViewAsType(source, R.id.rv_season_hot, "field 'rv_season_hot'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The root is bound only for its click handler; the activity keeps no field for it, and
    // rlRootView holds it so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClick'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryGradesForPkActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pk_win_number = null;
    target.tv_pk_win_streak_number = null;
    target.tv_pk_versus_number = null;
    target.frame_season = null;
    target.ll_show_pop = null;
    target.rl_seasons = null;
    target.tv_season_one = null;
    target.iv_season_selected = null;
    target.rv_season_hot = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer reach the activity through onViewClick after
    // unbinding.
    rlSeasonsView.setOnClickListener(null);
    rlSeasonsView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
