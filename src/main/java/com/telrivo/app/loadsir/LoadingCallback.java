/*
 * LoadSir placeholder that shows the loading layout while a page's content is being fetched.
 */
package com.telrivo.app.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.telrivo.app.R;

/**
 * 加载中缺省页
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.include_mine_load_loading_layout;
    }

    /**
     * Returning true consumes the tap, so tapping the loading view never starts a reload.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
