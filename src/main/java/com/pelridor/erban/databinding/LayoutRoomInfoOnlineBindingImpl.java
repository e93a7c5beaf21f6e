/*
 * Concrete binding for the info-online layout that maps five tagged views. Four of them go to the
 * public fields, and the drawable text view at index 0 is kept in a private field with no public
 * accessor. Construction clears the mapping tags and requests one binding pass. Because there are
 * no variables or observed fields, that pass only clears the dirty flag, after which
 * hasPendingBindings returns false.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class LayoutRoomInfoOnlineBindingImpl extends LayoutRoomInfoOnlineBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Guarded by the instance lock; 1 after invalidateAll, 0 after executeBindings.
    */
   private long mDirtyFlags;
   /**
    * Held only by this class; the abstract type has no field for it, so code using the binding
    * cannot reach this view through it.
    */
   private final DrawableTextView tagText;

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public LayoutRoomInfoOnlineBindingImpl(DataBindingComponent bindingComponent, View[] root) {
      // Five is the number of tagged views in the layout, and it sizes the array mapBindings
      // fills.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private LayoutRoomInfoOnlineBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      // The indices pair views with parameters by tag number, for example bindings[4] becomes
      // statusIcon and bindings[2] becomes countText; the casts throw ClassCastException if a
      // view's type differs.
      super(bindingComponent, root[0], 0, (ImageView)bindings[1], (AppCompatImageView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.avatarImage.setTag(null);
      // Index 0 is read here, not through super, because the base constructor takes no parameter
      // for it.
      this.tagText = (DrawableTextView)bindings[0];
      this.tagText.setTag(null);
      this.statusIcon.setTag(null);
      this.nameText.setTag(null);
      this.countText.setTag(null);
      // Registers this binding on the root views so it can be found again from them.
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
      // The flag is set before the rebind request so executeBindings, when it runs, finds work
      // pending.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so field changes never trigger a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Every variable id is accepted without being stored.
      return true;
   }
}
