/*
 * Builds the user summary binding from a layout with several top-level views. mapBindings fills 25
 * slots: slots 0 to 11 are found by tag and slots 12 to 24 by the id map below. The constructor
 * casts each slot into the superclass field. The tag-located views then have their tags cleared,
 * the binding is recorded on the roots, and it is flagged dirty. There are no variables or
 * observable fields, so each rebind only clears the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.LevelView;
import com.minevo.mobile.view.UserOwnedMedalsColumnView;
import com.minevo.mobile.view.UserRoleLabelsFlowLayout;
import com.minevo.mobile.view.Vip2ExclusiveTextView;
import com.minevo.mobile.view.VipMarqueeExclusiveTextView;

public class ViewUserSummaryInfoBindingImpl extends ViewUserSummaryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsArray;

    static {
        includedLayouts = null;
        // Ids map to slots 12 to 24. These views keep their tags, unlike the slots cleared in the
        // constructor.
        viewIdsArray = new SparseIntArray();
        viewIdsArray.put(R.id.nickname_vip_exclusive_text_view, 12);
        viewIdsArray.put(R.id.user_sex_view, 13);
        viewIdsArray.put(R.id.room_living_drawable_text_view, 14);
        viewIdsArray.put(R.id.iv_country, 15);
        viewIdsArray.put(R.id.country_icon_image_view, 16);
        viewIdsArray.put(R.id.siv_nice_number, 17);
        viewIdsArray.put(R.id.id_text_view, 18);
        viewIdsArray.put(R.id.copy_erban_no_drawable_text_view, 19);
        viewIdsArray.put(R.id.labels_view, 20);
        viewIdsArray.put(R.id.guild_cover_image_view, 21);
        viewIdsArray.put(R.id.agency_name_text_view, 22);
        viewIdsArray.put(R.id.guild_level_text_view, 23);
        viewIdsArray.put(R.id.guild_level_medal, 24);
    }

    private long pendingBindFlags;

    @SuppressWarnings("all")
    public ViewUserSummaryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 25 is 12 tag-located slots plus the 13 ids. Adding a view to either group means changing
        // this count and the indexes below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdsArray));
    }

    private ViewUserSummaryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root, @NonNull Object[] bindings) {
        // Arguments follow the superclass order, so the indexes jump around: the first argument
        // comes from slot 22, and the AnimView in slot 0 is passed last.
        super(bindingComponent, root[0], 0
                , (AppCompatTextView) bindings[22]
                , (DrawableTextView) bindings[19]
                , (AppCompatTextView) bindings[16]
                , (AppCompatImageView) bindings[21]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[24]
                , (AppCompatTextView) bindings[23]
                , (LinearLayout) bindings[2]
                , (Vip2ExclusiveTextView) bindings[18]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[15]
                , (LabelsView) bindings[20]
                , (LevelView) bindings[3]
                , (VipMarqueeExclusiveTextView) bindings[12]
                , (RecyclerView) bindings[4]
                , (LinearLayoutCompat) bindings[5]
                , (DrawableTextView) bindings[14]
                , (SVGAImageView) bindings[17]
                , (LinearLayoutCompat) bindings[1]
                , (UserOwnedMedalsColumnView) bindings[9]
                , (UserRoleLabelsFlowLayout) bindings[8]
                , (ImageView) bindings[13]
                , (View) bindings[7]
                , (View) bindings[11]
                , (AnimView) bindings[0]
        );
        // -1 sets every bit until invalidateAll sets the flag to 1.
        this.pendingBindFlags = -1L;
        // Exactly the twelve views in slots 0 to 11 have their tags cleared. The id-located views
        // are left as they are.
        this.summaryRootLayout.setTag((Object) null);
        this.infoContainer.setTag((Object) null);
        this.subtitleTextView.setTag((Object) null);
        this.levelView.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.leftContainer.setTag((Object) null);
        this.rightContainer.setTag((Object) null);
        this.medalsView.setTag((Object) null);
        this.roleLabelsView.setTag((Object) null);
        this.firstDividerView.setTag((Object) null);
        this.secondDividerView.setTag((Object) null);
        this.animView.setTag((Object) null);
        // Passes the whole root array rather than only root[0].
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is nothing to evaluate; this only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.pendingBindFlags = 0;
        }
    }

    /**
     * Non-zero from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingBindFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set under the lock, and requestRebind is called after it is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.pendingBindFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With 0 local fields nothing is observed, so this always returns false and no field change
     * ever requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
