/*
 * Builds the music player binding by collecting its views into a thirteen-slot array and casting
 * each into the parent's fields. Unlike the single-root bindings, construction takes an array of
 * root views. The first root goes to the parent as the binding's root, and all roots are
 * registered with setRootTag. The layout has no variables, so the dirty-flag methods only mark and
 * clear a pending rebind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutMusicPlayerViewBindingImpl extends LayoutMusicPlayerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 12 follow the order of these puts. Slot 0 is the RelativeLayout root.
        sViewsWithIds.put(R.id.music_name, 1);
        sViewsWithIds.put(R.id.tv_author, 2);
        sViewsWithIds.put(R.id.song_seek, 3);
        sViewsWithIds.put(R.id.tv_current_time, 4);
        sViewsWithIds.put(R.id.tv_total_time, 5);
        sViewsWithIds.put(R.id.music_play_mode, 6);
        sViewsWithIds.put(R.id.music_play_pro, 7);
        sViewsWithIds.put(R.id.music_play_pause, 8);
        sViewsWithIds.put(R.id.music_play_next, 9);
        sViewsWithIds.put(R.id.music_list_more, 10);
        sViewsWithIds.put(R.id.voice_seek, 11);
        sViewsWithIds.put(R.id.pack_up, 12);
    }

    /**
     * The roots array is passed as is to mapBindings, which searches every root for the mapped
     * ids. Thirteen slots cover indexes 0 to 12.
     */
    public LayoutMusicPlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private LayoutMusicPlayerViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view. Arguments follow the parent's alphabetical
        // order, so musicListMore comes first but reads slot 10, where R.id.music_list_more was
        // put, and voiceSeek comes last from slot 11.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[10]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[12]
            , (AppCompatSeekBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatSeekBar) bindings[11]
            );
        // Clears the lookup tag on the root layout.
        rootLayout.setTag(null);
        // Registers this binding on every root view, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change and asks the framework to rebind.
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
            // No variables exist, so any id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the rebind, because nothing is bound from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
