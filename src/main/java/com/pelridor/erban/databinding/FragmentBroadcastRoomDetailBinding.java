/*
 * Typed holder for the broadcast room detail layout. It exposes its 25 views, including the
 * toolbar, link view group, gift and banner widgets, floating message views, the Compose host and
 * the outside-clickable root layout. The protected constructor stores each view once in a final
 * field. The static bind and inflate methods resolve to fragment_broadcast_room_detail and cast
 * the ViewDataBinding result to this type. Overloads without a component fill in DataBindingUtil's
 * default component before delegating.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.CharmRankView;
import com.minevo.mobile.room.avroom.widget.FHDStatusView;
import com.minevo.mobile.room.avroom.widget.GiftView;
import com.minevo.mobile.room.avroom.widget.InputMsgView;
import com.minevo.mobile.room.avroom.widget.RoomBanner;
import com.minevo.mobile.room.avroom.widget.RoomEffectCommonView;
import com.minevo.mobile.room.avroom.widget.SpecialFloatingMsgView;
import com.minevo.mobile.room.avroom.widget.TextMsgFloatingView;
import com.minevo.mobile.room.avroom.widget.bottom.BroadcastVideoBottomView;
import com.minevo.mobile.room.avroom.widget.info.RoomToolbarView;
import com.minevo.mobile.room.avroom.widget.micro.AvLinkViewGroup;
import com.minevo.mobile.room.gift.firstcharge.FirstChargeView;
import com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView;
import com.minevo.mobile.view.AsyncViewStub;
import com.minevo.mobile.view.LiveStreamDurationTextView;
import com.minevo.mobile.view.OutsideClickableRelativeLayout;
import com.minevo.mobile.view.RoomOwnerLevelView;

public abstract class FragmentBroadcastRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final BroadcastVideoBottomView bottomView;

  @NonNull
  public final CharmRankView charmRankView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AsyncViewStub asyncViewStub;

  @NonNull
  public final GiftView giftView;

  /**
   * The three image views have no other distinguishing field; their order comes from the
   * constructor parameters.
   */
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final FirstChargeView firstChargeView;

  @NonNull
  public final InputMsgView inputMsgView;

  /**
   * This and secondDrawableTextView share a type, so passing them in the wrong order still
   * compiles.
   */
  @NonNull
  public final DrawableTextView drawableTextView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final RoomBanner roomBanner;

  @NonNull
  public final RoomOwnerLevelView roomOwnerLevelView;

  @NonNull
  public final GiftComboBannerView giftComboBannerView;

  @NonNull
  public final RoomToolbarView roomToolbarView;

  @NonNull
  public final AvLinkViewGroup avLinkView;

  @NonNull
  public final TextMsgFloatingView textMsgFloatingView;

  @NonNull
  public final DrawableTextView secondDrawableTextView;

  @NonNull
  public final LiveStreamDurationTextView liveStreamDurationView;

  /**
   * Declared as a plain View, so any view type the layout uses here is accepted without a cast
   * error.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RoomEffectCommonView roomEffectCommonView;

  @NonNull
  public final SpecialFloatingMsgView specialFloatingMsgView;

  @NonNull
  public final FHDStatusView fhdStatusView;

  /**
   * Typed as the layout's root container, which callers can use for outside-click handling on the
   * whole screen.
   */
  @NonNull
  public final OutsideClickableRelativeLayout outsideClickableLayout;

  /**
   * The parameter order differs from the field declaration order: roomBanner comes first and
   * asyncViewStub last. Subclasses must pass views in this order. Several parameters share a type
   * (ImageView three times, DrawableTextView twice), so a swap there compiles silently but wires
   * the wrong views.
   */
  protected FragmentBroadcastRoomDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoomBanner roomBanner, BroadcastVideoBottomView bottomView,
      CharmRankView charmRankView, FHDStatusView fhdStatusView, FirstChargeView firstChargeView,
      GiftComboBannerView giftComboBannerView, GiftView giftView,
      DrawableTextView drawableTextView, InputMsgView inputMsgView, ImageView imageViewFirst,
      ImageView imageViewSecond, ImageView imageViewThird,
      LiveStreamDurationTextView liveStreamDurationView, AvLinkViewGroup avLinkView,
      ComposeView composeView, View placeholderView, RoomToolbarView roomToolbarView,
      RoomEffectCommonView roomEffectCommonView, RoomOwnerLevelView roomOwnerLevelView,
      OutsideClickableRelativeLayout outsideClickableLayout,
      EpoxyRecyclerView epoxyRecyclerView, SpecialFloatingMsgView specialFloatingMsgView,
      TextMsgFloatingView textMsgFloatingView, DrawableTextView secondDrawableTextView,
      AsyncViewStub asyncViewStub) {
    // The superclass receives the local field count before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and assigned exactly once here, so the references cannot change after
    // construction.
    this.roomBanner = roomBanner;
    this.bottomView = bottomView;
    this.charmRankView = charmRankView;
    this.fhdStatusView = fhdStatusView;
    this.firstChargeView = firstChargeView;
    this.giftComboBannerView = giftComboBannerView;
    this.giftView = giftView;
    this.drawableTextView = drawableTextView;
    this.inputMsgView = inputMsgView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.liveStreamDurationView = liveStreamDurationView;
    this.avLinkView = avLinkView;
    this.composeView = composeView;
    this.placeholderView = placeholderView;
    this.roomToolbarView = roomToolbarView;
    this.roomEffectCommonView = roomEffectCommonView;
    this.roomOwnerLevelView = roomOwnerLevelView;
    this.outsideClickableLayout = outsideClickableLayout;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.specialFloatingMsgView = specialFloatingMsgView;
    this.textMsgFloatingView = textMsgFloatingView;
    this.secondDrawableTextView = secondDrawableTextView;
    this.asyncViewStub = asyncViewStub;
  }

  @NonNull
  public static FragmentBroadcastRoomDetailBinding bind(@NonNull View rootView) {
    // The view must be the root of this layout so that it can be bound against its layout id.
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBroadcastRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcastRoomDetailBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id extends this class.
    return (FragmentBroadcastRoomDetailBinding) ViewDataBinding.bind(component, rootView, R.layout.fragment_broadcast_room_detail);
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcastRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, then narrows the result to this type.
    return (FragmentBroadcastRoomDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast_room_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBroadcastRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the next overload uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcastRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the tree detached, so the caller must add it to a
    // container.
    return (FragmentBroadcastRoomDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast_room_detail, null, false, component);
  }
}
