/*
 * Bottom popup with two actions. One posts the plain string "type_release_image" on the default
 * EventBus and closes the popup; the other only closes it.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrivo.app.R;
import com.telrivo.app.listener.NoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

public class ReleaseImagePopupView extends BottomPopupView{

    public ReleaseImagePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_release_image_layout;
    }

    @Override
    protected void onCreate() {

        // NoDoubleClickListener sends taps on to onSingleClick. The event is a bare String, so
        // only subscribers that accept a String receive it.
        findViewById(R.id.tv_clear_data).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventBus.getDefault().post("type_release_image");
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });
    }
}
