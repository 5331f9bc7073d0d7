/*
 * Gives typed access to the fourteen child views of the activity_personal_info layout: a finish
 * button, a nickname EditText, the included header, a circular header image, four layout
 * containers and six TextViews. inflate hands the inflated tree to bind. bind resolves the
 * children one by one, builds the header's nested binding, and constructs the instance only when
 * none is missing. getRoot returns the RelativeLayout root.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose RelativeLayout return type matches
   * the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final EditText etNickName;

  /**
   * Holds the binding built from the header view, not the view itself; bind creates it before the
   * later lookups run.
   */
  @NonNull
  public final IncludeCommonHeaderBinding headerView;

  @NonNull
  public final CircleImageView ivCircleHeader;

  @NonNull
  public final RelativeLayout layoutBirthday;

  @NonNull
  public final RelativeLayout layoutNickName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RelativeLayout rlSetHeaderImage;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvClickSet;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSelectBirthday;

  @NonNull
  public final TextView tvSelectGirl;

  @NonNull
  public final TextView tvSelectMan;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a view.
   */
  private ActivityPersonalInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinish,
      @NonNull EditText etNickName, @NonNull IncludeCommonHeaderBinding headerView,
      @NonNull CircleImageView ivCircleHeader, @NonNull RelativeLayout layoutBirthday,
      @NonNull RelativeLayout layoutNickName, @NonNull LinearLayout llSex,
      @NonNull RelativeLayout rlSetHeaderImage, @NonNull TextView tvBirthday,
      @NonNull TextView tvClickSet, @NonNull TextView tvNickName, @NonNull TextView tvSelectBirthday,
      @NonNull TextView tvSelectGirl, @NonNull TextView tvSelectMan) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etNickName = etNickName;
    this.headerView = headerView;
    this.ivCircleHeader = ivCircleHeader;
    this.layoutBirthday = layoutBirthday;
    this.layoutNickName = layoutNickName;
    this.llSex = llSex;
    this.rlSetHeaderImage = rlSetHeaderImage;
    this.tvBirthday = tvBirthday;
    this.tvClickSet = tvClickSet;
    this.tvNickName = tvNickName;
    this.tvSelectBirthday = tvSelectBirthday;
    this.tvSelectGirl = tvSelectGirl;
    this.tvSelectMan = tvSelectMan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root rather than parent; bind
    // needs that root to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // findViewById searches the root and its descendants; a match of another class throws
      // ClassCastException on assignment.
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The nested header binding is built at this point, so a failure inside it stops bind before
      // the views after headerView are checked.
      IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

      id = R.id.iv_circle_header;
      CircleImageView ivCircleHeader = rootView.findViewById(id);
      if (ivCircleHeader == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      RelativeLayout layoutBirthday = rootView.findViewById(id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_nick_name;
      RelativeLayout layoutNickName = rootView.findViewById(id);
      if (layoutNickName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.rl_set_header_image;
      RelativeLayout rlSetHeaderImage = rootView.findViewById(id);
      if (rlSetHeaderImage == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_click_set;
      TextView tvClickSet = rootView.findViewById(id);
      if (tvClickSet == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_select_birthday;
      TextView tvSelectBirthday = rootView.findViewById(id);
      if (tvSelectBirthday == null) {
        break missingId;
      }

      id = R.id.tv_select_girl;
      TextView tvSelectGirl = rootView.findViewById(id);
      if (tvSelectGirl == null) {
        break missingId;
      }

      id = R.id.tv_select_man;
      TextView tvSelectMan = rootView.findViewById(id);
      if (tvSelectMan == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new ActivityPersonalInfoBinding((RelativeLayout) rootView, btnFinish, etNickName,
          binding_headerView, ivCircleHeader, layoutBirthday, layoutNickName, llSex,
          rlSetHeaderImage, tvBirthday, tvClickSet, tvNickName, tvSelectBirthday, tvSelectGirl,
          tvSelectMan);
    }
    // Example: with tv_birthday missing, the eight earlier lookups pass, id stays
    // R.id.tv_birthday, and the message ends with a name of the form package:id/tv_birthday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
