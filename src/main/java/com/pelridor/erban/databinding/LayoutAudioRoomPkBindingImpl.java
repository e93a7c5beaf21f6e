/*
 * Concrete binding for layout_audio_room_pk, built on a single root view. mapBindings fills a
 * 22-slot array, the root ConstraintLayout in slot 0 and the twenty-one id-mapped views in slots 1
 * to 21, and the private constructor casts each slot to the type the parent declares. Because the
 * layout has no variables, the rebinding cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears dirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class LayoutAudioRoomPkBindingImpl extends LayoutAudioRoomPkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers come from this table, not from the parent's field order: appCompatImageView
        // is slot 1 and pkGroup is slot 21.
        sViewsWithIds.put(R.id.appCompatImageView, 1);
        sViewsWithIds.put(R.id.avatar_head_wear_view, 2);
        sViewsWithIds.put(R.id.tv_pk_host_text, 3);
        sViewsWithIds.put(R.id.ll_target_layout, 4);
        sViewsWithIds.put(R.id.tv_goal_target, 5);
        sViewsWithIds.put(R.id.iv_end_pk, 6);
        sViewsWithIds.put(R.id.erv_pk_list, 7);
        sViewsWithIds.put(R.id.iv_pk_relu, 8);
        sViewsWithIds.put(R.id.iv_pk_contribution_rank, 9);
        sViewsWithIds.put(R.id.tv_pk_time, 10);
        sViewsWithIds.put(R.id.sb_progress, 11);
        sViewsWithIds.put(R.id.ll_progress_layout, 12);
        sViewsWithIds.put(R.id.tv_red_value, 13);
        sViewsWithIds.put(R.id.iv_thumb, 14);
        sViewsWithIds.put(R.id.tv_blue_value, 15);
        sViewsWithIds.put(R.id.erv_red_supporter, 16);
        sViewsWithIds.put(R.id.erv_blue_supporter, 17);
        sViewsWithIds.put(R.id.iv_red_battle_item, 18);
        sViewsWithIds.put(R.id.iv_blue_battle_item, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.pk_group, 21);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public LayoutAudioRoomPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 21 plus one for the root in slot 0; adding an id above without raising it
        // would make mapBindings index past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LayoutAudioRoomPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot 17 (erv_blue_supporter) goes before
        // slot 7 (erv_pk_list); a wrong slot here would throw ClassCastException at construction
        // or silently bind another view of the same type.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.minevo.mobile.feature.widget.UserAvatarHeadWearView) bindings[2]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[17]
                , (com.minevo.mobile.view.microview.MicrophoneSeatsView) bindings[7]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (com.airbnb.lottie.LottieAnimationView) bindings[14]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[21]
                , (android.widget.ProgressBar) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found through its binding tag in slot 0; clearing the tag afterwards leaves
        // the plain tag free for other use.
        this.rootLayout.setTag(null);
        // Records this binding on the root under a keyed tag, which is how the library later finds
        // the binding for that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so hasPendingBindings
        // stays true until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
