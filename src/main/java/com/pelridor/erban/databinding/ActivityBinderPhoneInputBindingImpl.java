/*
 * Concrete binding for activity_binder_phone_input that only resolves views. Fifteen ids map to
 * slots 1 to 15 of the array that mapBindings returns, and slot 0 is the ConstraintLayout root.
 * The private constructor casts those slots into the parent's fields, tags the root and
 * invalidates, which sets the single dirty bit and requests a rebind. With no variables or
 * expressions, executeBindings only clears the flags, and hasPendingBindings reports whether any
 * flag is still set.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityBinderPhoneInputBindingImpl extends ActivityBinderPhoneInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each slot number here must line up with one cast in the private constructor; for example,
   * title_bar slot 1 becomes titleBar and confirm_button slot 15 becomes confirmButton.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.country_background_view, 2);
    sViewsWithIds.put(R.id.textView2, 3);
    sViewsWithIds.put(R.id.country_layout, 4);
    sViewsWithIds.put(R.id.iv_country, 5);
    sViewsWithIds.put(R.id.country_text_view, 6);
    sViewsWithIds.put(R.id.phone_bg, 7);
    sViewsWithIds.put(R.id.country_phone_code_text_view, 8);
    sViewsWithIds.put(R.id.v_divider, 9);
    sViewsWithIds.put(R.id.phone_number_edit_text, 10);
    sViewsWithIds.put(R.id.verify_code_bg, 11);
    sViewsWithIds.put(R.id.verification_code_edit_text, 12);
    sViewsWithIds.put(R.id.verification_code_text_view, 13);
    sViewsWithIds.put(R.id.password_edit_text, 14);
    sViewsWithIds.put(R.id.confirm_button, 15);
  }

  // views
  private final ConstraintLayout mboundView0;

  public ActivityBinderPhoneInputBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 16 slots: the root in slot 0 plus the fifteen views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityBinderPhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.EditText) bindings[14]
        , (android.view.View) bindings[7]
        , (android.widget.EditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        , (android.view.View) bindings[9]
        , (android.widget.EditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.view.View) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag; setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with the single invalidate-all bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that guards the writes of mDirtyFlags in invalidateAll and
    // executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns true for any id and stores nothing, because the layout declares no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
