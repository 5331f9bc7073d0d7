/*
 * Connects UpdatePhoneActivity to its layout: it looks up the two input fields and the two
 * buttons, and forwards clicks on either button to onBtnClick through DebouncingOnClickListener.
 * unbind reverses this by clearing the fields, the listeners and the stored views.
 */
package com.telrivo.app.activity.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    private View tvGetSmsView;
    private View btnFinishView;

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw with the given description when the id is not found under
        // source, so a missing view fails at bind time.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_verfity_code = Utils.findRequiredViewAsType(source, R.id.et_verfity_code, "field 'et_verfity_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_sms, "method 'onBtnClick'");
        tvGetSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onBtnClick'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_verfity_code = null;

        // Removing the listeners drops their hold on the activity.
        tvGetSmsView.setOnClickListener(null);
        tvGetSmsView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
