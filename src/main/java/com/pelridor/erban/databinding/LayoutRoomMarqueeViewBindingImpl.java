/*
 * Concrete binding for the marquee layout. It maps one tagged view into the marqueeView field,
 * clears that view's tag, registers itself on the root and requests a binding pass. With no
 * variables or observed fields, the pass only resets the dirty flag. hasPendingBindings is true
 * until that happens.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.room.avroom.widget.MarqueeView;

public class LayoutRoomMarqueeViewBindingImpl extends LayoutRoomMarqueeViewBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Set to 1 by invalidateAll and back to 0 by executeBindings, always under the instance lock.
    */
   private long mDirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public LayoutRoomMarqueeViewBindingImpl(DataBindingComponent bindingComponent, View[] root) {
      // A count of 1 sizes the array for the single tagged view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private LayoutRoomMarqueeViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      // The lone entry at index 0 must be a MarqueeView or the cast throws ClassCastException.
      super(bindingComponent, root[0], 0, (MarqueeView)bindings[0]);
      this.mDirtyFlags = -1L;
      this.marqueeView.setTag(null);
      this.setRootTag(root);
      // Sets the dirty flag and asks for the first binding pass.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // There is nothing to write to views, so the pass only marks the binding clean.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Reading under the lock keeps this check consistent with updates made by invalidateAll
         // and executeBindings.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts every variable id, storing nothing.
      return true;
   }
}
