/*
 * Binds CheckAlreadyPhoneActivity's phone label and code field to their views, and sends taps on
 * both the finish button and the send-code label to the same onBtnClick, which tells them apart by
 * view id. unbind clears the fields and both listeners and may run once; a second call throws
 * IllegalStateException.
 */
package com.telrivo.app.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class CheckAlreadyPhoneActivity_ViewBinding implements Unbinder {
    private CheckAlreadyPhoneActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View btnFinishView;
    private View tvGetSmsView;

    public CheckAlreadyPhoneActivity_ViewBinding(CheckAlreadyPhoneActivity target) {
        // Binds against the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public CheckAlreadyPhoneActivity_ViewBinding(final CheckAlreadyPhoneActivity target, View source) {
        this.target = target;

        // A missing view with this id makes the lookup throw, naming the field in the message.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
        target.et_verfity_code = Utils.findRequiredViewAsType(source, R.id.et_verfity_code, "field 'et_verfity_code'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onBtnClick'");
        btnFinishView = view;
        // The debouncing listener filters rapid repeat taps before they reach onBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_sms, "method 'onBtnClick'");
        tvGetSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckAlreadyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_verfity_code = null;

        // Detaching both listeners keeps a late tap from calling into the activity after unbind.
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        tvGetSmsView.setOnClickListener(null);
        tvGetSmsView = null;
    }
}
