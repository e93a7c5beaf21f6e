/*
 * Concrete binding for layout_ranking_header_view. A static table assigns each of 47 view ids a
 * slot, and mapBindings fills an array of those views with the ConstraintLayout root in slot 0.
 * The private constructor then casts each slot into the parent's fields. No variables are stored
 * and no fields are observed, so the dirty flag only marks a pending pass. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.UserWornMedalsColumnView;

public class LayoutRankingHeaderViewBindingImpl extends LayoutRankingHeaderViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 0; kept here because the parent declares no field for the root.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Each id's slot is fixed here, and the constructor below depends on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 hold views outside the three sets, except slot 5, which holds the first
        // set's avatar.
        sViewsWithIds.put(R.id.bg_layout, 1);
        sViewsWithIds.put(R.id.anim_view, 2);
        sViewsWithIds.put(R.id.iv_static_bg, 3);
        sViewsWithIds.put(R.id.iv_avatar_box, 4);
        sViewsWithIds.put(R.id.iv_first_avatar, 5);
        sViewsWithIds.put(R.id.static_bg_group, 6);
        sViewsWithIds.put(R.id.tv_count_down, 7);
        sViewsWithIds.put(R.id.siv_month_user_avatar, 8);
        // Slots 9 to 19 hold the first set, twelve views counting the avatar in slot 5.
        sViewsWithIds.put(R.id.ll_first_info_view, 9);
        sViewsWithIds.put(R.id.fl_first_user_id, 10);
        sViewsWithIds.put(R.id.siv_first_nice_number, 11);
        sViewsWithIds.put(R.id.tv_first_number, 12);
        sViewsWithIds.put(R.id.tv_first_user_name, 13);
        sViewsWithIds.put(R.id.ll_level1, 14);
        sViewsWithIds.put(R.id.iv_country1, 15);
        sViewsWithIds.put(R.id.iv_sex_no1, 16);
        sViewsWithIds.put(R.id.iv_level_no1, 17);
        sViewsWithIds.put(R.id.iv_ml_no1, 18);
        sViewsWithIds.put(R.id.user_worn_no1, 19);
        // Slots 20 to 33 hold the second set and slots 34 to 47 the third, each with fourteen
        // views, the last two being distance and behind text.
        sViewsWithIds.put(R.id.layout_second, 20);
        sViewsWithIds.put(R.id.iv_second_user_avatar, 21);
        sViewsWithIds.put(R.id.fl_second_user_id, 22);
        sViewsWithIds.put(R.id.siv_second_nice_number, 23);
        sViewsWithIds.put(R.id.tv_second_number, 24);
        sViewsWithIds.put(R.id.tv_second_user_name, 25);
        sViewsWithIds.put(R.id.ll_level2, 26);
        sViewsWithIds.put(R.id.iv_country2, 27);
        sViewsWithIds.put(R.id.iv_sex_no2, 28);
        sViewsWithIds.put(R.id.iv_level_no2, 29);
        sViewsWithIds.put(R.id.iv_ml_no2, 30);
        sViewsWithIds.put(R.id.user_worn_no2, 31);
        sViewsWithIds.put(R.id.tv_distance2, 32);
        sViewsWithIds.put(R.id.tv_behind_2, 33);
        sViewsWithIds.put(R.id.layout_third, 34);
        sViewsWithIds.put(R.id.iv_third_user_avatar, 35);
        sViewsWithIds.put(R.id.fl_third_user_id, 36);
        sViewsWithIds.put(R.id.siv_third_nice_number, 37);
        sViewsWithIds.put(R.id.tv_third_number, 38);
        sViewsWithIds.put(R.id.tv_third_user_name, 39);
        sViewsWithIds.put(R.id.ll_level3, 40);
        sViewsWithIds.put(R.id.iv_country3, 41);
        sViewsWithIds.put(R.id.iv_sex_no3, 42);
        sViewsWithIds.put(R.id.iv_level_no3, 43);
        sViewsWithIds.put(R.id.iv_ml_no3, 44);
        sViewsWithIds.put(R.id.user_worn_no3, 45);
        sViewsWithIds.put(R.id.tv_distance3, 46);
        sViewsWithIds.put(R.id.tv_behind_3, 47);
    }

    public LayoutRankingHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 48 is the 47 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private LayoutRankingHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. bindings[2] comes first and
        // becomes animView, then bindings[1] becomes bgLayout. Renumbering a slot in the table
        // above means changing the matching cast here.
        super(bindingComponent, root, 0, (AnimView) bindings[2],
                (FrameLayout) bindings[1], (FrameLayout) bindings[10],
                (FrameLayout) bindings[22], (FrameLayout) bindings[36],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[27], (AppCompatImageView) bindings[41],
                (ShapeableImageView) bindings[5], (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[43],
                (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[44], (ShapeableImageView) bindings[21],
                (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[28],
                (AppCompatImageView) bindings[42], (AppCompatImageView) bindings[3],
                (ShapeableImageView) bindings[35], (LinearLayoutCompat) bindings[20],
                (LinearLayoutCompat) bindings[34], (LinearLayoutCompat) bindings[9],
                (LinearLayout) bindings[14], (LinearLayout) bindings[26],
                (LinearLayout) bindings[40], (SVGAImageView) bindings[11],
                (ShapeableImageView) bindings[8], (SVGAImageView) bindings[23],
                (SVGAImageView) bindings[37], (Group) bindings[6],
                (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[47],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[32],
                (AppCompatTextView) bindings[46], (TextView) bindings[12],
                (AppCompatTextView) bindings[13], (TextView) bindings[24],
                (AppCompatTextView) bindings[25], (TextView) bindings[38],
                (AppCompatTextView) bindings[39], (UserWornMedalsColumnView) bindings[19],
                (UserWornMedalsColumnView) bindings[31], (UserWornMedalsColumnView) bindings[45]);
        // Overwritten with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then links the root to this
        // binding for later bind(view) lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a pass is still pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock first, then asks for a rebind outside it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is ever triggered from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, so the next binding pass has nothing new to apply.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; none of the 47 views is changed here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
