/*
 * Concrete binding for dialog_audio_charm_list_item, built on a RelativeLayout root. The
 * constructor maps the tree into six slots and forwards five of them to the parent in parameter
 * order. It then requests a first rebind through a single dirty flag, which executeBindings clears
 * because there are no variables to apply.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class DialogAudioCharmListItemBindingImpl extends DialogAudioCharmListItemBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the five ids use
    * slots 1 to 5.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final RelativeLayout mboundView0;

   // view ids mapped to their index in the bindings array
   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.iv_avatar, 1);
      sViewsWithIds.put(R.id.iv_empty_chair, 2);
      sViewsWithIds.put(R.id.tv_charm_value, 3);
      sViewsWithIds.put(R.id.iv_room_owner_flag, 4);
      sViewsWithIds.put(R.id.tv_guest_flag, 5);
   }

   public DialogAudioCharmListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Six slots: the RelativeLayout root plus the five id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private DialogAudioCharmListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from parameter order. For example, iv_room_owner_flag is slot 4 but is
      // passed third, before tv_charm_value from slot 3.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[4], (DrawableTextView)bindings[3], (DrawableTextView)bindings[5]);
      this.mDirtyFlags = -1L;
      RelativeLayout rootLayout = (RelativeLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // Drops the mapping marker from the root and stores this binding on the root view for later
      // lookup.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // The flag becomes 1 and a rebind is scheduled, so the binding stays pending until
      // executeBindings sets it to 0.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // The check is done under the lock that invalidateAll and executeBindings also take.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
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
      // With no declared variables, any id is accepted and ignored while true is still returned.
      return true;
   }
}
