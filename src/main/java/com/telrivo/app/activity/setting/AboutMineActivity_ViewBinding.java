/*
 * Connects AboutMineActivity's version label to its view in the layout and releases it again.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.telrivo.app.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class AboutMineActivity_ViewBinding implements Unbinder {
    private AboutMineActivity target;

    public AboutMineActivity_ViewBinding(AboutMineActivity target) {
        // Binds against the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AboutMineActivity_ViewBinding(AboutMineActivity target, View source) {
        this.target = target;

        target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutMineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_app_version = null;
    }
}
