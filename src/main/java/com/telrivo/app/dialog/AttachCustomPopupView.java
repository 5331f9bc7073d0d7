/*
 * Attach popup whose only button records that it was pressed and then dismisses the popup. A
 * caller can read isClick afterwards to tell a button close from any other dismissal.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.telrivo.app.R;
import com.telrivo.app.listener.NoDoubleClickListener;

public class AttachCustomPopupView extends AttachPopupView {

    /**
     * Starts false and is set to true only in the button handler. It is never reset, so it stays
     * true for later showings of the same instance.
     */
    private boolean isClick = false;

    public AttachCustomPopupView(@NonNull Context context) {
        super(context);
    }

    public boolean isClick() {
        return isClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_attach_custom_layout;
    }

    @Override
    protected void onCreate() {
        // NoDoubleClickListener passes taps to onSingleClick, which sets the flag before
        // dismissing.
        findViewById(R.id.tv_already_finish).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                isClick = true;
                dismiss();
            }
        });


    }
}
