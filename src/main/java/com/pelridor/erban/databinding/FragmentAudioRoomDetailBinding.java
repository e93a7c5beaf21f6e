/*
 * Typed binding for the fragment_audio_room_detail layout, giving callers final references to
 * twenty-six views. These range from platform image views to Compose and Epoxy hosts and custom
 * widgets. Every static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_audio_room_detail and casts the result, and the forms without a component pass
 * DataBindingUtil's default component. The views arrive only through the protected constructor, so
 * a subclass must find and pass each one.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAudioRoomDetailBinding extends ViewDataBinding {
    /**
     * With attachToRoot true the inflated hierarchy is added to root; with false, root only
     * supplies layout parameters and the caller attaches the view.
     */
    public static FragmentAudioRoomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component straight to inflateInternal; it is typed Object here and no check is
     * made on it.
     */
    @Deprecated
    public static FragmentAudioRoomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAudioRoomDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_room_detail, root, attachToRoot, component);
    }

    /**
     * With a null parent the view comes back unattached, and its root element has no parent from
     * which to build layout parameters.
     */
    public static FragmentAudioRoomDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioRoomDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAudioRoomDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_room_detail, null, false, component);
    }

    /**
     * Attaches to an already inflated view instead of inflating; the cast assumes that view came
     * from fragment_audio_room_detail.
     */
    public static FragmentAudioRoomDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses ViewDataBinding's protected bind with the layout id, then casts the result down to this
     * type.
     */
    @Deprecated
    public static FragmentAudioRoomDetailBinding bind(View view, Object component) {
        return (FragmentAudioRoomDetailBinding)bind(component, view, R.layout.fragment_audio_room_detail);
    }

    public final com.minevo.mobile.room.avroom.widget.RoomBanner roomBanner;

    public final com.minevo.mobile.room.avroom.widget.bottom.AudioBottomView audioBottomView;

    public final com.minevo.mobile.room.gift.firstcharge.FirstChargeView firstChargeView;

    public final com.minevo.mobile.room.avroom.widget.GameView gameView;

    public final com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView giftComboBannerView;

    public final com.minevo.mobile.room.avroom.widget.GiftView giftView;

    /**
     * giftButton, sendButton, micButton and inviteButton share the DrawableTextView type, so
     * swapping two of these constructor arguments would still compile.
     */
    public final com.qualerix.androidx.widget.DrawableTextView giftButton;

    public final com.minevo.mobile.room.avroom.widget.InputMsgView inputMsgView;

    /**
     * backImageView, moreImageView, settingsImageView and shareImageView are all plain ImageView,
     * so the same caution on argument order holds for them.
     */
    public final android.widget.ImageView backImageView;

    public final android.widget.ImageView moreImageView;

    public final android.widget.ImageView settingsImageView;

    public final androidx.appcompat.widget.AppCompatImageView bgImageView;

    public final android.widget.ImageView shareImageView;

    public final com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperLayout microphoneSeatsView;

    /**
     * A Jetpack Compose ComposeView embedded in the View layout; this class sets no content on it.
     */
    public final androidx.compose.ui.platform.ComposeView composeView;

    public final com.minevo.mobile.room.avroom.widget.info.RoomToolbarView roomToolbarView;

    public final com.minevo.mobile.room.avroom.widget.RoomEffectCommonView roomEffectView;

    public final android.widget.FrameLayout frameLayout;

    public final com.minevo.mobile.view.OutsideClickableRelativeLayout outsideClickableLayout;

    public final com.minevo.mobile.room.avroom.widget.RedPackageView redPackageView;

    /**
     * An Epoxy RecyclerView; this class sets no models or adapter on it.
     */
    public final com.airbnb.epoxy.EpoxyRecyclerView epoxyRecyclerView;

    public final com.minevo.mobile.room.avroom.widget.TextMsgFloatingView textMsgFloatingView;

    public final com.qualerix.androidx.widget.DrawableTextView sendButton;

    public final com.qualerix.androidx.widget.DrawableTextView micButton;

    public final com.qualerix.androidx.widget.DrawableTextView inviteButton;

    /**
     * Held like any other view; this class makes no calls on it.
     */
    public final com.minevo.mobile.view.AsyncViewStub asyncViewStub;

    /**
     * Stores all twenty-six views once, in parameter order; the fields are final, so they cannot
     * be reassigned afterwards, and nothing here rejects a null argument.
     */
    protected FragmentAudioRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.minevo.mobile.room.avroom.widget.RoomBanner roomBanner
        , com.minevo.mobile.room.avroom.widget.bottom.AudioBottomView audioBottomView
        , com.minevo.mobile.room.gift.firstcharge.FirstChargeView firstChargeView
        , com.minevo.mobile.room.avroom.widget.GameView gameView
        , com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView giftComboBannerView
        , com.minevo.mobile.room.avroom.widget.GiftView giftView
        , com.qualerix.androidx.widget.DrawableTextView giftButton
        , com.minevo.mobile.room.avroom.widget.InputMsgView inputMsgView
        , android.widget.ImageView backImageView
        , android.widget.ImageView moreImageView
        , android.widget.ImageView settingsImageView
        , androidx.appcompat.widget.AppCompatImageView bgImageView
        , android.widget.ImageView shareImageView
        , com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperLayout microphoneSeatsView
        , androidx.compose.ui.platform.ComposeView composeView
        , com.minevo.mobile.room.avroom.widget.info.RoomToolbarView roomToolbarView
        , com.minevo.mobile.room.avroom.widget.RoomEffectCommonView roomEffectView
        , android.widget.FrameLayout frameLayout
        , com.minevo.mobile.view.OutsideClickableRelativeLayout outsideClickableLayout
        , com.minevo.mobile.room.avroom.widget.RedPackageView redPackageView
        , com.airbnb.epoxy.EpoxyRecyclerView epoxyRecyclerView
        , com.minevo.mobile.room.avroom.widget.TextMsgFloatingView textMsgFloatingView
        , com.qualerix.androidx.widget.DrawableTextView sendButton
        , com.qualerix.androidx.widget.DrawableTextView micButton
        , com.qualerix.androidx.widget.DrawableTextView inviteButton
        , com.minevo.mobile.view.AsyncViewStub asyncViewStub
        ) {
        // _localFieldCount passes straight to ViewDataBinding, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.roomBanner = roomBanner;
        this.audioBottomView = audioBottomView;
        this.firstChargeView = firstChargeView;
        this.gameView = gameView;
        this.giftComboBannerView = giftComboBannerView;
        this.giftView = giftView;
        this.giftButton = giftButton;
        this.inputMsgView = inputMsgView;
        this.backImageView = backImageView;
        this.moreImageView = moreImageView;
        this.settingsImageView = settingsImageView;
        this.bgImageView = bgImageView;
        this.shareImageView = shareImageView;
        this.microphoneSeatsView = microphoneSeatsView;
        this.composeView = composeView;
        this.roomToolbarView = roomToolbarView;
        this.roomEffectView = roomEffectView;
        this.frameLayout = frameLayout;
        this.outsideClickableLayout = outsideClickableLayout;
        this.redPackageView = redPackageView;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.textMsgFloatingView = textMsgFloatingView;
        this.sendButton = sendButton;
        this.micButton = micButton;
        this.inviteButton = inviteButton;
        this.asyncViewStub = asyncViewStub;
    }

}
