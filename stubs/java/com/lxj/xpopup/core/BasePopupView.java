package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stand-in for the popup library's BasePopupView. The popup is a full-size view added over the
 * activity's content (android.R.id.content); on first show it inflates getImplLayoutId() into
 * itself and runs onCreate() once, then onShow(). dismiss() removes it and runs onDismiss() and
 * the XPopupCallback. A tap outside the content or the back key dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;
    private boolean showing;
    private int savedNavigationBarColor;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest height of the content in px; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Places the content inside the full-size popup; subclasses pick the side. */
    protected void placeContent(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    protected boolean defaultShadowBg() {
        return true;
    }

    /** Puts a content view built in code into the popup (used when there is no layout id). */
    protected void addInnerContent(View view) {
        FrameLayout.LayoutParams lp = view.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) view.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        placeContent(lp);
        if (popupInfo.popupWidth > 0) {
            lp.width = popupInfo.popupWidth;
        }
        if (popupInfo.popupHeight > 0) {
            lp.height = popupInfo.popupHeight;
        }
        // The content takes its own taps so they do not reach the outside-tap listener.
        view.setClickable(true);
        implView = view;
        addView(view, lp);
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    protected View getWindowDecorView() {
        return activity().getWindow().getDecorView();
    }

    /**
     * Everything here runs synchronously and without animation: the popup is attached, onCreate
     * and onShow run and the callback fires before show() returns, whereas the library animates
     * the popup in and calls onShow only once it has fully appeared.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activity();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Boolean shadow = popupInfo.hasShadowBg;
        setBackgroundColor(shadow == null ? (defaultShadowBg() ? 0x7F000000 : Color.TRANSPARENT)
                : (shadow ? 0x7F000000 : Color.TRANSPARENT));
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                addInnerContent(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            }
            onCreate();
        }
        Window window = activity.getWindow();
        savedNavigationBarColor = window.getNavigationBarColor();
        if (popupInfo.navigationBarColor != 0) {
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        requestFocus();
        focusInput();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    private void focusInput() {
        if (!popupInfo.autoFocusEditText) {
            return;
        }
        EditText editText = findEditText(this);
        if (editText != null) {
            editText.requestFocus();
            if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Removal happens at once, so onDismiss and the callback run before dismiss() returns, while
     * the library first plays a dismiss animation and reports onDismiss only after it ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (popupInfo.navigationBarColor != 0) {
            activity().getWindow().setNavigationBarColor(savedNavigationBarColor);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // A destroyed popup drops its content; a later show builds it again.
            removeAllViews();
            implView = null;
            created = false;
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = getMaxHeight();
        if (implView != null && maxHeight > 0 && implView.getMeasuredHeight() > maxHeight) {
            implView.measure(MeasureSpec.makeMeasureSpec(implView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
    }
}
