/*
 * Holds typed references to the views of the fragment_debug layout, mostly buttons plus several
 * custom and animation views, and one nested binding for an included chat-user layout. The
 * constructor assigns every final field once. Because the nested binding is a ViewDataBinding
 * rather than a View, the base class reserves one observable slot for it through _localFieldCount.
 * The static factories inflate the layout or attach to an inflated root, each resolving through
 * the base class with the fragment_debug resource id; the shorter overloads forward the default
 * component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.CircleImageView;
import com.minevo.mobile.room.avroom.widget.combo.GiftComboNewView;
import com.minevo.mobile.room.gift.weekstargiftlabelview.WeekStarGiftLabelView;
import com.minevo.mobile.view.StrokeTextView;
import com.minevo.mobile.view.SuperGiftFullServiceNoticeBannerView;
import com.minevo.mobile.view.UserOwnedMedalsColumnView;
import com.zhy.view.flowlayout.FlowLayout;

public abstract class FragmentDebugBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton appUpdateTipsDialogButton;

  @NonNull
  public final AppCompatButton chooseUpMicMethodDialogButton;

  @NonNull
  public final AppCompatButton clientConfigResultButton;

  /**
   * This is a custom view class. The subclass casts the mapped view to it, so the layout element
   * must be this class or a subclass.
   */
  @NonNull
  public final GiftComboNewView comboView;

  @NonNull
  public final AppCompatButton comingUserFloatingBannerButton;

  @NonNull
  public final AppCompatTextView congratulationsTurntableTipsTextView;

  @NonNull
  public final AppCompatButton dailyCheckInDialogButton;

  @NonNull
  public final AppCompatButton faceUnityBottomDialogButton;

  @NonNull
  public final AppCompatButton fetchUserInfoButton;

  @NonNull
  public final AppCompatButton firebaseAnalyticsButton;

  @NonNull
  public final AppCompatButton followRoomOwnerUserBalloonButton;

  @NonNull
  public final AppCompatButton fullBannerButton;

  /**
   * This holds a binding object, not a view: it binds the included item_room_chat_user layout. The
   * subclass links it to this binding so that invalidation, pending-binding checks, binding passes
   * and lifecycle owner are all forwarded to it.
   */
  @NonNull
  public final ItemRoomChatUserBinding chatUserBinding;

  @NonNull
  public final RelativeLayout fullBannerContainer;

  @NonNull
  public final AppCompatButton giftDialog;

  @NonNull
  public final AppCompatButton giftDispatcherButton;

  @NonNull
  public final AppCompatButton giftEffectViewButton;

  @NonNull
  public final AppCompatButton giftVoiceEffectButton;

  @NonNull
  public final AppCompatButton giftsPopularFlowButton;

  @NonNull
  public final AppCompatButton initAgoraEngineButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatButton luckyGiftProportionRewardTipButton;

  @NonNull
  public final AppCompatButton microSeatStyleButton;

  @NonNull
  public final AppCompatButton multipleVideoRoomGiftDispatcherButton;

  /**
   * The subclass takes this from slot 3 of the bindings array, which is separate from the layout
   * root. The root is a NestedScrollView held privately by the subclass.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final AppCompatButton onlineUsersBottomButton;

  @NonNull
  public final AppCompatButton openVoiceChatButton;

  /**
   * The subclass casts this from slot 4. The layout element must be an SVGAImageView, or binding
   * throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView niceNumberImageView;

  @NonNull
  public final AppCompatButton showLiveStreamReceiveGiftButton;

  @NonNull
  public final AppCompatButton showPkButton;

  @NonNull
  public final AppCompatButton startHuaweiButton;

  @NonNull
  public final StrokeTextView strokeTextView;

  @NonNull
  public final SuperGiftFullServiceNoticeBannerView superGiftNoticeBannerView;

  /**
   * The subclass casts this from slot 40, the last slot of the 41-entry bindings array.
   */
  @NonNull
  public final AnimView testAnimView;

  @NonNull
  public final AppCompatButton tikiPayButton;

  @NonNull
  public final CircleImageView userAvatarBorderView;

  @NonNull
  public final UserOwnedMedalsColumnView userMedalsView;

  @NonNull
  public final AppCompatImageView vipLevelMedalImageView;

  @NonNull
  public final WeekStarGiftLabelView weekStarGiftLabelView;

  /**
   * This view has no id entry in the subclass's id table; mapping finds it through the tag
   * inflation leaves on it. The included chat-user layout sits inside it, so its slot (1) is the
   * parent slot named in the include table.
   */
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Parameters are grouped by type and name, not in field order. The subclass passes casts in
   * exactly this order, so inserting, removing or reordering a parameter means editing the
   * matching cast there as well.
   */
  protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton appUpdateTipsDialogButton, AppCompatButton chooseUpMicMethodDialogButton,
      AppCompatButton clientConfigResultButton, GiftComboNewView comboView,
      AppCompatButton comingUserFloatingBannerButton,
      AppCompatTextView congratulationsTurntableTipsTextView,
      AppCompatButton dailyCheckInDialogButton, AppCompatButton faceUnityBottomDialogButton,
      AppCompatButton fetchUserInfoButton, AppCompatButton firebaseAnalyticsButton,
      AppCompatButton followRoomOwnerUserBalloonButton, AppCompatButton fullBannerButton,
      RelativeLayout fullBannerContainer, AppCompatButton giftDialog,
      AppCompatButton giftDispatcherButton, AppCompatButton giftEffectViewButton,
      AppCompatButton giftVoiceEffectButton, AppCompatButton giftsPopularFlowButton,
      AppCompatButton initAgoraEngineButton, ItemRoomChatUserBinding chatUserBinding,
      LottieAnimationView lottieAnimationView, AppCompatButton luckyGiftProportionRewardTipButton,
      AppCompatButton microSeatStyleButton, AppCompatButton multipleVideoRoomGiftDispatcherButton,
      AppCompatButton onlineUsersBottomButton, AppCompatButton openVoiceChatButton,
      FrameLayout rootContainer, AppCompatButton showLiveStreamReceiveGiftButton,
      AppCompatButton showPkButton, SVGAImageView niceNumberImageView, FlowLayout flowLayout,
      AppCompatButton startHuaweiButton, StrokeTextView strokeTextView,
      SuperGiftFullServiceNoticeBannerView superGiftNoticeBannerView, AnimView testAnimView,
      AppCompatButton tikiPayButton, CircleImageView userAvatarBorderView,
      UserOwnedMedalsColumnView userMedalsView, AppCompatImageView vipLevelMedalImageView,
      WeekStarGiftLabelView weekStarGiftLabelView) {
    // The base class records the root, the component and the number of local fields before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appUpdateTipsDialogButton = appUpdateTipsDialogButton;
    this.chooseUpMicMethodDialogButton = chooseUpMicMethodDialogButton;
    this.clientConfigResultButton = clientConfigResultButton;
    this.comboView = comboView;
    this.comingUserFloatingBannerButton = comingUserFloatingBannerButton;
    this.congratulationsTurntableTipsTextView = congratulationsTurntableTipsTextView;
    this.dailyCheckInDialogButton = dailyCheckInDialogButton;
    this.faceUnityBottomDialogButton = faceUnityBottomDialogButton;
    this.fetchUserInfoButton = fetchUserInfoButton;
    this.firebaseAnalyticsButton = firebaseAnalyticsButton;
    this.followRoomOwnerUserBalloonButton = followRoomOwnerUserBalloonButton;
    this.fullBannerButton = fullBannerButton;
    this.fullBannerContainer = fullBannerContainer;
    this.giftDialog = giftDialog;
    this.giftDispatcherButton = giftDispatcherButton;
    this.giftEffectViewButton = giftEffectViewButton;
    this.giftVoiceEffectButton = giftVoiceEffectButton;
    this.giftsPopularFlowButton = giftsPopularFlowButton;
    this.initAgoraEngineButton = initAgoraEngineButton;
    // The nested binding is stored like a view reference. Linking it to this binding happens in
    // the subclass after this constructor returns.
    this.chatUserBinding = chatUserBinding;
    this.lottieAnimationView = lottieAnimationView;
    this.luckyGiftProportionRewardTipButton = luckyGiftProportionRewardTipButton;
    this.microSeatStyleButton = microSeatStyleButton;
    this.multipleVideoRoomGiftDispatcherButton = multipleVideoRoomGiftDispatcherButton;
    this.onlineUsersBottomButton = onlineUsersBottomButton;
    this.openVoiceChatButton = openVoiceChatButton;
    this.rootContainer = rootContainer;
    this.showLiveStreamReceiveGiftButton = showLiveStreamReceiveGiftButton;
    this.showPkButton = showPkButton;
    this.niceNumberImageView = niceNumberImageView;
    this.flowLayout = flowLayout;
    this.startHuaweiButton = startHuaweiButton;
    this.strokeTextView = strokeTextView;
    this.superGiftNoticeBannerView = superGiftNoticeBannerView;
    this.testAnimView = testAnimView;
    this.tikiPayButton = tikiPayButton;
    this.userAvatarBorderView = userAvatarBorderView;
    this.userMedalsView = userMedalsView;
    this.vipLevelMedalImageView = vipLevelMedalImageView;
    this.weekStarGiftLabelView = weekStarGiftLabelView;
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View view) {
    // The default component is whatever was registered globally and may be null. It reaches the
    // deprecated overload unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload differs from the four-argument one only in supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_debug layout. The base class looks up the
    // binding by that id, then the cast narrows it.
    return (FragmentDebugBinding)bind(component, view, R.layout.fragment_debug);
  }

  @Deprecated
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated tree its layout params. Only when attachToRoot is true is the tree
    // added to root before the binding returns.
    return (FragmentDebugBinding)inflateInternal(inflater, R.layout.fragment_debug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root has no container layout params until the caller
    // adds it.
    return (FragmentDebugBinding)inflateInternal(inflater, R.layout.fragment_debug, null, false, component);
  }
}
