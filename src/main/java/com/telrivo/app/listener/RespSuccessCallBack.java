/*
 * Base response handler that sorts a server reply by status code. A 200 reply passes its data to
 * the subclass and a 201 reply shows its message. A 401 reply sends the user to login. Any other
 * status, or a null reply, is reported as a failure: a toast appears and the loading dialog
 * closes.
 */
package com.telrivo.app.listener;

import android.text.TextUtils;

import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.dialog.LoadDialog;
import com.telrivo.app.resp.BaseResponse;
import com.telrivo.app.utils.ToastUtil;

public abstract class RespSuccessCallBack<T> implements IRespCallBack<String, BaseResponse<T>> {
    @Override
    public void onSuccess(BaseResponse<T> result) {
        if (result != null) {
            if (result.getStatus() == 200) {
                onCallSuccess(result.getData());
            } else if (result.getStatus() == 401) {
                // An empty string makes onFail close the loading dialog without a toast before the
                // login screen opens.
                onFail("");
                LoginActivity.loginByIntent();
            } else if (result.getStatus() == 201) {
                onCallSuccessBy201(result.getMsg());
            } else {
                onFail(result.getMsg());
            }
        } else {
            onFail("response is null");
        }
    }

    @Override
    public void onFail(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.shortToast(error);
        }
        LoadDialog.dismiss();
    }

    @Override
    public void onNetError() {
        ToastUtil.shortToast("网络没有连接,请检查网络");
        LoadDialog.dismiss();
    }


    protected abstract void onCallSuccess(T data);

    public void onCallSuccessBy201(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.shortToast(msg);
        }
    }
}
