/*
 * LoadSir placeholder that shows the error layout when loading a page fails.
 */
package com.telrivo.app.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.telrivo.app.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.include_mine_load_error_layout;
    }
}
