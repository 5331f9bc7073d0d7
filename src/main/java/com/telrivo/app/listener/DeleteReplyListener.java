/*
 * Handles a long press on a reply by opening a bottom popup. Users who are not logged in get a
 * prompt instead. Everyone else gets DeleteReplyPopupView, which receives the list, bottom bar,
 * adapter, pressed position, type, comment bean and isFromMain exactly as handed to this listener.
 */
package com.telrivo.app.listener;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.dialog.DeleteReplyPopupView;
import com.telrivo.app.dialog.NotLoginReportPopupView;
import com.telrivo.app.utils.UserUtil;

public class DeleteReplyListener implements BaseQuickAdapter.OnItemLongClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayout ll_bottom;
    private final int type;
    private CommentaryBean bean;
    private boolean isFromMain;

    public DeleteReplyListener(Context context, RecyclerView recyclerView, LinearLayout ll_bottom, int type, CommentaryBean bean, boolean isFromMain) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.ll_bottom = ll_bottom;
        this.type = type;
        this.bean = bean;
        this.isFromMain = isFromMain;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (UserUtil.isNotLoginApp()) {
            new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(new NotLoginReportPopupView(context)).show();
        } else {
            // Drag is enabled and the popup is not moved up with the keyboard; both popups are
            // destroyed on dismiss, so each long press builds a fresh one.
            new XPopup.Builder(context).moveUpToKeyboard(false).enableDrag(true).isDestroyOnDismiss(true).asCustom(new DeleteReplyPopupView(context, recyclerView, ll_bottom, adapter, position, type, bean, isFromMain)).show();
        }
        // Returning true consumes the long press.
        return true;
    }
}
