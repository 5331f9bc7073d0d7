/*
 * A modal loading dialog in the MyLoadDialog style whose text line setDialogContent replaces.
 * Because setCancelable is false, the back key does not close it.
 */
package com.telrivo.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.telrivo.app.R;

/**
 * 类介绍：自定义Dialog
 */
public class MyLoadDialog extends Dialog {

    private TextView tv_dialog_content;

    public MyLoadDialog(Context context) {
        super(context, R.style.MyLoadDialog);
        setContentView(R.layout.dialog_load_dialog);
        tv_dialog_content = findViewById(R.id.tv_dialog_content);
        setCancelable(false);
    }

    public void setDialogContent(String content) {
        tv_dialog_content.setText(content);
    }
}
