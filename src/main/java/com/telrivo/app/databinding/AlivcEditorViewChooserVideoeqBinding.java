/*
 * Wraps the alivc_editor_view_chooser_videoeq layout, whose root is a LinearLayout, holding a
 * RecyclerView, a SeekBar and three TextViews. inflate creates the view tree and hands its root to
 * bind, and bind can also be called on its own for a root built elsewhere. bind searches the root
 * for five ids in a fixed order and either returns a fully populated binding or throws on the
 * first id it cannot find.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class AlivcEditorViewChooserVideoeqBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the other fields are descendants found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView effectListFilter;

  @NonNull
  public final TextView ivReset;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding is only created once bind has resolved all five views.
   */
  private AlivcEditorViewChooserVideoeqBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView effectListFilter, @NonNull TextView ivReset, @NonNull SeekBar seekBar,
      @NonNull TextView tvFilterName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.effectListFilter = effectListFilter;
    this.ivReset = ivReset;
    this.seekBar = seekBar;
    this.tvFilterName = tvFilterName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcEditorViewChooserVideoeqBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_ attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcEditorViewChooserVideoeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the new layout root, which bind requires;
    // attaching follows separately.
    View root = inflater.inflate(R.layout.alivc_editor_view_chooser_videoeq, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcEditorViewChooserVideoeqBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A missing view breaks out of this block with id left at the failing lookup, for example
    // R.id.seek_bar if the first two views exist but the SeekBar does not.
    missingId: {
      id = R.id.effect_list_filter;
      RecyclerView effectListFilter = (RecyclerView) rootView.findViewById(id);
      if (effectListFilter == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      TextView ivReset = (TextView) rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = (TextView) rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new AlivcEditorViewChooserVideoeqBinding((LinearLayout) rootView, effectListFilter,
          ivReset, seekBar, tvFilterName, tvTitle);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
