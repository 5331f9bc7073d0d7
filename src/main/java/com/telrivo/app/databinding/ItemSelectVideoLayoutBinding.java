/*
 * Binds the views of the select-video item layout to typed fields, so callers reach each child
 * without repeated lookups. The inflate methods build the view tree from
 * R.layout.item_select_video_layout and hand its root to bind. bind finds ten child views by ID,
 * stops at the first one that is absent, and passes the root and children to the private
 * constructor. The fields are final and set once, so a binding reflects the tree as it stood when
 * bind ran.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.weight.ButtonView;

public final class ItemSelectVideoLayoutBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot. It is typed as CardView because
     * bind casts the passed view to that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final ImageView ivDynamic;

    @NonNull
    public final ImageView ivDynamicDelete;

    @NonNull
    public final ImageView ivDynamicEdit;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final LinearLayout llBrowse;

    @NonNull
    public final TextView tvBrowseTotal;

    @NonNull
    public final TextView tvReleaseFail;

    /**
     * Typed as the app's ButtonView. bind casts to it, so the element with this ID must be that
     * class or a subclass.
     */
    @NonNull
    public final ButtonView tvSeeWhy;

    @NonNull
    public final TextView tvTitle;

    private ItemSelectVideoLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardview,
            @NonNull ImageView ivDynamic, @NonNull ImageView ivDynamicDelete,
            @NonNull ImageView ivDynamicEdit, @NonNull ImageView ivPause,
            @NonNull LinearLayout llBrowse, @NonNull TextView tvBrowseTotal,
            @NonNull TextView tvReleaseFail, @NonNull ButtonView tvSeeWhy,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.ivDynamic = ivDynamic;
        this.ivDynamicDelete = ivDynamicDelete;
        this.ivDynamicEdit = ivDynamicEdit;
        this.ivPause = ivPause;
        this.llBrowse = llBrowse;
        this.tvBrowseTotal = tvBrowseTotal;
        this.tvReleaseFail = tvReleaseFail;
        this.tvSeeWhy = tvSeeWhy;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach it later.
     */
    @NonNull
    public static ItemSelectVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent still supplies layout params for the root, but
        // attaching is left to the explicit addView below. Passing attachToParent as true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_select_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectVideoLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // that was just looked up and not found.
        int id;
        // Each lookup assigns id first and breaks out on null. For example, if iv_dynamic_edit is
        // absent, the break leaves id equal to R.id.iv_dynamic_edit, after the three earlier
        // lookups have already succeeded.
        missingId: {
            id = R.id.cardview;
            CardView cardview = (CardView) rootView.findViewById(id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.iv_dynamic;
            ImageView ivDynamic = (ImageView) rootView.findViewById(id);
            if (ivDynamic == null) {
                break missingId;
            }

            id = R.id.iv_dynamic_delete;
            ImageView ivDynamicDelete = (ImageView) rootView.findViewById(id);
            if (ivDynamicDelete == null) {
                break missingId;
            }

            id = R.id.iv_dynamic_edit;
            ImageView ivDynamicEdit = (ImageView) rootView.findViewById(id);
            if (ivDynamicEdit == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            ImageView ivPause = (ImageView) rootView.findViewById(id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.ll_browse;
            LinearLayout llBrowse = (LinearLayout) rootView.findViewById(id);
            if (llBrowse == null) {
                break missingId;
            }

            id = R.id.tv_browse_total;
            TextView tvBrowseTotal = (TextView) rootView.findViewById(id);
            if (tvBrowseTotal == null) {
                break missingId;
            }

            id = R.id.tv_release_fail;
            TextView tvReleaseFail = (TextView) rootView.findViewById(id);
            if (tvReleaseFail == null) {
                break missingId;
            }

            id = R.id.tv_see_why;
            ButtonView tvSeeWhy = (ButtonView) rootView.findViewById(id);
            if (tvSeeWhy == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The cast requires the root
            // itself to be a CardView, or a ClassCastException is raised here instead of the
            // missing-view error.
            return new ItemSelectVideoLayoutBinding((CardView) rootView, cardview, ivDynamic,
                    ivDynamicDelete, ivDynamicEdit, ivPause, llBrowse, tvBrowseTotal, tvReleaseFail,
                    tvSeeWhy, tvTitle);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message names
        // the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
