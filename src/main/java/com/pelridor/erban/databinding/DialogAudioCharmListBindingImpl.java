/*
 * Concrete binding for dialog_audio_charm_list. It maps the inflated tree into a six-slot array,
 * hands the id-mapped views to the parent constructor and tracks one dirty flag. The layout
 * declares no variables, so executeBindings has nothing to apply and only clears that flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class DialogAudioCharmListBindingImpl extends DialogAudioCharmListBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 holds the
    * root, which is why the ids start at 1.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   // view ids mapped to their index in the bindings array
   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.tv_room_charm_check, 1);
      sViewsWithIds.put(R.id.iv_room_charm_check, 2);
      sViewsWithIds.put(R.id.rv_audio_charm_list, 3);
      sViewsWithIds.put(R.id.tv_charm_title, 4);
      sViewsWithIds.put(R.id.tv_clear_charm_background, 5);
   }

   public DialogAudioCharmListBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The count 6 is the root plus the five id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private DialogAudioCharmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are reordered to match the parent's parameter order. For example,
      // tv_room_charm_check is in slot 1 but is passed last, after the image view from slot 2.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (RecyclerView)bindings[3], (AppCompatTextView)bindings[4], (DrawableTextView)bindings[5], (AppCompatTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // Clears the marker tag the mapping step left on the root, then records this binding on the
      // root view so it can be looked up from that view later.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Sets the flag to 1 and schedules a first rebind, so hasPendingBindings reports true until
      // executeBindings runs.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      // The flag is read and written under this binding's monitor, so a value set by invalidateAll
      // and cleared here stays consistent across threads.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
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
      // Accepts and ignores any variable id while still reporting success.
      return true;
   }
}
