/*
 * LoadSir placeholder that shows the no-network layout.
 */
package com.telrivo.app.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.telrivo.app.R;

public class NotNetworkCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.no_network_base_layout;
    }

    /**
     * Returning false lets a tap on this page reach the reload listener, so the user can retry
     * once the connection is back.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
