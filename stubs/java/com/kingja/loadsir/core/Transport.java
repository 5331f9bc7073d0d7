package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Stand-in for the load-state library's Transport: adjusts a state's view once it exists. */
public interface Transport {
    void order(Context context, View view);
}
