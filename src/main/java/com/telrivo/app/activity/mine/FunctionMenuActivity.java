/*
 * Shows a menu screen with a titled header and a single entry that opens SubmitIdeaActivity. The
 * click handler dispatches by view id, so each new entry needs both an id in the OnClick list and
 * a matching branch.
 */
package com.telrivo.app.activity.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrivo.app.R;
import com.telrivo.app.activity.setting.SubmitIdeaActivity;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.weight.HeaderView;

public class FunctionMenuActivity extends BaseActivity {

    @BindView(R.id.headerView)
    HeaderView headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_menu;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        // The title is passed as a literal string rather than a resource.
        initHeadView(headerView, "功能菜单");
    }

    @OnClick({R.id.item_submit_idea})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.item_submit_idea) {
            openActivity(SubmitIdeaActivity.class);
        }
    }
}
