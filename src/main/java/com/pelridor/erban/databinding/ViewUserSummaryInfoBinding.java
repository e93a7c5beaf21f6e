/*
 * Declares typed references to the 25 views of the user summary layout, including custom level,
 * medal and role-label views, an SVGAImageView and an AnimView, plus static bind and inflate entry
 * points. Each entry point resolves the component, calls a ViewDataBinding helper with
 * R.layout.view_user_summary_info, and casts the result to this type. The concrete subclass
 * supplies the views. Callers read the public fields directly; they are final, so one binding
 * always refers to the views it was built with.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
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

public abstract class ViewUserSummaryInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView agencyNameTextView;

    @NonNull
    public final DrawableTextView copyErbanNoTextView;

    @NonNull
    public final AppCompatTextView countryIconView;

    @NonNull
    public final AppCompatImageView guildCoverImageView;

    /**
     * The subclass fills this from slot 10, not from the root view passed to the constructor.
     */
    @NonNull
    public final ConstraintLayout summaryRootLayout;

    @NonNull
    public final ImageView guildLevelMedalImage;

    @NonNull
    public final AppCompatTextView guildLevelTextView;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final Vip2ExclusiveTextView idTextView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatImageView countryImageView;

    @NonNull
    public final LabelsView labelsView;

    @NonNull
    public final LevelView levelView;

    @NonNull
    public final VipMarqueeExclusiveTextView nicknameVipTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayoutCompat leftContainer;

    @NonNull
    public final DrawableTextView roomLivingTextView;

    @NonNull
    public final SVGAImageView niceNumberView;

    @NonNull
    public final LinearLayoutCompat rightContainer;

    @NonNull
    public final UserOwnedMedalsColumnView medalsView;

    @NonNull
    public final UserRoleLabelsFlowLayout roleLabelsView;

    @NonNull
    public final ImageView userSexView;

    /**
     * The subclass fills the two dividers from slots 7 and 11. Both are plain View, so only the
     * argument order tells them apart.
     */
    @NonNull
    public final View firstDividerView;

    @NonNull
    public final View secondDividerView;

    /**
     * The subclass fills this from slot 0.
     */
    @NonNull
    public final AnimView animView;

    /**
     * Each argument is stored unchanged in the field of the same name. The subclass passes views
     * in exactly this order. Several parameters share a type, so a swap would still compile:
     * exchanging leftContainer and rightContainer, both LinearLayoutCompat, would silently bind
     * each name to the other panel.
     */
    protected ViewUserSummaryInfoBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , AppCompatTextView agencyNameTextView
            , DrawableTextView copyErbanNoTextView
            , AppCompatTextView countryIconView
            , AppCompatImageView guildCoverImageView
            , ConstraintLayout summaryRootLayout
            , ImageView guildLevelMedalImage
            , AppCompatTextView guildLevelTextView
            , LinearLayout infoContainer
            , Vip2ExclusiveTextView idTextView
            , AppCompatTextView subtitleTextView
            , AppCompatImageView countryImageView
            , LabelsView labelsView
            , LevelView levelView
            , VipMarqueeExclusiveTextView nicknameVipTextView
            , RecyclerView recyclerView
            , LinearLayoutCompat leftContainer
            , DrawableTextView roomLivingTextView
            , SVGAImageView niceNumberView
            , LinearLayoutCompat rightContainer
            , UserOwnedMedalsColumnView medalsView
            , UserRoleLabelsFlowLayout roleLabelsView
            , ImageView userSexView
            , View firstDividerView
            , View secondDividerView
            , AnimView animView
    ) {
        // The subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.agencyNameTextView = agencyNameTextView;
        this.copyErbanNoTextView = copyErbanNoTextView;
        this.countryIconView = countryIconView;
        this.guildCoverImageView = guildCoverImageView;
        this.summaryRootLayout = summaryRootLayout;
        this.guildLevelMedalImage = guildLevelMedalImage;
        this.guildLevelTextView = guildLevelTextView;
        this.infoContainer = infoContainer;
        this.idTextView = idTextView;
        this.subtitleTextView = subtitleTextView;
        this.countryImageView = countryImageView;
        this.labelsView = labelsView;
        this.levelView = levelView;
        this.nicknameVipTextView = nicknameVipTextView;
        this.recyclerView = recyclerView;
        this.leftContainer = leftContainer;
        this.roomLivingTextView = roomLivingTextView;
        this.niceNumberView = niceNumberView;
        this.rightContainer = rightContainer;
        this.medalsView = medalsView;
        this.roleLabelsView = roleLabelsView;
        this.userSexView = userSexView;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.animView = animView;
    }

    @NonNull
    public static ViewUserSummaryInfoBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserSummaryInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated view_user_summary_info layout. The result is
        // cast to this type.
        return (ViewUserSummaryInfoBinding)bind(component, view, R.layout.view_user_summary_info);
    }

    @NonNull
    public static ViewUserSummaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root. False only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUserSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the layout's top element are dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserSummaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation, slot mapping and construction of the concrete binding all happen inside
        // inflateInternal.
        return (ViewUserSummaryInfoBinding)inflateInternal(inflater, R.layout.view_user_summary_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewUserSummaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the one-argument inflate, but with the component given explicitly.
        return (ViewUserSummaryInfoBinding)inflateInternal(inflater, R.layout.view_user_summary_info, null, false, component);
    }
}
