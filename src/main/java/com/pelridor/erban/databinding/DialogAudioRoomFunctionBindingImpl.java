/*
 * Concrete binding for dialog_audio_room_function with a LinearLayout root. The constructor maps
 * the tree into three slots, forwards the two lists and schedules a first rebind. Because the
 * layout has no variables, executeBindings only clears the single dirty flag, and
 * hasPendingBindings reports whether that flag is still set.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public class DialogAudioRoomFunctionBindingImpl extends DialogAudioRoomFunctionBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final LinearLayout mboundView0;

   // view ids mapped to their index in the bindings array
   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.rv_game_list, 1);
      sViewsWithIds.put(R.id.rv_tool_list, 2);
   }

   public DialogAudioRoomFunctionBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Three slots: the root plus the two RecyclerViews.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private DialogAudioRoomFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 (rv_game_list) feeds the first list parameter and slot 2 (rv_tool_list) feeds the
      // second, which matches the parent's order.
      super(bindingComponent, root, 0, (RecyclerView)bindings[1], (RecyclerView)bindings[2]);
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // Removes the mapping marker from the root and records this binding on it.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
      // executeBindings clears it.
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
      // Any variable id is accepted and ignored, and true is still returned.
      return true;
   }
}
