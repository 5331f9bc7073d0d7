package com.telrivo.app.aliyun.editor.effects.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telrivo.app.aliyun.editor.editor.thumblinebar.OverlayThumbLineBar;

/**
 * Base of the editor's bottom panels. The panel builds itself in init(), called from the
 * constructor, and talks to the editor through the listeners the editor sets.
 */
public abstract class BaseChooser extends FrameLayout {
    protected OnEffectChangeListener mOnEffectChangeListener;
    protected OnEffectActionLister mOnEffectActionLister;
    protected OverlayThumbLineBar mThumbLineBar;
    protected PlayerListener mPlayerListener;
    protected EditorService mEditorService;

    public BaseChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected abstract void init();

    public void setOnEffectChangeListener(OnEffectChangeListener listener) {
        mOnEffectChangeListener = listener;
    }

    public void setOnEffectActionLister(OnEffectActionLister listener) {
        mOnEffectActionLister = listener;
    }

    public void setThumbLineBar(OverlayThumbLineBar thumbLineBar) {
        mThumbLineBar = thumbLineBar;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        mPlayerListener = playerListener;
    }

    public void setEditorService(EditorService editorService) {
        mEditorService = editorService;
    }

    protected UIEditorPage getUIEditorPage() {
        return null;
    }

    /**
     * Back while the panel shows: leaves it without keeping its changes.
     */
    public void onBackPressed() {
        if (mOnEffectActionLister != null) {
            mOnEffectActionLister.onCancel();
        }
    }

    /**
     * Whether the player is shrunk while this panel shows.
     */
    public boolean isPlayerNeedZoom() {
        return false;
    }

    /**
     * Whether the panel shows its own title and confirm row.
     */
    public boolean isShowSelectedView() {
        return true;
    }

    /**
     * Where the panel hosts the editor's thumbnail timeline while it shows, or null.
     */
    protected FrameLayout getThumbContainer() {
        return null;
    }

    public final FrameLayout getThumbLineBarContainer() {
        return getThumbContainer();
    }
}
