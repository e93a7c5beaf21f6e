/*
 * Wraps a rule-item view that is already inflated and whose root is a ConstraintLayout, and
 * exposes its image and its number text as final fields. bind looks up each child by id. It either
 * builds the binding or throws an exception that names the first id it could not find.
 */
package com.pelridor.erban.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.mobile.R;

public final class ManagerRuleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivManagerRule;

  @NonNull
  public final TextView tvManagerNum;

  private ManagerRuleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivManagerRule, @NonNull TextView tvManagerNum) {
    this.rootView = rootView;
    this.ivManagerRule = ivManagerRule;
    this.tvManagerNum = tvManagerNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the two children in order, setting id before each search. If a child is absent, id
   * still holds that child's id, so the exception names it: a missing tv_mannager_num gives a
   * message ending in that resource name. The root cast throws ClassCastException when the view is
   * not a ConstraintLayout.
   */
  @NonNull
  public static ManagerRuleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message
    int id;
    missingId: {
      id = R.id.iv_manager_rule;
      ImageView ivManagerRule = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerRule == null) {
        break missingId;
      }

      id = R.id.tv_mannager_num;
      TextView tvManagerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNum == null) {
        break missingId;
      }

      return new ManagerRuleItemBinding((ConstraintLayout) rootView, ivManagerRule, tvManagerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
