/*
 * Gives typed access to the ten views of the activity_main layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, and bind can also wrap a root inflated elsewhere. bind finds
 * each view by id in a fixed order and builds the instance only if none is missing. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout, matching the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the androidx CardView, so the layout element with this id must be that class or a
   * subclass, or bind's cast throws.
   */
  @NonNull
  public final CardView cardviewProgress;

  @NonNull
  public final LinearLayout indexBottom;

  /**
   * A FrameLayout reference only; nothing in this class places content in it.
   */
  @NonNull
  public final FrameLayout indexFragment;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout llRelease;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPk;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardviewProgress, @NonNull LinearLayout indexBottom,
      @NonNull FrameLayout indexFragment, @NonNull ImageView ivVideoThumbnail,
      @NonNull LinearLayout llRelease, @NonNull TextView tvCommunity, @NonNull TextView tvHome,
      @NonNull TextView tvMine, @NonNull TextView tvPk, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cardviewProgress = cardviewProgress;
    this.indexBottom = indexBottom;
    this.indexFragment = indexFragment;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.llRelease = llRelease;
    this.tvCommunity = tvCommunity;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvPk = tvPk;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress. A break jumps past the return to the code below with id
    // still naming the view that was missing. For example, if only tv_pk is absent, the first
    // eight lookups succeed and tv_pk is reported.
    missingId: {
      id = R.id.cardview_progress;
      // findViewById matches rootView itself as well as its descendants. A match of another class
      // fails the cast with ClassCastException rather than being reported as missing.
      CardView cardviewProgress = (CardView) rootView.findViewById(id);
      if (cardviewProgress == null) {
        break missingId;
      }

      id = R.id.index_bottom;
      LinearLayout indexBottom = (LinearLayout) rootView.findViewById(id);
      if (indexBottom == null) {
        break missingId;
      }

      id = R.id.index_fragment;
      FrameLayout indexFragment = (FrameLayout) rootView.findViewById(id);
      if (indexFragment == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = (ImageView) rootView.findViewById(id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_release;
      LinearLayout llRelease = (LinearLayout) rootView.findViewById(id);
      if (llRelease == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = (TextView) rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = (TextView) rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = (TextView) rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      TextView tvPk = (TextView) rootView.findViewById(id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens last, so a root of the wrong type passes all
      // lookups and then fails here.
      return new ActivityMainBinding((RelativeLayout) rootView, cardviewProgress, indexBottom,
          indexFragment, ivVideoThumbnail, llRelease, tvCommunity, tvHome, tvMine, tvPk,
          tvProgress);
    }
    // getResourceName looks the id up in the root view's resources to give a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
