/*
 * Concrete binding for the online layout. It maps two tagged views, with index 0 as the
 * RecyclerView and index 1 as the count text, then clears their tags. It registers on the root and
 * requests one binding pass. With no variables or observed fields, that pass only clears the dirty
 * flag, so hasPendingBindings turns false after it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutRoomOnlineBindingImpl extends LayoutRoomOnlineBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nonzero while a binding pass is outstanding; accessed only under the instance lock.
    */
   private long mDirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public LayoutRoomOnlineBindingImpl(DataBindingComponent bindingComponent, View[] root) {
      // Two tagged views are expected, so the bindings array has length 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private LayoutRoomOnlineBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      // Index 0 must hold the RecyclerView and index 1 the text view, or the casts throw
      // ClassCastException.
      super(bindingComponent, root[0], 0, (RecyclerView)bindings[0], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.recyclerView.setTag(null);
      this.onlineCountText.setTag(null);
      this.setRootTag(root);
      // Marks the binding dirty so the first executeBindings run clears it.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // No expressions to evaluate, so clearing the flag is the whole pass.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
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
      // Requests the rebind after the flag update, outside the lock.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, no change ever needs a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id without keeping the value.
      return true;
   }
}
