/*
 * Finds PersonalInfoActivity's views in a root view, fills the activity's six view fields and
 * sends clicks on five views to onViewClick. unbind later nulls those fields and removes the
 * listeners. A binding is constructed once and unbound once; a second unbind throws
 * IllegalStateException. The five clickable views are also stored here, so unbind can detach their
 * listeners even where the activity has no field for the view.
 */
package com.telrivo.app.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind; a null value means the bindings were already cleared.
     */
    private PersonalInfoActivity target;

    /**
     * Kept only so unbind can find each clicked view again and remove its listener.
     */
    private View tvSelectManView;
    private View tvSelectGirlView;
    private View layoutBirthdayView;
    private View btnFinishView;
    private View rlSetHeaderImageView;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // The decor view is the search root, so ids are found anywhere in the window's content.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is absent or the view is not a HeaderView; the
        // quoted text names the field in that error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
        target.iv_circle_header = Utils.findRequiredViewAsType(source, R.id.iv_circle_header, "field 'iv_circle_header'", CircleImageView.class);
        // The gender views are both fields and click targets, so each is found once and then cast,
        // instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_select_man, "field 'tv_select_man' and method 'onViewClick'");
        target.tv_select_man = Utils.castView(view, R.id.tv_select_man, "field 'tv_select_man'", TextView.class);
        tvSelectManView = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // re-enables clicks, so a double tap cannot run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClick, which tells the views apart by id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_girl, "field 'tv_select_girl' and method 'onViewClick'");
        target.tv_select_girl = Utils.castView(view, R.id.tv_select_girl, "field 'tv_select_girl'", TextView.class);
        tvSelectGirlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tv_select_birthday = Utils.findRequiredViewAsType(source, R.id.tv_select_birthday, "field 'tv_select_birthday'", TextView.class);
        target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
        // The birthday row, Finish button and avatar row have no activity field; they are looked
        // up only to attach listeners.
        view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'onViewClick'");
        layoutBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_header_image, "method 'onViewClick'");
        rlSetHeaderImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Stops a second unbind, which would otherwise call setOnClickListener on view fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.iv_circle_header = null;
        target.tv_select_man = null;
        target.tv_select_girl = null;
        target.tv_select_birthday = null;
        target.et_nick_name = null;

        // Removing the listeners, each of which captures the activity, stops the views from
        // holding a reference to it.
        tvSelectManView.setOnClickListener(null);
        tvSelectManView = null;
        tvSelectGirlView.setOnClickListener(null);
        tvSelectGirlView = null;
        layoutBirthdayView.setOnClickListener(null);
        layoutBirthdayView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        rlSetHeaderImageView.setOnClickListener(null);
        rlSetHeaderImageView = null;
    }
}
