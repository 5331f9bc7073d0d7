/*
 * Shows the about screen: a title bar whose back button closes the screen, and the app's version
 * name read through PackageUtils and shown in a label.
 */
package com.telrivo.app.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telrivo.app.R;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.utils.PackageUtils;

public class AboutMineActivity extends BaseTitleActivity {

    @BindView(R.id.tv_app_version)
    TextView tv_app_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_mine);
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("关于我们").
                showBackButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // For a version name of 2.1.0, the label below reads "Version 2.1.0".
        String appVersion = PackageUtils.getVersionName(this);
        tv_app_version.setText(String.format("Version %s", appVersion));
    }
}
