/*
 * Applies one OnClickListener to eleven of the sixteen mapped views, and tracks pending work in a
 * single dirty-flag word guarded by synchronized(this). setClick ORs in 0x1, invalidateAll writes
 * 0x2, and executeBindings copies and clears the word under the lock, then sets the listener on
 * every clickable view when either bit was present. Construction runs mapBindings first and hands
 * its array to a private constructor, because the base constructor needs the mapped views as
 * arguments.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

/**
 * Binds activity_setting. Its one variable, click, handles the taps on every settings row and on
 * the logout button.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the array that mapBindings returns. Slot 0 is left for the
        // root, so these ids fill slots 1 to 15, and the private constructor reads them back by
        // the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lab_icon, 1);
        sViewsWithIds.put(R.id.mtb_setting, 2);
        sViewsWithIds.put(R.id.setting_text7, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.account_text_view, 5);
        sViewsWithIds.put(R.id.rly_content, 6);
        sViewsWithIds.put(R.id.privacy_policy_text_view, 7);
        sViewsWithIds.put(R.id.blacklist_text_view, 8);
        sViewsWithIds.put(R.id.language_text_view, 9);
        sViewsWithIds.put(R.id.clear_cache_text_view, 10);
        sViewsWithIds.put(R.id.rly_update, 11);
        sViewsWithIds.put(R.id.rly_lab, 12);
        sViewsWithIds.put(R.id.btn_login_out, 13);
        sViewsWithIds.put(R.id.rly_problem, 14);
        sViewsWithIds.put(R.id.rly_protocol, 15);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen ids above; a new id needs this count raised as
        // well. Passing the array through this() lets it be built before super runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by slot and must follow the base class's parameter order. Slots 2, 3, 11,
        // 12, 14 and 15 are cast to plain View, so any view type is accepted there; a view of the
        // wrong type in any other slot throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (AppToolBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag of the root layout, so handing this same root to
        // DataBinderMapperImpl.getDataBinder again stops at its null-tag check. setRootTag then
        // stores this binding on the root so the library can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 rebinds everything; 0x1 marks a new click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id 1 is the click listener
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            // OR rather than assignment keeps a 0x2 already set by invalidateAll, so a full rebind
            // that is still pending is not lost when setClick follows it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the word and zeroing it under one lock means a setClick that comes after
            // this point sets a new bit and schedules another pass instead of being swallowed by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = this.mClick;
        // 0x3 covers both bits. On the first pass dirtyFlags is 0x2 from the constructor's
        // invalidateAll, 0x2 & 0x3 is nonzero, and all eleven views receive whatever mClick holds;
        // a later setClick gives 0x1, which passes the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.accountTextView.setOnClickListener(click);
            this.rlyContent.setOnClickListener(click);
            this.privacyPolicyTextView.setOnClickListener(click);
            this.blacklistTextView.setOnClickListener(click);
            this.languageTextView.setOnClickListener(click);
            this.clearCacheTextView.setOnClickListener(click);
            this.rlyUpdate.setOnClickListener(click);
            this.rlyLab.setOnClickListener(click);
            this.btnLoginOut.setOnClickListener(click);
            this.rlyProblem.setOnClickListener(click);
            this.rlyProtocol.setOnClickListener(click);
        }
    }
}
