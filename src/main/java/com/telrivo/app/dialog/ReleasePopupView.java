/*
 * Shows a bottom sheet with two release choices and a cancel button. Tapping a choice posts a
 * plain string on the default EventBus and then closes the sheet, so a String subscriber elsewhere
 * decides what happens next. Cancel only closes the sheet.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrivo.app.R;

import org.greenrobot.eventbus.EventBus;

public class ReleasePopupView extends BottomPopupView implements View.OnClickListener {

    private TextView tv_release_image;
    private TextView tv_release_vedio;
    private TextView btn_cancel;

    public ReleasePopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_release_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initUI();
    }

    /**
     * Runs from onCreate, after the layout named by getImplLayoutId has been inflated, so
     * findViewById can resolve all three views here.
     */
    private void initUI() {
        tv_release_image = findViewById(R.id.tv_release_image);
        tv_release_vedio = findViewById(R.id.tv_release_vedio);
        btn_cancel = findViewById(R.id.btn_cancel);
        tv_release_image.setOnClickListener(this);
        tv_release_vedio.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at half the screen height; on a 2000-pixel screen this gives 1000.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release_image:
                // Each choice posts its own string literal, so any subscriber matching on these
                // values has to use exactly the same text.
                EventBus.getDefault().post("type_release_image");
                dismiss();
                break;
            case R.id.tv_release_vedio:
                EventBus.getDefault().post("type_release_video");
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
