/*
 * Assigns SelectReportTypeActivity's header, root layout and scroll view fields from its layout,
 * and unbind clears them again. Each lookup uses findRequiredViewAsType, which fails, naming the
 * field, if the id is missing or the view has the wrong type.
 */
package com.telrivo.app.activity.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

public class SelectReportTypeActivity_ViewBinding implements Unbinder {
    private SelectReportTypeActivity target;

    public SelectReportTypeActivity_ViewBinding(SelectReportTypeActivity target) {
        // Looks views up in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectReportTypeActivity_ViewBinding(SelectReportTypeActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        SelectReportTypeActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.layoutRoot = null;
        target.nestedScrollView = null;
    }
}
