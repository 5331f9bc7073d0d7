/*
 * Connects MainActivity's view fields and bottom-bar click handling to a view hierarchy, and
 * undoes that wiring on unbind. The constructor looks up the progress views and four tab TextViews
 * and assigns them into MainActivity's fields. It keeps each of the five clickable views in its
 * own field so unbind can detach their listeners later. All five forward to MainActivity.onClick
 * through debouncing listeners, so onClick must tell them apart by view id. unbind may run only
 * once, and it clears both the activity fields and the stored views.
 */
package com.telrivo.app.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private MainActivity target;

  private View homeClickView;
  private View communityClickView;
  private View pkClickView;
  private View mineClickView;
  private View releaseClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.index_bottom = Utils.findRequiredViewAsType(source, R.id.index_bottom, "field 'index_bottom'", LinearLayout.class);
    target.cardview_progress = Utils.findRequiredViewAsType(source, R.id.cardview_progress, "field 'cardview_progress'", CardView.class);
    target.iv_video_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail'", ImageView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // The description string names the field and method that need this id and is used in the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'onClick'");
    target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tv_community' and method 'onClick'");
    target.tv_community = Utils.castView(view, R.id.tv_community, "field 'tv_community'", TextView.class);
    communityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pk, "field 'tv_pk' and method 'onClick'");
    target.tv_pk = Utils.castView(view, R.id.tv_pk, "field 'tv_pk'", TextView.class);
    pkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tv_mine' and method 'onClick'");
    target.tv_mine = Utils.castView(view, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The release area is bound only for clicks. MainActivity gets no field for it, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.ll_release, "method 'onClick'");
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, before it would reach the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_bottom = null;
    target.cardview_progress = null;
    target.iv_video_thumbnail = null;
    target.tv_progress = null;
    target.tv_home = null;
    target.tv_community = null;
    target.tv_pk = null;
    target.tv_mine = null;

    // Detaching the listeners stops these views from holding references back to the activity after
    // unbind.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    communityClickView.setOnClickListener(null);
    communityClickView = null;
    pkClickView.setOnClickListener(null);
    pkClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
  }
}
