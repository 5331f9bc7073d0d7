package com.telrivo.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrivo.app.R;

import java.lang.ref.SoftReference;
import java.util.Objects;

public class DialogUtils {

    public static AlertDialog showUpdataDialog(Activity activity, int res, String msg, View.OnClickListener listener) {
        SoftReference<Activity> mReference = new SoftReference<>(activity);
        if(mReference.get() == null) {
            return null;
        }
        Activity mActiviyRef = mReference.get();
        final AlertDialog dialog = new AlertDialog.Builder(mActiviyRef).create();
        View view = mActiviyRef.getLayoutInflater().inflate(res, null);
        /**设置对话框布局*/
        dialog.setView(view, 0, 0, 0, 0);
        if(!activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截返回键，使对话框无法通过返回键关闭
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        /**更新的内容*/
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(getContent(msg));
        //关闭dialog
        view.findViewById(R.id.iv_update_close).setOnClickListener(listener);
        //下载最新版本
        View btnSure = view.findViewById(R.id.tv_sure);
        btnSure.setVisibility(View.VISIBLE);
        btnSure.setOnClickListener(listener);
        return dialog;
    }

    private static String getContent(String content){
        if(TextUtils.isEmpty(content))
            return "";
        if(!content.contains("-"))
            return content;
        String[] contents = content.split("-");
        StringBuffer stringBuffer=new StringBuffer();
        int num=contents.length;
        for(int i = 0; i<num; i++){
            stringBuffer.append(contents[i]);
            if (i  == num-1){
                break;
            }
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }
}
