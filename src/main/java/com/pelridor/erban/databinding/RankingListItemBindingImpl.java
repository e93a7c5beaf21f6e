/*
 * Concrete binding for a ranking list row. It maps the root ConstraintLayout and fifteen children
 * into a sixteen-slot array and passes all of them to the base class, which owns the fields. With
 * no variables or expressions, the only state is a dirty flag: the constructor sets it through
 * invalidateAll, which also queues a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.UserWornMedalsColumnView;

public class RankingListItemBindingImpl extends RankingListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a slot from 1 to 15; slot 0 is the root, so these fifteen entries plus the root
    // make the sixteen slots requested below.
    sViewsWithIds.put(R.id.tv_num, 1);
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.iv_country, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.iv_sex, 5);
    sViewsWithIds.put(R.id.fl_first_user_id, 6);
    sViewsWithIds.put(R.id.siv_nice_number, 7);
    sViewsWithIds.put(R.id.tv_number, 8);
    sViewsWithIds.put(R.id.iv_level, 9);
    sViewsWithIds.put(R.id.iv_ml, 10);
    sViewsWithIds.put(R.id.user_worn, 11);
    sViewsWithIds.put(R.id.tv_distance_gold, 12);
    sViewsWithIds.put(R.id.tv_behind, 13);
    sViewsWithIds.put(R.id.tv_won_gold, 14);
    sViewsWithIds.put(R.id.tv_won_text, 15);
  }

  /**
   * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public RankingListItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Sixteen slots: with fifteen ids mapped, the highest index used is 15.
    this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
  }
  private RankingListItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slots are read out of order to fit the parameter list: flFirstUserId comes from slot 6,
    // tvNum from 1 and userWorn from 11, so a change in the id table must be mirrored here.
    super(component, root, 0
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[6]
        , (ShapeableImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[5]
        , (SVGAImageView) bindings[7]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (UserWornMedalsColumnView) bindings[11]
        );
    // Uses the inherited rootLayout field, which is assigned only by super, so this line must stay
    // after that call.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id reports success and its value is discarded, as no view here is driven by a
    // variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so resetting the flag completes the pass; hasPendingBindings then returns
    // false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
