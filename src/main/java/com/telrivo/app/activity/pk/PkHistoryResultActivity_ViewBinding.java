/*
 * Wires PkHistoryResultActivity's fields to views found by ID under a root view and routes clicks
 * on four views to the activity's onViewClick. The constructor runs every lookup and listener
 * attachment at once, and any missing ID or wrong view type throws there. The object then holds
 * the activity and the four clickable views until unbind() clears the activity's fields and
 * detaches those listeners; a second unbind() throws.
 */
package com.telrivo.app.activity.pk;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.ProgressBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkHistoryResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a repeated unbind()
   * is detected.
   */
  private PkHistoryResultActivity target;

  /**
   * The four clickable views are kept here only so unbind() can remove their listeners.
   */
  private View ivLeftHeaderView;

  private View ivRightHeaderView;

  private View llLookPrizeView;

  private View rlLeftGoBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public PkHistoryResultActivity_ViewBinding(PkHistoryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PkHistoryResultActivity_ViewBinding(final PkHistoryResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class, and
    // the quoted description names the member in that error.
    target.frame_container = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frame_container'", FrameLayout.class);
    target.aliyun_video_surfaceview = Utils.findRequiredViewAsType(source, R.id.aliyun_video_surfaceview, "field 'aliyun_video_surfaceview'", SurfaceView.class);
    target.iv_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'iv_play_icon'", ImageView.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.img_thumb_right = Utils.findRequiredViewAsType(source, R.id.img_thumb_right, "field 'img_thumb_right'", ImageView.class);
    target.loading_pbar = Utils.findRequiredViewAsType(source, R.id.loading_pbar, "field 'loading_pbar'", ProgressBarView.class);
    target.iv_pking_left_recf = Utils.findRequiredViewAsType(source, R.id.iv_pking_left_recf, "field 'iv_pking_left_recf'", ImageView.class);
    target.iv_pking_right_recf = Utils.findRequiredViewAsType(source, R.id.iv_pking_right_recf, "field 'iv_pking_right_recf'", ImageView.class);
    target.tv_left_name = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tv_left_name'", TextView.class);
    target.tv_left_hot_number = Utils.findRequiredViewAsType(source, R.id.tv_left_hot_number, "field 'tv_left_hot_number'", TextView.class);
    // Found without a type first so the same View can both be cast into the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_left_header, "field 'iv_left_header' and method 'onViewClick'");
    target.iv_left_header = Utils.castView(view, R.id.iv_left_header, "field 'iv_left_header'", CircleImageView.class);
    ivLeftHeaderView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so
    // fast taps reach onViewClick once; the view is passed on so onViewClick can tell the four
    // sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_right_name = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tv_right_name'", TextView.class);
    target.tv_right_hot_number = Utils.findRequiredViewAsType(source, R.id.tv_right_hot_number, "field 'tv_right_hot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_header, "field 'iv_right_header' and method 'onViewClick'");
    target.iv_right_header = Utils.castView(view, R.id.iv_right_header, "field 'iv_right_header'", CircleImageView.class);
    ivRightHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_prize, "field 'll_look_prize' and method 'onViewClick'");
    target.ll_look_prize = Utils.castView(view, R.id.ll_look_prize, "field 'll_look_prize'", LinearLayout.class);
    llLookPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_pk_result = Utils.findRequiredViewAsType(source, R.id.tv_pk_result, "field 'tv_pk_result'", TextView.class);
    // This view has a click handler but no activity field, so it lives only in this binding.
    view = Utils.findRequiredView(source, R.id.rl_left_go_back, "method 'onViewClick'");
    rlLeftGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkHistoryResultActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields of an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_container = null;
    target.aliyun_video_surfaceview = null;
    target.iv_play_icon = null;
    target.img_thumb = null;
    target.img_thumb_right = null;
    target.loading_pbar = null;
    target.iv_pking_left_recf = null;
    target.iv_pking_right_recf = null;
    target.tv_left_name = null;
    target.tv_left_hot_number = null;
    target.iv_left_header = null;
    target.tv_right_name = null;
    target.tv_right_hot_number = null;
    target.iv_right_header = null;
    target.ll_look_prize = null;
    target.tv_pk_result = null;

    // Removing listeners drops the anonymous listeners' references to the activity held through
    // these views.
    ivLeftHeaderView.setOnClickListener(null);
    ivLeftHeaderView = null;
    ivRightHeaderView.setOnClickListener(null);
    ivRightHeaderView = null;
    llLookPrizeView.setOnClickListener(null);
    llLookPrizeView = null;
    rlLeftGoBackView.setOnClickListener(null);
    rlLeftGoBackView = null;
  }
}
