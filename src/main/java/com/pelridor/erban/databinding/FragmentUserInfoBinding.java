/*
 * Typed access to the seven named views of the user info layout: albumView, userCoupleInfo, the
 * two signature text views, honorMedalRecyclerView, a MagicIndicator and a ViewPager2. The fields
 * are final and set once by the constructor. The static bind and inflate methods all pass
 * R.layout.fragment_user_info to the library and cast the binding it builds back to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.me.user.widget.UserCoupleInfoView;
import com.minevo.mobile.feature.me.widget.AlbumView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AlbumView albumView;

  @NonNull
  public final RecyclerView honorMedalRecyclerView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Bound from R.id.museum_view_pager2; the field name drops the trailing 2.
   */
  @NonNull
  public final ViewPager2 museumViewPager;

  @NonNull
  public final TextView signatureContentTextView;

  @NonNull
  public final TextView signatureTitleTextView;

  @NonNull
  public final UserCoupleInfoView userCoupleInfo;

  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbumView albumView, RecyclerView honorMedalRecyclerView, MagicIndicator magicIndicator,
      ViewPager2 museumViewPager, TextView signatureContentTextView,
      TextView signatureTitleTextView, UserCoupleInfoView userCoupleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumView = albumView;
    this.honorMedalRecyclerView = honorMedalRecyclerView;
    this.magicIndicator = magicIndicator;
    this.museumViewPager = museumViewPager;
    this.signatureContentTextView = signatureContentTextView;
    this.signatureTitleTextView = signatureTitleTextView;
    this.userCoupleInfo = userCoupleInfo;
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument bind with the default component, which is null
    // unless set through DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the binding class the library builds, and the cast to this type relies
    // on that id matching.
    return (FragmentUserInfoBinding)bind(bindingComponent, view, R.layout.fragment_user_info);
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentUserInfoBinding)inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-resolved layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentUserInfoBinding)inflateInternal(inflater, R.layout.fragment_user_info, null, false, bindingComponent);
  }
}
