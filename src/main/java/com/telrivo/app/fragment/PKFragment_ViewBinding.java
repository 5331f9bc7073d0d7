/*
 * Wires PKFragment's views and click handling. The constructor looks up each required view in
 * source, casts it where the fragment keeps a field, and assigns that field directly on the
 * fragment. Eight views get a DebouncingOnClickListener that forwards the click to
 * target.onViewClick, and those views are also kept here so unbind can detach the listeners.
 * unbind may run once, after the constructor, and clears every fragment field and listener set
 * here.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PKFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PKFragment target;

  /**
   * Views that received listeners are held only so unbind can remove them; tv_receive and
   * iv_matching also back fragment fields, and the rest are click-only.
   */
  private View tvReceiveView;

  private View ivMatchingView;

  private View ivActionEncourageView;

  private View tvChartsView;

  private View tvHistoryGradesView;

  private View tvActionRulesView;

  private View ivPkingBtnView;

  private View ivPkingBgView;

  @UiThread
  public PKFragment_ViewBinding(final PKFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has another type, with the
    // quoted description in the message, so a layout change shows up at bind time rather than
    // later as a null field.
    target.rl_pk_top = Utils.findRequiredViewAsType(source, R.id.top, "field 'rl_pk_top'", RelativeLayout.class);
    target.tv_time_task = Utils.findRequiredViewAsType(source, R.id.tv_time_task, "field 'tv_time_task'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_gift_title = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tv_gift_title'", TextView.class);
    target.tv_money_num = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tv_money_num'", TextView.class);
    View view;
    // A view with both a field and a click handler is found once, cast into the field, remembered
    // in tvReceiveView and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tv_receive' and method 'onViewClick'");
    target.tv_receive = Utils.castView(view, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    tvReceiveView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClick, which gets
    // the clicked view and must tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_rank_number = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tv_rank_number'", TextView.class);
    target.tv_current_hot_number = Utils.findRequiredViewAsType(source, R.id.tv_current_hot_number, "field 'tv_current_hot_number'", TextView.class);
    target.tv_pk_name = Utils.findRequiredViewAsType(source, R.id.tv_pk_name, "field 'tv_pk_name'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.rl_pking_layout = Utils.findRequiredViewAsType(source, R.id.rl_pking_layout, "field 'rl_pking_layout'", RelativeLayout.class);
    target.iv_pking_left_header = Utils.findRequiredViewAsType(source, R.id.iv_pking_left_header, "field 'iv_pking_left_header'", CircleImageView.class);
    target.tv_pking_left_name = Utils.findRequiredViewAsType(source, R.id.tv_pking_left_name, "field 'tv_pking_left_name'", TextView.class);
    target.tv_pking_left_hot = Utils.findRequiredViewAsType(source, R.id.tv_pking_left_hot, "field 'tv_pking_left_hot'", TextView.class);
    target.iv_pking_right_header = Utils.findRequiredViewAsType(source, R.id.iv_pking_right_header, "field 'iv_pking_right_header'", CircleImageView.class);
    target.tv_pking_right_name = Utils.findRequiredViewAsType(source, R.id.tv_pking_right_name, "field 'tv_pking_right_name'", TextView.class);
    target.tv_pking_right_hot = Utils.findRequiredViewAsType(source, R.id.tv_pking_right_hot, "field 'tv_pking_right_hot'", TextView.class);
    target.lottie_plate_ball = Utils.findRequiredViewAsType(source, R.id.lottie_plate_ball, "field 'lottie_plate_ball'", LottieAnimationView.class);
    // The field lottie_immediately_match is filled from the view with ID iv_matching, so the two
    // names differ here.
    view = Utils.findRequiredView(source, R.id.iv_matching, "field 'lottie_immediately_match' and method 'onViewClick'");
    target.lottie_immediately_match = Utils.castView(view, R.id.iv_matching, "field 'lottie_immediately_match'", LottieAnimationView.class);
    ivMatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.iv_pk_match_progress = Utils.findRequiredViewAsType(source, R.id.iv_pk_match_progress, "field 'iv_pk_match_progress'", LottieAnimationView.class);
    // From here on, views are looked up only for clicks; the fragment has no field for them, so
    // these references are the only ones kept.
    view = Utils.findRequiredView(source, R.id.iv_action_encourage, "method 'onViewClick'");
    ivActionEncourageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charts, "method 'onViewClick'");
    tvChartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_grades, "method 'onViewClick'");
    tvHistoryGradesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_rules, "method 'onViewClick'");
    tvActionRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pking_btn, "method 'onViewClick'");
    ivPkingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pking_bg, "method 'onViewClick'");
    ivPkingBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PKFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree.
    target.rl_pk_top = null;
    target.tv_time_task = null;
    target.iv_top = null;
    target.tv_gift_title = null;
    target.tv_money_num = null;
    target.tv_receive = null;
    target.tv_rank_number = null;
    target.tv_current_hot_number = null;
    target.tv_pk_name = null;
    target.iv_header = null;
    target.rl_pking_layout = null;
    target.iv_pking_left_header = null;
    target.tv_pking_left_name = null;
    target.tv_pking_left_hot = null;
    target.iv_pking_right_header = null;
    target.tv_pking_right_name = null;
    target.tv_pking_right_hot = null;
    target.lottie_plate_ball = null;
    target.lottie_immediately_match = null;
    target.iv_pk_match_progress = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment, and the views would otherwise keep it reachable.
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    ivMatchingView.setOnClickListener(null);
    ivMatchingView = null;
    ivActionEncourageView.setOnClickListener(null);
    ivActionEncourageView = null;
    tvChartsView.setOnClickListener(null);
    tvChartsView = null;
    tvHistoryGradesView.setOnClickListener(null);
    tvHistoryGradesView = null;
    tvActionRulesView.setOnClickListener(null);
    tvActionRulesView = null;
    ivPkingBtnView.setOnClickListener(null);
    ivPkingBtnView = null;
    ivPkingBgView.setOnClickListener(null);
    ivPkingBgView = null;
  }
}
