/*
 * Exposes the views of the daily-task item layout as final fields and provides the factory methods
 * that create them. Three DrawableTextView fields sit alongside an image view and two text views.
 * The subclass resolves these views and passes them in through the protected constructor. The
 * inflate overloads route to inflateInternal with R.layout.activity_daily_task_item, and the bind
 * overloads route to ViewDataBinding.bind with that ID, using DataBindingUtil's default component
 * when none is passed.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ActivityDailyTaskItemBinding extends ViewDataBinding {

  @NonNull
  public final DrawableTextView dtReceived;

  @NonNull
  public final DrawableTextView dtUnclaimed;

  @NonNull
  public final DrawableTextView dtUncompleted;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Arguments arrive in field-name order, not layout order. The implementation fills dtReceived
   * from slot 5, dtUnclaimed from 6, dtUncompleted from 4, ivTask from 1, tvReward from 3 and
   * tvTaskName from 2.
   */
  protected ActivityDailyTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView dtReceived, DrawableTextView dtUnclaimed,
      DrawableTextView dtUncompleted, ImageView ivTask, TextView tvReward, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtReceived = dtReceived;
    this.dtUnclaimed = dtUnclaimed;
    this.dtUncompleted = dtUncompleted;
    this.ivTask = ivTask;
    this.tvReward = tvReward;
    this.tvTaskName = tvTaskName;
  }

  @NonNull
  public static ActivityDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and with attachToRoot false, so the caller attaches the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The four-argument overloads are deprecated; the non-deprecated overloads reach them by
    // passing the default component.
    return ViewDataBinding.<ActivityDailyTaskItemBinding>inflateInternal(inflater, R.layout.activity_daily_task_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyTaskItemBinding>inflateInternal(inflater, R.layout.activity_daily_task_item, null, false, component);
  }

  @NonNull
  public static ActivityDailyTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDailyTaskItemBinding)bind(component, view, R.layout.activity_daily_task_item);
  }
}
