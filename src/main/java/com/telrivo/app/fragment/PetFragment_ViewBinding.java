/*
 * Connects PetFragment to its inflated layout: the constructor finds each view by id, stores it in
 * the fragment's matching field, and gives the three tab views click listeners that forward to
 * onViewClick. Those tab views are also kept here so unbind can remove the listeners again. unbind
 * clears every field the constructor set and drops the fragment reference; a second call throws.
 */
package com.telrivo.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private PetFragment target;

  /**
   * Kept only so unbind can remove the click listeners these views were given.
   */
  private View tvCatView;
  private View tvDogView;
  private View tvOtherView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type;
   * the quoted description names the field in that error.
   */
  public PetFragment_ViewBinding(final PetFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    View view;
    // The view is first fetched as a plain View and then cast, because the same object becomes
    // both the tv_cat field and the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cat, "field 'tv_cat' and method 'onViewClick'");
    target.tv_cat = Utils.castView(view, R.id.tv_cat, "field 'tv_cat'", TextView.class);
    tvCatView = view;
    // The debouncing listener filters rapid repeat clicks before onViewClick runs, on top of the
    // FastClickUtil check inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dog, "field 'tv_dog' and method 'onViewClick'");
    target.tv_dog = Utils.castView(view, R.id.tv_dog, "field 'tv_dog'", TextView.class);
    tvDogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onViewClick'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The other views are only stored in fields and get no listeners.
    target.iv_header_one = Utils.findRequiredViewAsType(source, R.id.iv_header_one, "field 'iv_header_one'", CircleImageView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_bottom_number_one = Utils.findRequiredViewAsType(source, R.id.tv_bottom_number_one, "field 'tv_bottom_number_one'", TextView.class);
    target.iv_header_two = Utils.findRequiredViewAsType(source, R.id.iv_header_two, "field 'iv_header_two'", CircleImageView.class);
    target.tv_name_two = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tv_name_two'", TextView.class);
    target.tv_bottom_number_two = Utils.findRequiredViewAsType(source, R.id.tv_bottom_number_two, "field 'tv_bottom_number_two'", TextView.class);
    target.iv_header_three = Utils.findRequiredViewAsType(source, R.id.iv_header_three, "field 'iv_header_three'", CircleImageView.class);
    target.tv_name_three = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tv_name_three'", TextView.class);
    target.tv_bottom_number_three = Utils.findRequiredViewAsType(source, R.id.tv_bottom_number_three, "field 'tv_bottom_number_three'", TextView.class);
    target.tv_prize_one = Utils.findRequiredViewAsType(source, R.id.tv_prize_one, "field 'tv_prize_one'", TextView.class);
    target.tv_prize_two = Utils.findRequiredViewAsType(source, R.id.tv_prize_two, "field 'tv_prize_two'", TextView.class);
    target.tv_prize_three = Utils.findRequiredViewAsType(source, R.id.tv_prize_three, "field 'tv_prize_three'", TextView.class);
    target.iv_prize_one = Utils.findRequiredViewAsType(source, R.id.iv_prize_one, "field 'iv_prize_one'", CircleImageView.class);
    target.iv_prize_two = Utils.findRequiredViewAsType(source, R.id.iv_prize_two, "field 'iv_prize_two'", CircleImageView.class);
    target.iv_prize_three = Utils.findRequiredViewAsType(source, R.id.iv_prize_three, "field 'iv_prize_three'", CircleImageView.class);
    target.tv_current_chart = Utils.findRequiredViewAsType(source, R.id.tv_current_chart, "field 'tv_current_chart'", TextView.class);
    target.tv_bottom_right = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tv_bottom_right'", TextView.class);
    target.tv_current_hot_number = Utils.findRequiredViewAsType(source, R.id.tv_current_hot_number, "field 'tv_current_hot_number'", TextView.class);
    target.iv_current_header = Utils.findRequiredViewAsType(source, R.id.iv_current_header, "field 'iv_current_header'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PetFragment target = this.target;
    // The reference is cleared before the fields, so any later call fails here instead of working
    // on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the fragment no longer holds its
    // views after unbinding.
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.rl_top = null;
    target.tv_cat = null;
    target.tv_dog = null;
    target.tv_other = null;
    target.iv_header_one = null;
    target.tv_name_one = null;
    target.tv_bottom_number_one = null;
    target.iv_header_two = null;
    target.tv_name_two = null;
    target.tv_bottom_number_two = null;
    target.iv_header_three = null;
    target.tv_name_three = null;
    target.tv_bottom_number_three = null;
    target.tv_prize_one = null;
    target.tv_prize_two = null;
    target.tv_prize_three = null;
    target.iv_prize_one = null;
    target.iv_prize_two = null;
    target.iv_prize_three = null;
    target.tv_current_chart = null;
    target.tv_bottom_right = null;
    target.tv_current_hot_number = null;
    target.iv_current_header = null;

    // Removing the listeners breaks their link back to the fragment before the local references
    // are dropped.
    tvCatView.setOnClickListener(null);
    tvCatView = null;
    tvDogView.setOnClickListener(null);
    tvDogView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
