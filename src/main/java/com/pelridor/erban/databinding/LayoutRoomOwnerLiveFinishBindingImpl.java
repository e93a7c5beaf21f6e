/*
 * Concrete binding for the owner live-finish layout. It collects eleven tagged views, whose tag
 * order differs from the order of the public fields. It clears each view's tag, registers on the
 * root and requests one binding pass. The layout has no variables or observed fields, so that pass
 * only resets the dirty flag. hasPendingBindings reports true until the pass runs.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class LayoutRoomOwnerLiveFinishBindingImpl extends LayoutRoomOwnerLiveFinishBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Guarded by the instance lock; 1 means a pass is due, 0 means the views are current.
    */
   private long mDirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public LayoutRoomOwnerLiveFinishBindingImpl(DataBindingComponent bindingComponent, View[] root) {
      // Eleven matches the number of tagged views and sizes the array mapBindings fills.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private LayoutRoomOwnerLiveFinishBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      // The indices follow tag order, not field order: bindings[10] becomes closeButton,
      // bindings[0] becomes coverImage and bindings[6] becomes durationText. Reordering a cast or
      // changing a view's type breaks the match and throws ClassCastException.
      super(bindingComponent, root[0], 0, (DrawableTextView)bindings[10], (ImageView)bindings[0], (AppCompatTextView)bindings[1], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[7], (View)bindings[8], (View)bindings[9]);
      // Overwritten to 1 by invalidateAll before the constructor finishes.
      this.mDirtyFlags = -1L;
      // Clears each view's mapping tag once it is captured in a field.
      this.closeButton.setTag(null);
      this.coverImage.setTag(null);
      this.titleText.setTag(null);
      this.timeText.setTag(null);
      this.durationText.setTag(null);
      this.viewerCountText.setTag(null);
      this.giftCountText.setTag(null);
      this.followCountText.setTag(null);
      this.incomeText.setTag(null);
      this.topDivider.setTag(null);
      this.bottomDivider.setTag(null);
      // Records this binding on the root views so it can be found from them later.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // No expressions exist, so the pass only marks everything clean.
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
      // Outside the lock, so requesting the rebind does not hold the instance monitor.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields, so this never asks for a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Takes any variable id and value without storing them, always answering true.
      return true;
   }
}
