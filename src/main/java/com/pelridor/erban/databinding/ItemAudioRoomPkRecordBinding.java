/*
 * Holds typed references to the twelve views of the PK record item layout and offers the static
 * entry points for getting such a binding. The bind methods wrap a view already inflated from
 * item_audio_room_pk_record, while the inflate methods build a new view tree from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component on to the ones
 * that take it. Each field is final and is set once by the protected constructor, which subclasses
 * call after locating the views.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ItemAudioRoomPkRecordBinding extends ViewDataBinding {

  public final View lineView;

  public final ShapeableImageView hostProfilePicture;

  public final AppCompatTextView blueNumber;

  public final AppCompatTextView blueCamp;

  public final DrawableTextView hostText;

  public final AppCompatTextView noResultsText;

  public final AppCompatTextView redCamp;

  public final AppCompatTextView timeText;

  public final AppCompatTextView typeView;

  public final AppCompatTextView typeText;

  public final AppCompatTextView redNumber;

  public final AppCompatTextView rewardedText;

  /**
   * Arguments are matched to fields purely by position. Nine of them share AppCompatTextView, so a
   * subclass call that swaps two still compiles but wires the wrong view. _localFieldCount goes to
   * the base class unchanged.
   */
  protected ItemAudioRoomPkRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView, ShapeableImageView hostProfilePicture, AppCompatTextView blueNumber,
      AppCompatTextView blueCamp, DrawableTextView hostText, AppCompatTextView noResultsText,
      AppCompatTextView redCamp, AppCompatTextView timeText, AppCompatTextView typeView,
      AppCompatTextView typeText, AppCompatTextView redNumber, AppCompatTextView rewardedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.hostProfilePicture = hostProfilePicture;
    this.blueNumber = blueNumber;
    this.blueCamp = blueCamp;
    this.hostText = hostText;
    this.noResultsText = noResultsText;
    this.redCamp = redCamp;
    this.timeText = timeText;
    this.typeView = typeView;
    this.typeText = typeText;
    this.redNumber = redNumber;
    this.rewardedText = rewardedText;
  }

  public static ItemAudioRoomPkRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAudioRoomPkRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioRoomPkRecordBinding bind(View view,
      Object component) {
    // The cast assumes the binding built for this layout id is an ItemAudioRoomPkRecordBinding.
    return (ItemAudioRoomPkRecordBinding)bind(component, view, R.layout.item_audio_room_pk_record);
  }

  @Deprecated
  public static ItemAudioRoomPkRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view, and the
    // caller must add the view itself.
    return (ItemAudioRoomPkRecordBinding)inflateInternal(inflater, R.layout.item_audio_room_pk_record, root, attachToRoot, component);
  }

  public static ItemAudioRoomPkRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioRoomPkRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent means no parent layout parameters are applied to the inflated root,
    // and the view is returned unattached.
    return (ItemAudioRoomPkRecordBinding)inflateInternal(inflater, R.layout.item_audio_room_pk_record, null, false, component);
  }
}
