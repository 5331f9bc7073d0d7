package com.telrivo.app.aliyun.editor.effects.control;

import android.view.ViewGroup;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one panel per editor page and shows at most one of them in the container.
 */
public class ViewStack {
    private final ViewGroup mContainer;
    private final Map<UIEditorPage, BaseChooser> mChoosers = new EnumMap<>(UIEditorPage.class);
    private BaseChooser mActive;
    private OnActiveChangeListener mListener;

    public ViewStack(ViewGroup container) {
        mContainer = container;
    }

    public void addView(UIEditorPage page, BaseChooser chooser) {
        mChoosers.put(page, chooser);
    }

    public void setOnActiveChangeListener(OnActiveChangeListener listener) {
        mListener = listener;
    }

    public BaseChooser getActive() {
        return mActive;
    }

    /**
     * Shows the panel of the page; a page without a panel leaves the current one.
     */
    public void setActiveIndex(UIEditorPage page) {
        BaseChooser chooser = mChoosers.get(page);
        if (chooser == null || chooser == mActive) {
            return;
        }
        hide();
        mActive = chooser;
        mContainer.addView(chooser, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mListener != null) {
            mListener.onActiveChange(mActive);
        }
    }

    public void hide() {
        if (mActive == null) {
            return;
        }
        mContainer.removeView(mActive);
        mActive = null;
        if (mListener != null) {
            mListener.onActiveChange(null);
        }
    }

    public interface OnActiveChangeListener {
        /**
         * @param active the panel now shown, null when none
         */
        void onActiveChange(BaseChooser active);
    }
}
