/*
 * Gives typed, final references to the 29 views of the dialog_bottom_gift layout, root included,
 * plus static inflate and bind entry points. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_bottom_gift. bind wraps an existing tree
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The root is exposed as the public
 * field rootLayout, so a subclass reaches it through this class rather than holding its own copy.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.gift.LuckyGiftTipView;
import com.minevo.mobile.room.gift.RoomLevelWrapperView;
import com.minevo.mobile.room.gift.firstcharge.FirstChargeView;
import com.minevo.mobile.room.gift.weekstargiftlabelview.WeekStarGiftLabelView;

public abstract class DialogBottomGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final DrawableTextView rechargeButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView giftAllToggle;

  @NonNull
  public final ImageView coinDescView;

  /**
   * Declared as a plain View, so whatever widget carries this id passes the subclass's cast.
   */
  @NonNull
  public final View dividerDown;

  @NonNull
  public final View dividerUp;

  @NonNull
  public final FirstChargeView firstCharge;

  @NonNull
  public final DrawableTextView giftDialogInfo;

  @NonNull
  public final DrawableTextView giftNumberLayout;

  @NonNull
  public final LinearLayoutCompat giftReceiverColumn;

  @NonNull
  public final RecyclerView giftGrid;

  @NonNull
  public final LuckyGiftTipView luckyGiftTip;

  /**
   * Seven RadioButton fields share one type. Only the order in which the subclass passes them ties
   * each field to its view, so a swapped argument still compiles.
   */
  @NonNull
  public final RadioButton countryGiftTab;

  @NonNull
  public final RadioButton cpGiftTab;

  @NonNull
  public final RadioButton customGiftTab;

  @NonNull
  public final RadioButton giftPackTab;

  @NonNull
  public final RadioButton giftTab;

  @NonNull
  public final RadioButton luckyGiftTab;

  @NonNull
  public final RadioButton vipPackTab;

  @NonNull
  public final RadioGroup giftIndicatorGroup;

  @NonNull
  public final HorizontalScrollView giftIndicatorScroll;

  @NonNull
  public final ConstraintLayout dialogGiftLayout;

  @NonNull
  public final RoomLevelWrapperView roomLevelWrapper;

  /**
   * The layout's root view, slot 0 in the subclass. The subclass clears its tag through this
   * field.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView goldText;

  /**
   * giftAllContainer is a FrameLayout, while giftAllToggle above is a TextView; the two are
   * separate views under separate ids.
   */
  @NonNull
  public final FrameLayout giftAllContainer;

  @NonNull
  public final AppCompatTextView giftEmptyText;

  @NonNull
  public final WeekStarGiftLabelView weekStarLabel;

  /**
   * Views must arrive in this parameter order, which matches the field order. Many neighbours
   * share types: TextView, DrawableTextView, RadioButton and RecyclerView each appear more than
   * once. A misordered argument can therefore bind the wrong view without any cast failing.
   */
  protected DialogBottomGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView avatarList, DrawableTextView rechargeButton, TextView sendButton,
      TextView giftAllToggle, ImageView coinDescView, View dividerDown, View dividerUp,
      FirstChargeView firstCharge, DrawableTextView giftDialogInfo,
      DrawableTextView giftNumberLayout, LinearLayoutCompat giftReceiverColumn,
      RecyclerView giftGrid, LuckyGiftTipView luckyGiftTip, RadioButton countryGiftTab,
      RadioButton cpGiftTab, RadioButton customGiftTab, RadioButton giftPackTab,
      RadioButton giftTab, RadioButton luckyGiftTab, RadioButton vipPackTab,
      RadioGroup giftIndicatorGroup, HorizontalScrollView giftIndicatorScroll,
      ConstraintLayout dialogGiftLayout, RoomLevelWrapperView roomLevelWrapper,
      LinearLayoutCompat rootLayout, TextView goldText, FrameLayout giftAllContainer,
      AppCompatTextView giftEmptyText, WeekStarGiftLabelView weekStarLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarList = avatarList;
    this.rechargeButton = rechargeButton;
    this.sendButton = sendButton;
    this.giftAllToggle = giftAllToggle;
    this.coinDescView = coinDescView;
    this.dividerDown = dividerDown;
    this.dividerUp = dividerUp;
    this.firstCharge = firstCharge;
    this.giftDialogInfo = giftDialogInfo;
    this.giftNumberLayout = giftNumberLayout;
    this.giftReceiverColumn = giftReceiverColumn;
    this.giftGrid = giftGrid;
    this.luckyGiftTip = luckyGiftTip;
    this.countryGiftTab = countryGiftTab;
    this.cpGiftTab = cpGiftTab;
    this.customGiftTab = customGiftTab;
    this.giftPackTab = giftPackTab;
    this.giftTab = giftTab;
    this.luckyGiftTab = luckyGiftTab;
    this.vipPackTab = vipPackTab;
    this.giftIndicatorGroup = giftIndicatorGroup;
    this.giftIndicatorScroll = giftIndicatorScroll;
    this.dialogGiftLayout = dialogGiftLayout;
    this.roomLevelWrapper = roomLevelWrapper;
    this.rootLayout = rootLayout;
    this.goldText = goldText;
    this.giftAllContainer = giftAllContainer;
    this.giftEmptyText = giftEmptyText;
    this.weekStarLabel = weekStarLabel;
  }

  @NonNull
  public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, root only provides layout
    // parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so this layout id decides what they all inflate.
    return ViewDataBinding.<DialogBottomGiftBinding>inflateInternal(inflater, R.layout.dialog_bottom_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned rootLayout has no layout parameters from one and is not
    // attached anywhere.
    return ViewDataBinding.<DialogBottomGiftBinding>inflateInternal(inflater, R.layout.dialog_bottom_gift, null, false, component);
  }

  public static DialogBottomGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_bottom_gift tree, since the cast relies on that layout
    // id.
    return (DialogBottomGiftBinding)bind(component, view, R.layout.dialog_bottom_gift);
  }
}
