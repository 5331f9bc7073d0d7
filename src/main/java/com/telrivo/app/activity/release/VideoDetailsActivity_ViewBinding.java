/*
 * Fills sixteen view fields of VideoDetailsActivity from one root view: a row of text, image and
 * avatar views, six text actions plus two image views, and the player area of surface, container,
 * loading bar, play icon and thumbnail. Seven of these views also get a click listener that
 * forwards to the single onBtnClick, which receives the clicked view. The binding keeps its own
 * reference to each of those seven, so unbind can detach their listeners after nulling all sixteen
 * fields.
 */
package com.telrivo.app.activity.release;

import android.view.View;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.ProgressBarView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of VideoDetailsActivity by id and routes their clicks; unbind clears them again.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that is what makes a second unbind throw.
   */
  private VideoDetailsActivity target;

  /**
   * Held apart from the activity's fields, so the listeners can still be removed after those
   * fields are nulled.
   */
  private View viewIvAddAttention;
  private View viewTvHomeLike;
  private View viewTvHomeCommentary;
  private View viewTvHomeCollect;
  private View viewTvHomeShare;
  private View viewTvHomeMore;
  private View viewLayoutGoBack;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, stored for unbind and
    // then given its listener.
    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.circleimageview_header = Utils.findRequiredViewAsType(source, R.id.circleimageview_header, "field 'circleimageview_header'", CircleImageView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'iv_add_attention' and method 'onBtnClick'");
    // castView throws if the view found is not an ImageView, so the view in the layout must match
    // the field's type.
    target.iv_add_attention = Utils.castView(view, R.id.iv_add_attention, "field 'iv_add_attention'", ImageView.class);
    viewIvAddAttention = view;
    // Each debouncing listener drops a click that arrives right after another and forwards the
    // rest together with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Not clickable, so it is only looked up and typed.
    target.tv_music_title = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tv_music_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_like, "field 'tv_home_like' and method 'onBtnClick'");
    target.tv_home_like = Utils.castView(view, R.id.tv_home_like, "field 'tv_home_like'", TextView.class);
    viewTvHomeLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_commentary, "field 'tv_home_commentary' and method 'onBtnClick'");
    target.tv_home_commentary = Utils.castView(view, R.id.tv_home_commentary, "field 'tv_home_commentary'", TextView.class);
    viewTvHomeCommentary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_collect, "field 'tv_home_collect' and method 'onBtnClick'");
    target.tv_home_collect = Utils.castView(view, R.id.tv_home_collect, "field 'tv_home_collect'", TextView.class);
    viewTvHomeCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_share, "field 'tv_home_share' and method 'onBtnClick'");
    target.tv_home_share = Utils.castView(view, R.id.tv_home_share, "field 'tv_home_share'", TextView.class);
    viewTvHomeShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_more, "field 'tv_home_more' and method 'onBtnClick'");
    target.tv_home_more = Utils.castView(view, R.id.tv_home_more, "field 'tv_home_more'", TextView.class);
    viewTvHomeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_back, "field 'layout_go_back' and method 'onBtnClick'");
    // Typed as ImageView, so the view with this id in the layout must be an ImageView despite the
    // field's name.
    target.layout_go_back = Utils.castView(view, R.id.layout_go_back, "field 'layout_go_back'", ImageView.class);
    viewLayoutGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The player views are looked up last and get no listener.
    target.aliyun_video_surfaceview = Utils.findRequiredViewAsType(source, R.id.aliyun_video_surfaceview, "field 'aliyun_video_surfaceview'", SurfaceView.class);
    target.frame_container = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frame_container'", FrameLayout.class);
    target.loading_pbar = Utils.findRequiredViewAsType(source, R.id.loading_pbar, "field 'loading_pbar'", ProgressBarView.class);
    target.iv_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'iv_play_icon'", ImageView.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.circleimageview_header = null;
    target.tv_title_content = null;
    target.iv_add_attention = null;
    target.tv_music_title = null;
    target.tv_home_like = null;
    target.tv_home_commentary = null;
    target.tv_home_collect = null;
    target.tv_home_share = null;
    target.tv_home_more = null;
    target.layout_go_back = null;
    target.aliyun_video_surfaceview = null;
    target.frame_container = null;
    target.loading_pbar = null;
    target.iv_play_icon = null;
    target.img_thumb = null;

    // Listeners can be removed after the fields are nulled because the binding kept its own
    // references to these views.
    viewIvAddAttention.setOnClickListener(null);
    viewIvAddAttention = null;
    viewTvHomeLike.setOnClickListener(null);
    viewTvHomeLike = null;
    viewTvHomeCommentary.setOnClickListener(null);
    viewTvHomeCommentary = null;
    viewTvHomeCollect.setOnClickListener(null);
    viewTvHomeCollect = null;
    viewTvHomeShare.setOnClickListener(null);
    viewTvHomeShare = null;
    viewTvHomeMore.setOnClickListener(null);
    viewTvHomeMore = null;
    viewLayoutGoBack.setOnClickListener(null);
    viewLayoutGoBack = null;
  }
}
