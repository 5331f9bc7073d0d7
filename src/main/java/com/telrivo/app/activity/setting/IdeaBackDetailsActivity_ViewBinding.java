/*
 * Binds the activity's eleven annotated view fields by looking up each id under a source view, and
 * sets them back to null on unbind. Utils.findRequiredViewAsType fails if a view is missing or of
 * the wrong type, so the layout must hold every id.
 */
package com.telrivo.app.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.R;

public class IdeaBackDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    private IdeaBackDetailsActivity target;

    public IdeaBackDetailsActivity_ViewBinding(IdeaBackDetailsActivity target) {
        // Looks views up from the window's decor view, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public IdeaBackDetailsActivity_ViewBinding(IdeaBackDetailsActivity target, View source) {
        this.target = target;

        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.tvFeedbackStatus = Utils.findRequiredViewAsType(source, R.id.tv_feedback_status, "field 'tvFeedbackStatus'", TextView.class);
        target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerviewFeedback = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewFeedback'", RecyclerView.class);
        target.etIdeaContent = Utils.findRequiredViewAsType(source, R.id.et_idea_content, "field 'etIdeaContent'", EditText.class);
        target.tvIdeaTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_idea_total_num, "field 'tvIdeaTotalNum'", TextView.class);
        target.recyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_submit, "field 'recyclerviewPic'", RecyclerView.class);
        target.btnAlreadyFinish = Utils.findRequiredViewAsType(source, R.id.btn_already_finish, "field 'btnAlreadyFinish'", Button.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        IdeaBackDetailsActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.constraintLayout = null;
        target.tvFeedbackStatus = null;
        target.ivDirection = null;
        target.tvContentTitle = null;
        target.smartRefreshLayout = null;
        target.recyclerviewFeedback = null;
        target.etIdeaContent = null;
        target.tvIdeaTotalNum = null;
        target.recyclerviewPic = null;
        target.btnAlreadyFinish = null;
        target.btnSubmit = null;
    }
}
