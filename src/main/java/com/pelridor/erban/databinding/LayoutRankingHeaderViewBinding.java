/*
 * Holds typed references to the 47 views of the layout_ranking_header_view tree and offers static
 * factories that inflate that layout or bind an existing root. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The subclass
 * created there passes every found view into the protected constructor, which stores each one in a
 * final field. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.minevo.mobile.view.UserWornMedalsColumnView;

/**
 * Most fields form three parallel sets, marked by a 1/2/3 suffix or by First/Second/Third in the
 * name, and each set holds the same view types. The first set lacks the tvDistance and tvBehind
 * views that the second and third have.
 */
public abstract class LayoutRankingHeaderViewBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 2, where the anim_view id was put.
   */
  @NonNull
  public final AnimView animView;

  /**
   * Mapped slot 1, the first id in the subclass table.
   */
  @NonNull
  public final FrameLayout bgLayout;

  /**
   * The flFirst/Second/ThirdUserId frames come from slots 10, 22 and 36, one per set.
   */
  @NonNull
  public final FrameLayout flFirstUserId;

  @NonNull
  public final FrameLayout flSecondUserId;

  @NonNull
  public final FrameLayout flThirdUserId;

  /**
   * Mapped slot 4; it belongs to none of the three sets.
   */
  @NonNull
  public final AppCompatImageView ivAvatarBox;

  @NonNull
  public final AppCompatImageView ivCountry1;

  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivCountry3;

  /**
   * Unlike the other iv fields this one is a ShapeableImageView, as are the second and third user
   * avatars; it comes from slot 5.
   */
  @NonNull
  public final ShapeableImageView ivFirstAvatar;

  @NonNull
  public final AppCompatImageView ivLevelNo1;

  @NonNull
  public final AppCompatImageView ivLevelNo2;

  @NonNull
  public final AppCompatImageView ivLevelNo3;

  @NonNull
  public final AppCompatImageView ivMlNo1;

  @NonNull
  public final AppCompatImageView ivMlNo2;

  @NonNull
  public final AppCompatImageView ivMlNo3;

  @NonNull
  public final ShapeableImageView ivSecondUserAvatar;

  @NonNull
  public final AppCompatImageView ivSexNo1;

  @NonNull
  public final AppCompatImageView ivSexNo2;

  @NonNull
  public final AppCompatImageView ivSexNo3;

  /**
   * Mapped slot 3, next to the anim_view and bg_layout slots.
   */
  @NonNull
  public final AppCompatImageView ivStaticBg;

  @NonNull
  public final ShapeableImageView ivThirdUserAvatar;

  /**
   * layoutSecond and layoutThird are the LinearLayoutCompat containers of the second and third
   * sets (slots 20 and 34). llFirstInfoView plays that part for the first set (slot 9).
   */
  @NonNull
  public final LinearLayoutCompat layoutSecond;

  @NonNull
  public final LinearLayoutCompat layoutThird;

  @NonNull
  public final LinearLayoutCompat llFirstInfoView;

  /**
   * The llLevel1 to llLevel3 containers are plain LinearLayout, not LinearLayoutCompat, and come
   * from slots 14, 26 and 40.
   */
  @NonNull
  public final LinearLayout llLevel1;

  @NonNull
  public final LinearLayout llLevel2;

  @NonNull
  public final LinearLayout llLevel3;

  /**
   * The siv prefix covers two types: the NiceNumber fields are SVGAImageView, while
   * sivMonthUserAvatar is a ShapeableImageView. Check the declared type before calling
   * view-specific methods.
   */
  @NonNull
  public final SVGAImageView sivFirstNiceNumber;

  /**
   * Mapped slot 8; like ivAvatarBox it sits outside the three sets.
   */
  @NonNull
  public final ShapeableImageView sivMonthUserAvatar;

  @NonNull
  public final SVGAImageView sivSecondNiceNumber;

  @NonNull
  public final SVGAImageView sivThirdNiceNumber;

  /**
   * A ConstraintLayout helper. Visibility set on it is applied to the views it references, which
   * works because the root is a ConstraintLayout. It comes from slot 6.
   */
  @NonNull
  public final Group staticBgGroup;

  @NonNull
  public final AppCompatTextView tvBehind2;

  @NonNull
  public final AppCompatTextView tvBehind3;

  /**
   * Mapped slot 7; it belongs to no set.
   */
  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDistance2;

  @NonNull
  public final AppCompatTextView tvDistance3;

  /**
   * The Number fields are plain TextView, while the UserName fields are AppCompatTextView.
   */
  @NonNull
  public final TextView tvFirstNumber;

  @NonNull
  public final AppCompatTextView tvFirstUserName;

  @NonNull
  public final TextView tvSecondNumber;

  @NonNull
  public final AppCompatTextView tvSecondUserName;

  @NonNull
  public final TextView tvThirdNumber;

  @NonNull
  public final AppCompatTextView tvThirdUserName;

  /**
   * The userWornNo1 to userWornNo3 fields come from slots 19, 31 and 45, the last slot of each
   * set's level block.
   */
  @NonNull
  public final UserWornMedalsColumnView userWornNo1;

  @NonNull
  public final UserWornMedalsColumnView userWornNo2;

  @NonNull
  public final UserWornMedalsColumnView userWornNo3;

  /**
   * Parameters follow the order in which the subclass passes its casts. Reordering them, or the
   * fields of one view type, still compiles but stores the wrong view.
   */
  protected LayoutRankingHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimView animView, FrameLayout bgLayout, FrameLayout flFirstUserId,
      FrameLayout flSecondUserId, FrameLayout flThirdUserId, AppCompatImageView ivAvatarBox,
      AppCompatImageView ivCountry1, AppCompatImageView ivCountry2, AppCompatImageView ivCountry3,
      ShapeableImageView ivFirstAvatar, AppCompatImageView ivLevelNo1,
      AppCompatImageView ivLevelNo2, AppCompatImageView ivLevelNo3, AppCompatImageView ivMlNo1,
      AppCompatImageView ivMlNo2, AppCompatImageView ivMlNo3,
      ShapeableImageView ivSecondUserAvatar, AppCompatImageView ivSexNo1,
      AppCompatImageView ivSexNo2, AppCompatImageView ivSexNo3, AppCompatImageView ivStaticBg,
      ShapeableImageView ivThirdUserAvatar, LinearLayoutCompat layoutSecond,
      LinearLayoutCompat layoutThird, LinearLayoutCompat llFirstInfoView, LinearLayout llLevel1,
      LinearLayout llLevel2, LinearLayout llLevel3, SVGAImageView sivFirstNiceNumber,
      ShapeableImageView sivMonthUserAvatar, SVGAImageView sivSecondNiceNumber,
      SVGAImageView sivThirdNiceNumber, Group staticBgGroup, AppCompatTextView tvBehind2,
      AppCompatTextView tvBehind3, AppCompatTextView tvCountDown, AppCompatTextView tvDistance2,
      AppCompatTextView tvDistance3, TextView tvFirstNumber, AppCompatTextView tvFirstUserName,
      TextView tvSecondNumber, AppCompatTextView tvSecondUserName, TextView tvThirdNumber,
      AppCompatTextView tvThirdUserName, UserWornMedalsColumnView userWornNo1,
      UserWornMedalsColumnView userWornNo2, UserWornMedalsColumnView userWornNo3) {
    // Base setup runs before any field is assigned, and the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.bgLayout = bgLayout;
    this.flFirstUserId = flFirstUserId;
    this.flSecondUserId = flSecondUserId;
    this.flThirdUserId = flThirdUserId;
    this.ivAvatarBox = ivAvatarBox;
    this.ivCountry1 = ivCountry1;
    this.ivCountry2 = ivCountry2;
    this.ivCountry3 = ivCountry3;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivLevelNo1 = ivLevelNo1;
    this.ivLevelNo2 = ivLevelNo2;
    this.ivLevelNo3 = ivLevelNo3;
    this.ivMlNo1 = ivMlNo1;
    this.ivMlNo2 = ivMlNo2;
    this.ivMlNo3 = ivMlNo3;
    this.ivSecondUserAvatar = ivSecondUserAvatar;
    this.ivSexNo1 = ivSexNo1;
    this.ivSexNo2 = ivSexNo2;
    this.ivSexNo3 = ivSexNo3;
    this.ivStaticBg = ivStaticBg;
    this.ivThirdUserAvatar = ivThirdUserAvatar;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.llFirstInfoView = llFirstInfoView;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
    this.llLevel3 = llLevel3;
    this.sivFirstNiceNumber = sivFirstNiceNumber;
    this.sivMonthUserAvatar = sivMonthUserAvatar;
    this.sivSecondNiceNumber = sivSecondNiceNumber;
    this.sivThirdNiceNumber = sivThirdNiceNumber;
    this.staticBgGroup = staticBgGroup;
    this.tvBehind2 = tvBehind2;
    this.tvBehind3 = tvBehind3;
    this.tvCountDown = tvCountDown;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvFirstNumber = tvFirstNumber;
    this.tvFirstUserName = tvFirstUserName;
    this.tvSecondNumber = tvSecondNumber;
    this.tvSecondUserName = tvSecondUserName;
    this.tvThirdNumber = tvThirdNumber;
    this.tvThirdUserName = tvThirdUserName;
    this.userWornNo1 = userWornNo1;
    this.userWornNo2 = userWornNo2;
    this.userWornNo3 = userWornNo3;
  }

  @NonNull
  public static LayoutRankingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes LayoutInflater ignore attachToRoot and skip parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRankingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRankingHeaderViewBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.layout_ranking_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRankingHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRankingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag are fixed here; the explicit component is the only choice left
    // to the caller.
    return ViewDataBinding.<LayoutRankingHeaderViewBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.layout_ranking_header_view, null, false, component);
  }

  @NonNull
  public static LayoutRankingHeaderViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_ranking_header_view, because the layout id
    // decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRankingHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRankingHeaderViewBinding)ViewDataBinding.<LayoutRankingHeaderViewBinding>bind(component, view, com.minevo.mobile.R.layout.layout_ranking_header_view);
  }
}
