/*
 * Sets the layout, a transparent status bar with white styling and a fixed header title, then
 * fills the one text view from the launching intent; nothing is loaded or changed after that.
 */
package com.telrivo.app.activity.release;

import android.widget.TextView;

import butterknife.BindView;

import com.telrivo.app.R;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.weight.HeaderView;

/**
 * Shows why a publish failed; the reason comes with the extra "release_fail_reason".
 */
public class ReleaseFailShowActivity extends BaseActivity {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.tv_fail_cause)
    TextView tv_fail_cause;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_fail_show;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        initHeadView(headerView, "失败原因");
        // If the extra is absent, getStringExtra returns null and the text view is left empty.
        tv_fail_cause.setText(getIntent().getStringExtra("release_fail_reason"));
    }
}
