/*
 * LoadSir placeholder that shows the empty-content layout when a page has no data.
 */
package com.telrivo.app.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.telrivo.app.R;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.include_mine_load_empty_layout;
    }
}
