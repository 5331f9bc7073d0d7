/*
 * Assigns AddReportContentActivity's six annotated view fields from its layout and clears them on
 * unbind. Each lookup uses Butter Knife's findRequiredViewAsType, which fails, naming the quoted
 * field, if the id is missing or the view has another type.
 */
package com.telrivo.app.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;
import com.telrivo.app.weight.HeaderView;

public class AddReportContentActivity_ViewBinding implements Unbinder {
    private AddReportContentActivity target;

    public AddReportContentActivity_ViewBinding(AddReportContentActivity target) {
        // The one-argument form searches the activity window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddReportContentActivity_ViewBinding(AddReportContentActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
        target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
        target.tvInputLength = Utils.findRequiredViewAsType(source, R.id.tv_input_length, "field 'tvInputLength'", TextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddReportContentActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvReportType = null;
        target.tvInputLength = null;
        target.editContent = null;
        target.btnSumbit = null;
        target.recyclerview = null;
    }
}
