/*
 * View contract: a lifecycle owner that switches between loading, normal, error and empty states
 * and shows a progress HUD.
 */
package com.telrivo.app.mvp.inter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * MVP View
 *
 */
public interface IView extends LifecycleOwner {

    Context getContext();

    void showLoading();

    void showNormal();

    void showError();

    void showError(String s, String t);

    void showEmptyView();

    void showHUD(String msg);

    void dismissHUD();
}
