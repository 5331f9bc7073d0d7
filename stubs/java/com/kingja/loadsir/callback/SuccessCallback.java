package com.kingja.loadsir.callback;

/** Stand-in for the load-state library's SuccessCallback: the state that shows the original view. */
public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
