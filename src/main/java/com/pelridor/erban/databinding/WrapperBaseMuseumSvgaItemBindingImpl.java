/*
 * Concrete binding for wrapper_base_museum_svga_item. Apart from the image's type, it follows the
 * plain museum item: no variables, no observed fields and one dirty bit. The constructor collects
 * the root and three children by id and hands them to the base fields. It then tags the root and
 * requests a rebind, which executeBindings answers by clearing the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class WrapperBaseMuseumSvgaItemBindingImpl extends WrapperBaseMuseumSvgaItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Maps view ids to their slots in the bindings array; slot 0 is the root
  static {
    // Slot numbers fix the array index each view gets, which the private constructor relies on.
    // iv_item at 1 is cast to SVGALifecycleImageView, cl_nums at 2 to ConstraintLayout, and
    // tv_nums at 3 to TextView.
    sViewsWithIds.put(R.id.iv_item, 1);
    sViewsWithIds.put(R.id.cl_nums, 2);
    sViewsWithIds.put(R.id.tv_nums, 3);
  }

  public WrapperBaseMuseumSvgaItemBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private WrapperBaseMuseumSvgaItemBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, 0, (android.widget.FrameLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.pelridor.erban.libcommon.svga.SVGALifecycleImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag the root carried from the layout. setRootTag then stores this binding on root
    // so later lookups of that view can find it.
    this.frameLayout.setTag(null);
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
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written into the views, so resetting the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
