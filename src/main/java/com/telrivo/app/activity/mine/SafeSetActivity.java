/*
 * Shows the security settings screen. The phone row displays the phone number saved under
 * "user_phone", passed through PhoneUtil.changePhone. Tapping the row opens
 * CheckAlreadyPhoneActivity and closes this screen.
 */
package com.telrivo.app.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrivo.app.R;
import com.telrivo.app.activity.setting.CheckAlreadyPhoneActivity;
import com.telrivo.app.base.BaseTitleActivity;
import com.telrivo.app.utils.PhoneUtil;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.weight.ItemRectLayout;

public class SafeSetActivity extends BaseTitleActivity {

    @BindView(R.id.item_safe_phone)
    ItemRectLayout item_safe_phone;
    private String userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_set);
    }

    @Override
    protected void setWhiteStatusBar() {
        StatusBarUtil.setWhiteStatusBar(this);
        setNavigationBarColor(ContextCompat.getColor(this, R.color.color_f9f9f9));
    }

    @Override
    protected void initHeadView() {
        getBaseHeadView().showTitle("安全设置")
                .showBackButton(v -> finish());
    }

    @Override
    protected void initData() {
        // An empty string is used when no phone has been saved.
        userPhone = SharePrefsUtils.getInstance().getString("user_phone", "");
        item_safe_phone.setItemTvRightTwo(PhoneUtil.changePhone(userPhone));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.item_safe_phone})
    public void onBtnClick(View view) {
        UMEventUtils.clickCommonEvent(view);
        openActivity(CheckAlreadyPhoneActivity.class);
        // finish runs right after the next screen opens, so going back from that screen does not
        // return here.
        finish();
    }
}
