/*
 * Concrete binding for the guest live-finish layout. It locates the layout's eight views, clears
 * their mapping tags and marks itself as needing one binding pass. The layout declares no
 * variables and no observed fields, so that pass only resets the dirty flags. From construction or
 * invalidateAll until the pass runs, hasPendingBindings reports true. Every read and write of the
 * flags happens under the instance lock.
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

public class LayoutRoomGuestLiveFinishBindingImpl extends LayoutRoomGuestLiveFinishBinding {
   /**
    * Both stay null because this binding maps no included layouts and no views by id alone;
    * mapBindings receives them as null.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nonzero while a binding pass is due: invalidateAll sets it to 1 and executeBindings clears it
    * to 0.
    */
   private long mDirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public LayoutRoomGuestLiveFinishBindingImpl(DataBindingComponent bindingComponent, View[] root) {
      // mapBindings walks the root views and collects eight tagged views into an array indexed by
      // tag number.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private LayoutRoomGuestLiveFinishBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      // Each index is cast to its parameter's type, so bindings[5] becomes primaryButton and
      // bindings[0] becomes rightImage; a view of another type at an index throws
      // ClassCastException here.
      super(bindingComponent, root[0], 0, (DrawableTextView)bindings[5], (DrawableTextView)bindings[4], (ImageView)bindings[2], (ImageView)bindings[0], (AppCompatTextView)bindings[1], (TextView)bindings[3], (TextView)bindings[6], (View)bindings[7]);
      // This starting value does not survive, because invalidateAll below sets the flags to 1
      // before the constructor returns.
      this.mDirtyFlags = -1L;
      // Each captured view has its mapping tag cleared, since the field now holds the reference.
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.leftImage.setTag(null);
      this.rightImage.setTag(null);
      this.titleText.setTag(null);
      this.timeText.setTag(null);
      this.infoText.setTag(null);
      this.divider.setTag(null);
      // Stores this binding on the root views so a later lookup of the binding for those views
      // returns this instance.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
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
      // Asks the base class to schedule executeBindings; the call sits outside the synchronized
      // block so the lock is not held while the rebind is requested.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change is ever reported.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // With no variables to hold, the value is dropped and true is returned for any id.
      return true;
   }
}
