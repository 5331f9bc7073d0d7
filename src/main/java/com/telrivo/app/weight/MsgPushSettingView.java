/*
 * Row with a type label and a SwitchButton, both found in the layout that the two-argument
 * constructor inflates; setType and setChecked update them, and getSwitchButton hands out the
 * switch for listeners.
 */
package com.telrivo.app.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.app.R;

public class MsgPushSettingView extends RelativeLayout {

    private TextView txt_type;

    private SwitchButton switchButton;

    /**
     * Delegates to the two-argument constructor, which inflates the layout and sets up
     * txt_type and switchButton.
     */
    public MsgPushSettingView(Context context) {
        this(context, null);
    }

    public MsgPushSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_msg_push_setting, this);
        initView();
    }

    private void initView() {
        txt_type = findViewById(R.id.txt_type);
        switchButton = findViewById(R.id.switch_btn);
    }

    public void setType(String name) {
        txt_type.setText(name);
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    /**
     * invalidate after setChecked requests a redraw so the switch shows the new state at once.
     */
    public void setChecked(boolean isChecked) {
        switchButton.setChecked(isChecked);
        switchButton.invalidate();
    }
}
