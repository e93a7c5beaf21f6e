/*
 * Exposes twelve views of the topic header layout as non-null public fields: a ConstraintLayout,
 * three ImageViews, five TextViews, a VoteView and two VoteBtnViews. The static inflate and bind
 * overloads all hand layout_topic_header to the base class, using DataBindingUtil's default
 * component unless one is passed. A concrete subclass fills the fields through the protected
 * constructor after casting each mapped view.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.dynamic.widget.VoteBtnView;
import com.minevo.mobile.feature.dynamic.widget.VoteView;

public abstract class LayoutTopicHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVoteContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBlurAvatar;

  @NonNull
  public final ImageView ivPk;

  /**
   * Though named seekBar, this field holds a VoteView.
   */
  @NonNull
  public final VoteView seekBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicCount;

  /**
   * vbvLeftView and vbvRightView share the VoteBtnView type, so only the argument position decides
   * which view each one gets.
   */
  @NonNull
  public final VoteBtnView vbvLeftView;

  @NonNull
  public final VoteBtnView vbvRightView;

  /**
   * Parameters arrive in the same order as the fields above. A subclass that swapped two
   * same-typed views, such as tvLeft and tvRight, would still compile but wire the wrong view.
   */
  protected LayoutTopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVoteContent, ImageView ivAvatar, ImageView ivBlurAvatar, ImageView ivPk,
      VoteView seekBar, TextView tvLeft, TextView tvRight, TextView tvTopic, TextView tvTopicContent,
      TextView tvTopicCount, VoteBtnView vbvLeftView, VoteBtnView vbvRightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVoteContent = clVoteContent;
    this.ivAvatar = ivAvatar;
    this.ivBlurAvatar = ivBlurAvatar;
    this.ivPk = ivPk;
    this.seekBar = seekBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTopic = tvTopic;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicCount = tvTopicCount;
    this.vbvLeftView = vbvLeftView;
    this.vbvRightView = vbvRightView;
  }

  @NonNull
  public static LayoutTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated four-argument form is the one that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopicHeaderBinding>inflateInternal(inflater, R.layout.layout_topic_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached anywhere.
    return ViewDataBinding.<LayoutTopicHeaderBinding>inflateInternal(inflater, R.layout.layout_topic_header, null, false, component);
  }

  @NonNull
  public static LayoutTopicHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopicHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type; the cast assumes view came from
    // layout_topic_header.
    return (LayoutTopicHeaderBinding)bind(component, view, R.layout.layout_topic_header);
  }
}
