/*
 * Binds a user row whose ConstraintLayout root holds an avatar, a check mark, id and name texts,
 * and a UserGender2View. bind finds the five children by id in a fixed order and stops at the
 * first one that is absent, throwing with its resource name. Otherwise it returns a binding whose
 * fields point at those views.
 */
package com.pelridor.erban.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.UserGender2View;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The same object as the root: bind fills it from the root view itself rather than from a child
   * lookup, so itemLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserGender2View userGender;

  private UserItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull ImageView ivCheck, @NonNull ConstraintLayout itemLayout, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull UserGender2View userGender) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivCheck = ivCheck;
    this.itemLayout = itemLayout;
    this.tvId = tvId;
    this.tvName = tvName;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root is cast here without any lookup, so no id check applies. A root that is not a
      // ConstraintLayout fails with ClassCastException, but only after avatar and iv_check have
      // already been found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_gender;
      UserGender2View userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      return new UserItemBinding((ConstraintLayout) rootView, avatar, ivCheck, itemLayout, tvId,
          tvName, userGender);
    }
    // id still holds the last id tried, so the message names the view that is missing. For
    // example, it is R.id.tv_name when only the name text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
