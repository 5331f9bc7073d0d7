/*
 * Shows placeholder views inside a list adapter: each show method empties the adapter's data, sets
 * a view as the adapter's empty view and asks the list to redraw. There are two ways to use it.
 * The two-argument constructor inflates one layout and keeps it, and the five-argument
 * showEmptyView styles and reuses that view. The context-only constructor relies on the setters
 * instead: showEmptyView(adapter) and showErrorView inflate a fresh layout each time, using
 * content, imgId, bgColorId, textColorId and isShowImage. Those colour fields must hold valid
 * colour resources before either call, since they are resolved with ContextCompat.getColor.
 */
package com.telrivo.app.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;

public class EmptyViewHelp {
    private Context context;
    private String content;
    private int imgId;
    private int bgColorId;
    private int textColorId;
    private boolean isShowImage;
    /**
     * emptyView and the two child views are assigned only by the two-argument constructor; the
     * five-argument showEmptyView uses them directly.
     */
    private View emptyView;
    private TextView tv_empty_content;
    private ImageView iv_empty_show;

    public EmptyViewHelp(Context context) {
        this.context = context;
    }

    public EmptyViewHelp(Context context, int resource) {
        this.context = context;
        // Inflated without a parent, because the adapter attaches the view when it is set as the
        // empty view.
        emptyView = LayoutInflater.from(context).inflate(resource, null);
        tv_empty_content = emptyView.findViewById(R.id.tv_empty_content);
        iv_empty_show = emptyView.findViewById(R.id.iv_empty_show);
    }

    /**
     * A new view is inflated on every call, so a view from an earlier call is never styled again;
     * only the text comes from the argument, and everything else comes from the fields.
     */
    private void setAdapterView(BaseQuickAdapter adapter, String content) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.include_mine_load_empty_layout, null);
        emptyView.setBackgroundColor(ContextCompat.getColor(context, bgColorId));
        //内容
        ImageView ivEmptyShow = emptyView.findViewById(R.id.iv_empty_show);
        // Both lookups are null-checked, so the layout can leave out the image or the text view.
        if (ivEmptyShow != null) {
            if (isShowImage) {
                ivEmptyShow.setImageResource(imgId);
            } else {
                // GONE rather than INVISIBLE, so a hidden image takes up no space and the text
                // moves into its place.
                ivEmptyShow.setVisibility(View.GONE);
            }
        }
        TextView tvEmptyContent = emptyView.findViewById(R.id.tv_empty_content);
        if (tvEmptyContent != null) {
            tvEmptyContent.setText(content);
            tvEmptyContent.setTextColor(ContextCompat.getColor(context, textColorId));
        }
        // Clearing the backing list leaves the adapter with zero items, which is the state in
        // which it shows the empty view; notifyDataSetChanged then removes the old rows from the
        // screen.
        adapter.getData().clear();
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the image's visibility is switched here; the picture itself is whatever the inflated
     * layout defines.
     */
    public void showEmptyView(BaseQuickAdapter adapter, String content, int bgColorId, int textColorId, boolean isShowEmpty) {
        if (isShowEmpty) {
            iv_empty_show.setVisibility(View.VISIBLE);
        } else {
            iv_empty_show.setVisibility(View.GONE);
        }
        emptyView.setBackgroundColor(ContextCompat.getColor(context, bgColorId));
        tv_empty_content.setText(content);
        tv_empty_content.setTextColor(ContextCompat.getColor(context, textColorId));
        adapter.getData().clear();
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public void showEmptyView(BaseQuickAdapter adapter) {
        setAdapterView(adapter, content);
    }

    /**
     * Uses the same layout and styling as the empty view; only the message differs.
     */
    public void showErrorView(BaseQuickAdapter adapter, String content) {
        setAdapterView(adapter, content);
    }

    /**
     * bgId is a colour resource id; this uses a separate loading layout but clears the data in the
     * same way as the other show methods.
     */
    public void showLoadingView(BaseQuickAdapter adapter, int bgId) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.dialog_load_dialog, null);
        emptyView.setBackgroundColor(ContextCompat.getColor(context, bgId));
        adapter.getData().clear();
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    public void setBgColorId(int bgColorId) {
        this.bgColorId = bgColorId;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public boolean isShowImage() {
        return isShowImage;
    }

    public void setShowImage(boolean showImage) {
        isShowImage = showImage;
    }
}
