/*
 * Holds typed, non-null references to the 28 identified views of the dialog_video_room_user_info
 * layout, and offers static factories that either inflate that layout or wrap a view tree already
 * built from it. The three public factories supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads hand the layout resource to the data
 * binding library, which creates the concrete subclass. That subclass's constructor passes each
 * located view up to the constructor here. Callers then read the final fields directly; no data
 * variables are declared, so nothing is pushed into the views automatically.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.reusable.widget.HeadWearLayout;
import com.minevo.mobile.feature.widget.UserGenderView;
import com.minevo.mobile.view.BoxHeadwearImageView;
import com.minevo.mobile.view.BoxInfoBgView;
import com.minevo.mobile.view.LevelView;
import com.minevo.mobile.view.UserWornMedalsGridView;
import com.minevo.mobile.view.VipExclusiveTextView;

/**
 * Abstract so the binding library can supply the subclass that finds and casts the views; obtain
 * instances through inflate or bind rather than through a constructor.
 */
public abstract class DialogVideoRoomUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarRoundedImageView;

    @NonNull
    public final BoxHeadwearImageView boxHeadwearImageView;

    @NonNull
    public final DrawableTextView dtUserInfo;

    @NonNull
    public final LinearLayoutCompat firstMenuContainer;

    /**
     * A ConstraintLayout Group, which holds no children of its own but applies visibility and
     * elevation changes to the views it references.
     */
    @NonNull
    public final Group firstMenuGroup;

    @NonNull
    public final FrameLayout flNiceNumber;

    @NonNull
    public final HeadWearLayout headWearLayout;

    /**
     * This is a FrameLayout container, so image calls such as setImageResource are not available
     * on it.
     */
    @NonNull
    public final FrameLayout ivGuardRank;

    @NonNull
    public final AppCompatImageView ivNationalFlag;

    @NonNull
    public final AppCompatImageView ivUpperMicro;

    /**
     * Typed as AppCompatImageView, so it takes images and click listeners, not text calls.
     */
    @NonNull
    public final AppCompatImageView kickOutMicListTextView;

    @NonNull
    public final AppCompatImageView kickOutRoomImageView;

    @NonNull
    public final LevelView levelView;

    @NonNull
    public final LinearLayoutCompat llUserInfo;

    @NonNull
    public final AppCompatImageView muteMicRoomImageView;

    @NonNull
    public final VipExclusiveTextView nicknameVipExclusiveTextView;

    /**
     * Also an AppCompatImageView; only image and View methods apply.
     */
    @NonNull
    public final AppCompatImageView roomQuoteTextView;

    @NonNull
    public final AppCompatImageView roomUserInfoMenuImageView;

    @NonNull
    public final LinearLayoutCompat secondMenuContainer;

    @NonNull
    public final SVGAImageView sivNiceNumber;

    @NonNull
    public final AppCompatTextView tvAitPeople;

    @NonNull
    public final AppCompatTextView tvAttentionBg;

    /**
     * A BoxInfoBgView rather than a TextView, so only that class's API and the View methods are
     * available.
     */
    @NonNull
    public final BoxInfoBgView tvContent;

    @NonNull
    public final DrawableTextView tvMsg;

    @NonNull
    public final AppCompatTextView tvSendGift;

    @NonNull
    public final AppCompatTextView tvUserId;

    @NonNull
    public final UserGenderView userGenderView;

    @NonNull
    public final UserWornMedalsGridView userWornMedalsColumnView;

    /**
     * Stores the views the subclass has already located and cast. The arguments follow this
     * class's field order, not the layout's slot order, so the subclass must pass them in exactly
     * this sequence or a view of matching type lands in the wrong field. _localFieldCount is the
     * number of observable fields the base will watch.
     */
    protected DialogVideoRoomUserInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ShapeableImageView avatarRoundedImageView,
            BoxHeadwearImageView boxHeadwearImageView, DrawableTextView dtUserInfo,
            LinearLayoutCompat firstMenuContainer, Group firstMenuGroup, FrameLayout flNiceNumber,
            HeadWearLayout headWearLayout, FrameLayout ivGuardRank, AppCompatImageView ivNationalFlag,
            AppCompatImageView ivUpperMicro, AppCompatImageView kickOutMicListTextView,
            AppCompatImageView kickOutRoomImageView, LevelView levelView, LinearLayoutCompat llUserInfo,
            AppCompatImageView muteMicRoomImageView, VipExclusiveTextView nicknameVipExclusiveTextView,
            AppCompatImageView roomQuoteTextView, AppCompatImageView roomUserInfoMenuImageView,
            LinearLayoutCompat secondMenuContainer, SVGAImageView sivNiceNumber,
            AppCompatTextView tvAitPeople, AppCompatTextView tvAttentionBg, BoxInfoBgView tvContent,
            DrawableTextView tvMsg, AppCompatTextView tvSendGift, AppCompatTextView tvUserId,
            UserGenderView userGenderView, UserWornMedalsGridView userWornMedalsColumnView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarRoundedImageView = avatarRoundedImageView;
        this.boxHeadwearImageView = boxHeadwearImageView;
        this.dtUserInfo = dtUserInfo;
        this.firstMenuContainer = firstMenuContainer;
        this.firstMenuGroup = firstMenuGroup;
        this.flNiceNumber = flNiceNumber;
        this.headWearLayout = headWearLayout;
        this.ivGuardRank = ivGuardRank;
        this.ivNationalFlag = ivNationalFlag;
        this.ivUpperMicro = ivUpperMicro;
        this.kickOutMicListTextView = kickOutMicListTextView;
        this.kickOutRoomImageView = kickOutRoomImageView;
        this.levelView = levelView;
        this.llUserInfo = llUserInfo;
        this.muteMicRoomImageView = muteMicRoomImageView;
        this.nicknameVipExclusiveTextView = nicknameVipExclusiveTextView;
        this.roomQuoteTextView = roomQuoteTextView;
        this.roomUserInfoMenuImageView = roomUserInfoMenuImageView;
        this.secondMenuContainer = secondMenuContainer;
        this.sivNiceNumber = sivNiceNumber;
        this.tvAitPeople = tvAitPeople;
        this.tvAttentionBg = tvAttentionBg;
        this.tvContent = tvContent;
        this.tvMsg = tvMsg;
        this.tvSendGift = tvSendGift;
        this.tvUserId = tvUserId;
        this.userGenderView = userGenderView;
        this.userWornMedalsColumnView = userWornMedalsColumnView;
    }

    /**
     * Inflates with the default component; when root is given it supplies layout parameters for
     * the top view, and attachToRoot decides whether the new tree is also added to root.
     */
    @NonNull
    public static DialogVideoRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVideoRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVideoRoomUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the inflation for the public overloads: inflateInternal inflates
     * R.layout.dialog_video_room_user_info under root and returns its binding; component, which
     * may be null, provides any binding adapter instances.
     */
    @Deprecated
    @NonNull
    public static DialogVideoRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogVideoRoomUserInfoBinding>inflateInternal(inflater, R.layout.dialog_video_room_user_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogVideoRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation with a null parent and attachToRoot false, matching the one-argument
        // public overload.
        return ViewDataBinding.<DialogVideoRoomUserInfoBinding>inflateInternal(inflater, R.layout.dialog_video_room_user_info, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogVideoRoomUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding of this layout on view and casts it to this type.
        return (DialogVideoRoomUserInfoBinding)bind(component, view, R.layout.dialog_video_room_user_info);
    }
}
