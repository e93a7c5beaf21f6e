/*
 * Fills HeaderRankingViewBinding with 30 views found in one pass over the header layout, and keeps
 * a dirty flag for rebinds. The ids form three runs of ten, for the no1, no2 and no3 entries. Each
 * run holds an avatar, a header avatar, a name, a level container, a country icon, sex, level and
 * ml icons, a UserWornMedalsColumnView and a last text view. That text view is tv_no1 in the first
 * run and tv_distance_gold in the others. No variables or observed fields exist, so
 * executeBindings only clears the flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class HeaderRankingViewBindingImpl extends HeaderRankingViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * A slot is the id's position within its run plus 10 per earlier run. For example, iv_level_no2
   * is the seventh id of run two, giving 7 + 10 = 17.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.avatar_no1, 1);
    sViewsWithIds.put(R.id.header_avatar_no1, 2);
    sViewsWithIds.put(R.id.tv_name_no1, 3);
    sViewsWithIds.put(R.id.ll_level1, 4);
    sViewsWithIds.put(R.id.iv_country1, 5);
    sViewsWithIds.put(R.id.iv_sex_no1, 6);
    sViewsWithIds.put(R.id.iv_level_no1, 7);
    sViewsWithIds.put(R.id.iv_ml_no1, 8);
    sViewsWithIds.put(R.id.user_worn_no1, 9);
    sViewsWithIds.put(R.id.tv_no1, 10);
    sViewsWithIds.put(R.id.avatar_no2, 11);
    sViewsWithIds.put(R.id.header_avatar_no2, 12);
    sViewsWithIds.put(R.id.tv_name_no2, 13);
    sViewsWithIds.put(R.id.ll_level, 14);
    sViewsWithIds.put(R.id.iv_country2, 15);
    sViewsWithIds.put(R.id.iv_sex_no2, 16);
    sViewsWithIds.put(R.id.iv_level_no2, 17);
    sViewsWithIds.put(R.id.iv_ml_no2, 18);
    sViewsWithIds.put(R.id.user_worn_no2, 19);
    sViewsWithIds.put(R.id.tv_distance_gold2, 20);
    sViewsWithIds.put(R.id.avatar_no3, 21);
    sViewsWithIds.put(R.id.header_avatar_no3, 22);
    sViewsWithIds.put(R.id.tv_name_no3, 23);
    sViewsWithIds.put(R.id.ll_level3, 24);
    sViewsWithIds.put(R.id.iv_country3, 25);
    sViewsWithIds.put(R.id.iv_sex_no3, 26);
    sViewsWithIds.put(R.id.iv_level_no3, 27);
    sViewsWithIds.put(R.id.iv_ml_no3, 28);
    sViewsWithIds.put(R.id.user_worn_no3, 29);
    sViewsWithIds.put(R.id.tv_distance_gold3, 30);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public HeaderRankingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 slots: 30 ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private HeaderRankingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views grouped by kind rather than by run. The three avatars (slots
    // 1, 11, 21) come first and the three UserWornMedalsColumnView views (slots 9, 19, 29) come
    // last. Slot 4 is cast to LinearLayout while slots 14 and 24 are cast to LinearLayoutCompat.
    // Each cast must match the class used for that id in the layout, or it throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[26]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[10]
        , (com.minevo.mobile.view.UserWornMedalsColumnView) bindings[9]
        , (com.minevo.mobile.view.UserWornMedalsColumnView) bindings[19]
        , (com.minevo.mobile.view.UserWornMedalsColumnView) bindings[29]
        );
    // Slot 0 holds the root, which must be a ConstraintLayout for this cast.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // After the root's layout tag is cleared, setRootTag records this binding on the root view so
    // later lookups for it find this instance.
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind, replacing the all-ones value from the
    // field initializer.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts every variable id without storing anything, since the layout binds none.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returns false because _localFieldCount is 0, so no field is ever observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The whole rebind is resetting the flag to 0, which makes hasPendingBindings false until the
   * next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
