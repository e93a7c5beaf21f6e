/*
 * Holds typed references to the views of the triple video room detail layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory path ends in the library's ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_triple_video_room_detail, and the object that comes back is cast to this type.
 * All fields are final and set once by the constructor, so callers read views directly instead of
 * calling findViewById. A view added to or removed from the layout must be matched in both the
 * field list and the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.ApplyMicroView;
import com.minevo.mobile.room.avroom.widget.CharmRankView;
import com.minevo.mobile.room.avroom.widget.GiftMsgView;
import com.minevo.mobile.room.avroom.widget.GiftView;
import com.minevo.mobile.room.avroom.widget.InputMsgView;
import com.minevo.mobile.room.avroom.widget.RedPackageView;
import com.minevo.mobile.room.avroom.widget.RoomBanner;
import com.minevo.mobile.room.avroom.widget.RoomCustomChatListView;
import com.minevo.mobile.room.avroom.widget.RoomEffectCommonView;
import com.minevo.mobile.room.avroom.widget.RoomMusicView;
import com.minevo.mobile.room.avroom.widget.TextMsgFloatingView;
import com.minevo.mobile.room.avroom.widget.bottom.VideoBottomView;
import com.minevo.mobile.room.avroom.widget.info.VideoRoomInfoView;
import com.minevo.mobile.room.avroom.widget.micro.TripleVideoViewGroup;
import com.minevo.mobile.room.gift.firstcharge.FirstChargeView;
import com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView;
import com.minevo.mobile.view.AsyncViewStub;

/**
 * Abstract, so only a subclass that knows where each view sits in the binding array can build it.
 * Fields and constructor parameters run in alphabetical order of name, and the subclass passes
 * views by position, so a new view must go in at the same alphabetical spot in both places.
 */
public abstract class FragmentTripleVideoRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoomBanner activityBanner;

  @NonNull
  public final ApplyMicroView applyMicroView;

  @NonNull
  public final VideoBottomView bottomView;

  @NonNull
  public final CharmRankView charmRankView;

  @NonNull
  public final RoomCustomChatListView customChatView;

  @NonNull
  public final FirstChargeView firstCharge;

  @NonNull
  public final GiftComboBannerView giftComboBannerView;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final AppCompatTextView goldIncomeRankScrollNumericTextView;

  @NonNull
  public final InputMsgView inputLayout;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final ImageView ivRoomOperate;

  @NonNull
  public final TripleVideoViewGroup microContainer;

  @NonNull
  public final GiftMsgView msgContainer;

  @NonNull
  public final LinearLayoutCompat rightBottomColumnContainer;

  @NonNull
  public final VideoRoomInfoView rivOnline;

  @NonNull
  public final RoomEffectCommonView roomEffectCommonView;

  @NonNull
  public final RoomMusicView roomLaughEffectView;

  /**
   * This is the layout's root RelativeLayout itself, the same view that is passed in as the root.
   * It is exposed as a public field here, whereas other layouts keep their root in a private field
   * of the subclass.
   */
  @NonNull
  public final RelativeLayout rootViewLayout;

  @NonNull
  public final RedPackageView rpView;

  @NonNull
  public final TextMsgFloatingView tfvView;

  @NonNull
  public final AsyncViewStub vsMessageChannelView;

  @NonNull
  public final View whiteArorwView;

  protected FragmentTripleVideoRoomDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoomBanner activityBanner, ApplyMicroView applyMicroView,
      VideoBottomView bottomView, CharmRankView charmRankView,
      RoomCustomChatListView customChatView, FirstChargeView firstCharge,
      GiftComboBannerView giftComboBannerView, GiftView giftView,
      AppCompatTextView goldIncomeRankScrollNumericTextView, InputMsgView inputLayout,
      ImageView ivRoomBg, ImageView ivRoomOperate, TripleVideoViewGroup microContainer,
      GiftMsgView msgContainer, LinearLayoutCompat rightBottomColumnContainer,
      VideoRoomInfoView rivOnline, RoomEffectCommonView roomEffectCommonView,
      RoomMusicView roomLaughEffectView, RelativeLayout rootViewLayout, RedPackageView rpView,
      TextMsgFloatingView tfvView, AsyncViewStub vsMessageChannelView, View whiteArorwView) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBanner = activityBanner;
    this.applyMicroView = applyMicroView;
    this.bottomView = bottomView;
    this.charmRankView = charmRankView;
    this.customChatView = customChatView;
    this.firstCharge = firstCharge;
    this.giftComboBannerView = giftComboBannerView;
    this.giftView = giftView;
    this.goldIncomeRankScrollNumericTextView = goldIncomeRankScrollNumericTextView;
    this.inputLayout = inputLayout;
    this.ivRoomBg = ivRoomBg;
    this.ivRoomOperate = ivRoomOperate;
    this.microContainer = microContainer;
    this.msgContainer = msgContainer;
    this.rightBottomColumnContainer = rightBottomColumnContainer;
    this.rivOnline = rivOnline;
    this.roomEffectCommonView = roomEffectCommonView;
    this.roomLaughEffectView = roomLaughEffectView;
    this.rootViewLayout = rootViewLayout;
    this.rpView = rpView;
    this.tfvView = tfvView;
    this.vsMessageChannelView = vsMessageChannelView;
    this.whiteArorwView = whiteArorwView;
  }

  @NonNull
  public static FragmentTripleVideoRoomDetailBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripleVideoRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripleVideoRoomDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated. The layout id tells the library which binding class
    // to build, and the cast relies on that id matching this layout.
    return (FragmentTripleVideoRoomDetailBinding)bind(bindingComponent, view, R.layout.fragment_triple_video_room_detail);
  }

  @Deprecated
  @NonNull
  public static FragmentTripleVideoRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates and binds in one step, passing root and attachToRoot through
    // unchanged.
    return (FragmentTripleVideoRoomDetailBinding)inflateInternal(inflater, R.layout.fragment_triple_video_room_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTripleVideoRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes are not resolved against one, and
    // the caller sets params when adding the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripleVideoRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned root
    // is detached.
    return (FragmentTripleVideoRoomDetailBinding)inflateInternal(inflater, R.layout.fragment_triple_video_room_detail, null, false, bindingComponent);
  }
}
