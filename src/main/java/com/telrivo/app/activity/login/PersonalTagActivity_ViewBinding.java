/*
 * Looks up PersonalTagActivity's header, tag count text and recycler view by id under the given
 * root, and forwards taps on the finish button to onViewClick. The finish button has no field of
 * its own, so viewBtnFinish keeps it only so unbind can remove its listener. unbind can run once.
 */
package com.telrivo.app.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import androidx.recyclerview.widget.RecyclerView;
import com.telrivo.app.weight.HeaderView;

/**
 * Binds the views of PersonalTagActivity by id and routes their clicks; unbind clears them again.
 */
public class PersonalTagActivity_ViewBinding implements Unbinder {
  private PersonalTagActivity target;

  private View viewBtnFinish;

  public PersonalTagActivity_ViewBinding(PersonalTagActivity target) {
    // Searching the decor view assumes the content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTagActivity_ViewBinding(final PersonalTagActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
    target.tv_tag_total = Utils.findRequiredViewAsType(source, R.id.tv_tag_total, "field 'tv_tag_total'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
    viewBtnFinish = view;
    // A repeat tap that comes before the listener's posted re-enable is dropped, so onViewClick
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalTagActivity target = this.target;
    // Because target is nulled just below, any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tv_tag_total = null;
    target.recyclerview = null;

    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
