/*
 * Edits the user's nickname. The current name arrives as an intent extra. afterTextChanged caps
 * the text at 20 characters and updates a live n/20 counter, and an input filter built from a
 * character-class pattern governs typed input. Save posts a trimmed name that is non-empty and
 * changed to EventBus with code 119 for the personal-info screen to submit, then hides the
 * keyboard and closes.
 */
package com.telrivo.app.activity.mine;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrivo.app.R;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.listener.OppositePersonalFilter;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.weight.HeaderView;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    /**
     * The name as it was on entry; Save compares against it to reject unchanged names.
     */
    private String oldName;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void initData() {
        initHeadView(headerView, getString(R.string.txt_modify_nick_name));
        // getExtras() must be non-null, so this screen must be opened with extras. A missing
        // nickname key falls back to an empty string.
        oldName = getIntent().getExtras().getString("intent_nick_name", "");
        et_nick_name.setText(oldName);
        // The counter is set directly because the watcher is attached only after setText, so the
        // prefilled text never passes through afterTextChanged. A seven-character name shows 7/20.
        tv_total_num.setText(String.format("%d/20", oldName.length()));
        et_nick_name.addTextChangedListener(this);
        et_nick_name.setFilters(new InputFilter[]{new OppositePersonalFilter("[a-zA-Z|\\u4e00-\\u9fa5_]+")});
    }

    @OnClick({R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save://保存
                // The trimmed text is what gets compared, so a name that differs only by
                // surrounding spaces counts as unchanged.
                String nick_name = et_nick_name.getText().toString().trim();
                if (TextUtils.isEmpty(nick_name)) {
                    ToastUtil.shortToast("请输入昵称");
                } else if (TextUtils.equals(oldName, nick_name)) {
                    ToastUtil.shortToast("请输入不同的昵称");
                } else {
                    UMEventUtils.clickCommonEvent(view);
                    //通知到个人中心页面修改
                    EventBus.getDefault().post(new EventMessage(119, nick_name));
                    closeInputMethod(ModifyNickNameActivity.this);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops, which covers exits other than Save, such
        // as the back key.
        closeInputMethod(ModifyNickNameActivity.this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Deleting from the editable calls afterTextChanged again with 20 characters, and that
        // inner call sets the gray counter. The outer call then carries on and leaves the warning
        // color.
        int total_num = editable.length();
        // Over 20 characters the text is cut to the first 20: pasting 25 leaves 20 and shows
        // "20/20" in the warning color. Exactly 20 is within the limit and takes the other branch.
        if (total_num > 20) {
            editable.delete(20, total_num);
            tv_total_num.setText(String.format("%d/20", 20));
            ToastUtil.shortCenterLongToast("已超出最大字数限制");
            tv_total_num.setTextColor(ContextCompat.getColor(this, R.color.color_ff5d56));
        } else {
            tv_total_num.setText(String.format("%d/20", total_num));
            tv_total_num.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA));
        }
    }
}
