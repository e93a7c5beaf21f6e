/*
 * Concrete binding for dialog_voice_seek: the library collects the root LinearLayout and five id'd
 * views into a six-slot array, and the private constructor casts them into the parent's fields.
 * One dirty flag records whether the initial, empty binding pass is still pending.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogVoiceSeekBindingImpl extends DialogVoiceSeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root; voice_seek, for example, lands in
        // bindings[4] and becomes voiceSeek.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_voice_seek, 1);
        sViewsWithIds.put(R.id.music_voice_number, 2);
        sViewsWithIds.put(R.id.ll_voice, 3);
        sViewsWithIds.put(R.id.voice_seek, 4);
        sViewsWithIds.put(R.id.voice_number, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogVoiceSeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogVoiceSeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table; for example, musicVoiceSeek comes from bindings[1] though it
        // is the third argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            );
        // The root here is a LinearLayout, distinct from the llVoice field in slot 3.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Stores nothing and always reports true.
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
            // Clearing the flag is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
