/*
 * Concrete binding for activity_addinfo whose only expression wires the click variable to the
 * confirm and later text views. setClick, reached directly or through setVariable, stores the
 * listener, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1 instead.
 * executeBindings takes a snapshot of the flags and clears them under the lock, then gives the
 * listener to both views whenever either bit was set. The other views are only located through the
 * id table and exposed as fields.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityAddinfoBindingImpl extends ActivityAddinfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2 are absent because tvLater and tvConfirm are located by mapBindings without an
   * id entry, and the constructor clears their tags. Note that male_text_view fills tvMale and
   * female_text_view fills tvFemale.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.til_phone, 4);
    sViewsWithIds.put(R.id.et_nick, 5);
    sViewsWithIds.put(R.id.sex_radio_group, 6);
    sViewsWithIds.put(R.id.rb_man, 7);
    sViewsWithIds.put(R.id.rb_female, 8);
    sViewsWithIds.put(R.id.gender_title_container, 9);
    sViewsWithIds.put(R.id.male_text_view, 10);
    sViewsWithIds.put(R.id.female_text_view, 11);
  }

  // views
  private final LinearLayout mboundView0;

  public ActivityAddinfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 slots: the root, the two expression views and the nine views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityAddinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags on the two expression views after mapBindings has used them.
    this.tvConfirm.setTag(null);
    this.tvLater.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit. The 0x3 mask in executeBindings still matches it, so
        // the listener is reapplied even if setClick was never called.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id for click. The cast throws ClassCastException if the value is not a
    // listener, and any other id returns false.
    if (1 == variableId) {
      setClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      // OR keeps any pending invalidate-all bit; for example, flags of 0x2 become 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers that click changed before requesting the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Because the read and the clear happen together under the lock, a setClick that runs
        // after this point sets the bit again and gets its own rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener click = mClick;
    // For example, after setClick alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both views
    // get the listener. A null mClick is passed to setOnClickListener as well.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvConfirm.setOnClickListener(click);
      this.tvLater.setOnClickListener(click);
    }
  }
  // dirty flag: bit 0 is the click variable, bit 1 invalidates everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
