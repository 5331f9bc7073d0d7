/*
 * Binds AddNewIdeaActivity's image grid, text field and character counter to their views, and
 * routes taps on the submit button to onBtnClick. unbind releases the fields and the click
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.telrivo.app.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class AddNewIdeaActivity_ViewBinding implements Unbinder {
    private AddNewIdeaActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View btnSubmitView;

    public AddNewIdeaActivity_ViewBinding(AddNewIdeaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required view must exist in the source layout, else the lookup throws with a message
     * naming the field or method.
     */
    public AddNewIdeaActivity_ViewBinding(final AddNewIdeaActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_submit, "field 'recyclerview'", RecyclerView.class);
        target.et_idea_content = Utils.findRequiredViewAsType(source, R.id.et_idea_content, "field 'et_idea_content'", EditText.class);
        target.tv_idea_total_num = Utils.findRequiredViewAsType(source, R.id.tv_idea_total_num, "field 'tv_idea_total_num'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnClick'");
        btnSubmitView = view;
        // The debouncing listener filters rapid repeat taps before they reach onBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewIdeaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.et_idea_content = null;
        target.tv_idea_total_num = null;

        // Detaching the listener keeps a late tap from calling into the activity after unbind.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
