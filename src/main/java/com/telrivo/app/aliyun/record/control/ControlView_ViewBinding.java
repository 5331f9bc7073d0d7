/*
 * Binds ControlView's child views for ButterKnife. Each required view is looked up under the given
 * root, cast to its field type and stored in the target's fields. Every button named in @OnClick
 * gets a debouncing click listener that forwards to onViewClick. References to the clicked views
 * are kept here so unbind can detach their listeners after clearing the target's fields. The
 * constructor must run before any ControlView method uses a bound field, and unbind may run only
 * once.
 */
package com.telrivo.app.aliyun.record.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class ControlView_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses its null value to reject a second call.
     */
    private ControlView target;

    /**
     * One field per view with a click listener, kept so unbind can remove that listener; views
     * bound without a listener need none.
     */
    private View ivBackView;
    private View ivDeleteRecordVideoView;
    private View ivRecordOkView;
    private View tvLightSwitchView;
    private View tvLocalVideoView;
    private View tvEditorPhotoView;
    private View tvCameraSwitchView;
    private View tvFilterView;

    public ControlView_ViewBinding(ControlView target) {
        // The view itself is the lookup root because its layout was inflated into it.
        this(target,target);
    }

    public ControlView_ViewBinding(final ControlView target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException, naming the description string, when the
        // id is not in the layout; castView does the same when the view has another type.
        view=Utils.findRequiredView(source, R.id.iv_record_back,"field 'ivBack' and method 'onViewClick'");
        target.ivBack=Utils.castView(view, R.id.iv_record_back, "field 'ivBack'",ImageView.class);
        ivBackView=view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick;
        // onViewClick then applies its own FastClickUtil check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Views without a click handler are found and cast in one step and need no View field
        // here.
        target.ll_right_layout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'll_right_layout'", LinearLayout.class);
        target.iv_record_video = Utils.findRequiredViewAsType(source, R.id.iv_record_video, "field 'iv_record_video'", ImageView.class);
        target.tv_record_duration = Utils.findRequiredViewAsType(source, R.id.tv_record_duration, "field 'tv_record_duration'", TextView.class);

        view= Utils.findRequiredView(source,R.id.iv_delete_record_video,"field 'iv_delete_record_video' and method 'onViewClick'");
        target.iv_delete_record_video = Utils.castView(view, R.id.iv_delete_record_video, "field 'iv_delete_record_video'", ImageView.class);
        ivDeleteRecordVideoView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.iv_record_ok,"field 'iv_record_ok' and method 'onViewClick'");
        target.iv_record_ok = Utils.castView(view,R.id.iv_record_ok,"field 'iv_record_ok'",ImageView.class);
        ivRecordOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.tv_light_switch,"field 'tv_light_switch' and method 'onViewClick'");
        target.tv_light_switch = Utils.castView(view,R.id.tv_light_switch,"field 'tv_light_switch'",TextView.class);
        tvLightSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.tv_local_video,"field 'tv_local_video' and method 'onViewClick'");
        target.tv_local_video = Utils.castView(view,R.id.tv_local_video,"field 'tv_local_video'",TextView.class);
        tvLocalVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.tv_editor_photo,"field 'tv_editor_photo' and method 'onViewClick'");
        target.tv_editor_photo = Utils.castView(view, R.id.tv_editor_photo, "field 'tv_editor_photo'", TextView.class);
        tvEditorPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // ControlView has no field for the camera-switch and filter buttons, so they are kept here
        // only to detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_camera_switch, "method 'onViewClick'");
        tvCameraSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClick'");
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail at once with IllegalStateException
        // instead of reaching the already-nulled listener fields.
        ControlView targetView = target;
        if (targetView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // After this, any ControlView method that touches a bound view throws
        // NullPointerException.
        targetView.ivBack = null;
        targetView.ll_right_layout = null;
        targetView.iv_record_video = null;
        targetView.tv_record_duration = null;
        targetView.iv_delete_record_video = null;
        targetView.iv_record_ok = null;
        targetView.tv_light_switch = null;
        targetView.tv_local_video = null;
        targetView.tv_editor_photo = null;

        // Detaching the listeners stops later clicks from reaching onViewClick on a view whose
        // fields are now null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivDeleteRecordVideoView.setOnClickListener(null);
        ivDeleteRecordVideoView = null;
        ivRecordOkView.setOnClickListener(null);
        ivRecordOkView = null;
        tvLightSwitchView.setOnClickListener(null);
        tvLightSwitchView = null;
        tvLocalVideoView.setOnClickListener(null);
        tvLocalVideoView = null;
        tvEditorPhotoView.setOnClickListener(null);
        tvEditorPhotoView = null;
        tvCameraSwitchView.setOnClickListener(null);
        tvCameraSwitchView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
    }
}
