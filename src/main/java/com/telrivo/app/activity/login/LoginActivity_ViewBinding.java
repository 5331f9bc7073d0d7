/*
 * Looks up the login screen's views inside a root view, stores them in LoginActivity's fields and
 * sends clicks on eight views to the activity's single onClick method. unbind reverses this. It
 * nulls those fields and removes each listener. The object is used once: one constructor call
 * binds, and one unbind call clears; a second unbind throws IllegalStateException. The eight
 * clickable views are also kept in this object's own fields, because the listeners must be removed
 * in unbind even when the activity has no field for that view.
 */
package com.telrivo.app.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so a null value marks the bindings as
     * already cleared.
     */
    private LoginActivity target;

    /**
     * Each of these fields exists only so unbind can reach the view again and detach its listener.
     */
    private View tvGetSmsView;
    private View ivBackView;
    private View btnLoginView;
    private View ivWxLoginView;
    private View ivWbLoginView;
    private View ivDouyinLoginView;
    private View tvUsreAgreementView;
    private View tvPrivacyPolicyView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view has a different type; the
        // quoted text names the field in that error message.
        target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerfityCode = Utils.findRequiredViewAsType(source, R.id.et_verfity_code, "field 'etVerfityCode'", EditText.class);
        // tv_get_sms is both a field and a click target, so it is found once as a plain View and
        // then cast, instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
        target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
        tvGetSmsView = view;
        // The debouncing listener drops a click that follows another before the main thread
        // re-enables clicks, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same onClick, so the activity must tell the views
                // apart by the view passed in.
                target.onClick(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // The back icon has no field in the activity; it is looked up only so that a listener can
        // be attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
        ivWxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wb_login, "method 'onClick'");
        ivWbLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_douyin_login, "method 'onClick'");
        ivDouyinLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_usre_agreement, "method 'onClick'");
        tvUsreAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // view fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding views after unbinding.
        target.tv_welcome = null;
        target.etPhone = null;
        target.etVerfityCode = null;
        target.tvGetSms = null;
        target.checkbox = null;

        // Each listener captures the activity, so removing it drops the views' reference to the
        // activity.
        tvGetSmsView.setOnClickListener(null);
        tvGetSmsView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        ivWxLoginView.setOnClickListener(null);
        ivWxLoginView = null;
        ivWbLoginView.setOnClickListener(null);
        ivWbLoginView = null;
        ivDouyinLoginView.setOnClickListener(null);
        ivDouyinLoginView = null;
        tvUsreAgreementView.setOnClickListener(null);
        tvUsreAgreementView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}
