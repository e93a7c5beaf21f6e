/*
 * Gives typed access to twenty-one views of the layout_audio_room_pk layout, among them two
 * EpoxyRecyclerView lists, a MicrophoneSeatsView, a LottieAnimationView, a ProgressBar, a
 * ConstraintLayout Group and a Guideline alongside AppCompat image and text views. The static
 * inflate overloads pass this layout id to ViewDataBinding.inflateInternal, and bind wraps an
 * existing view tree; in both cases the concrete subclass locates each view and passes it to the
 * constructor, which only stores it. The layout's root view is not among these fields.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.UserAvatarHeadWearView;
import com.minevo.mobile.view.microview.MicrophoneSeatsView;

public abstract class LayoutAudioRoomPkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final UserAvatarHeadWearView avatarHeadWearView;

  @NonNull
  public final EpoxyRecyclerView ervBlueSupporter;

  /**
   * Typed as MicrophoneSeatsView, unlike the two supporter lists, so callers get that type's API
   * rather than EpoxyRecyclerView's.
   */
  @NonNull
  public final MicrophoneSeatsView ervPkList;

  @NonNull
  public final EpoxyRecyclerView ervRedSupporter;

  /**
   * A Guideline draws nothing, so only its position within the ConstraintLayout matters to
   * callers.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBlueBattleItem;

  @NonNull
  public final AppCompatImageView ivEndPk;

  @NonNull
  public final AppCompatImageView ivPkContributionRank;

  @NonNull
  public final AppCompatImageView ivPkRelu;

  @NonNull
  public final AppCompatImageView ivRedBattleItem;

  /**
   * Typed as LottieAnimationView rather than an image view like the other iv fields, so animation
   * calls are available on it directly.
   */
  @NonNull
  public final LottieAnimationView ivThumb;

  @NonNull
  public final LinearLayoutCompat llProgressLayout;

  @NonNull
  public final LinearLayoutCompat llTargetLayout;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group pkGroup;

  @NonNull
  public final ProgressBar sbProgress;

  @NonNull
  public final AppCompatTextView tvBlueValue;

  @NonNull
  public final AppCompatTextView tvGoalTarget;

  @NonNull
  public final AppCompatTextView tvPkHostText;

  @NonNull
  public final AppCompatTextView tvPkTime;

  @NonNull
  public final AppCompatTextView tvRedValue;

  /**
   * Receives all twenty-one views in one call; many share a type, so argument order alone ties
   * each view to its field.
   */
  protected LayoutAudioRoomPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, UserAvatarHeadWearView avatarHeadWearView,
      EpoxyRecyclerView ervBlueSupporter, MicrophoneSeatsView ervPkList,
      EpoxyRecyclerView ervRedSupporter, Guideline guideline, AppCompatImageView ivBlueBattleItem,
      AppCompatImageView ivEndPk, AppCompatImageView ivPkContributionRank,
      AppCompatImageView ivPkRelu, AppCompatImageView ivRedBattleItem, LottieAnimationView ivThumb,
      LinearLayoutCompat llProgressLayout, LinearLayoutCompat llTargetLayout, Group pkGroup,
      ProgressBar sbProgress, AppCompatTextView tvBlueValue, AppCompatTextView tvGoalTarget,
      AppCompatTextView tvPkHostText, AppCompatTextView tvPkTime, AppCompatTextView tvRedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.avatarHeadWearView = avatarHeadWearView;
    this.ervBlueSupporter = ervBlueSupporter;
    this.ervPkList = ervPkList;
    this.ervRedSupporter = ervRedSupporter;
    this.guideline = guideline;
    this.ivBlueBattleItem = ivBlueBattleItem;
    this.ivEndPk = ivEndPk;
    this.ivPkContributionRank = ivPkContributionRank;
    this.ivPkRelu = ivPkRelu;
    this.ivRedBattleItem = ivRedBattleItem;
    this.ivThumb = ivThumb;
    this.llProgressLayout = llProgressLayout;
    this.llTargetLayout = llTargetLayout;
    this.pkGroup = pkGroup;
    this.sbProgress = sbProgress;
    this.tvBlueValue = tvBlueValue;
    this.tvGoalTarget = tvGoalTarget;
    this.tvPkHostText = tvPkHostText;
    this.tvPkTime = tvPkTime;
    this.tvRedValue = tvRedValue;
  }

  @NonNull
  public static LayoutAudioRoomPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component-only overload, giving a root with no parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAudioRoomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioRoomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioRoomPkBinding>inflateInternal(inflater, R.layout.layout_audio_room_pk, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAudioRoomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioRoomPkBinding>inflateInternal(inflater, R.layout.layout_audio_room_pk, null, false, component);
  }

  public static LayoutAudioRoomPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioRoomPkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast fails if
    // that class does not extend LayoutAudioRoomPkBinding.
    return (LayoutAudioRoomPkBinding)bind(component, view, R.layout.layout_audio_room_pk);
  }
}
