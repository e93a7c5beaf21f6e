/*
 * Exposes the views of the dialog_audio_room_pk_options layout as typed fields. These are four
 * Groups, eight Layers, two Guidelines, fifteen option icons, two DrawableTextViews, nine
 * AppCompatTextViews, a background view and a ConstraintLayout. As in the other bindings, the
 * static methods only delegate to ViewDataBinding with this layout's resource id, and the
 * constructor copies each passed view into its final field. Fields are declared in name order, but
 * the constructor takes them in a different order, so the two lists must be matched by name rather
 * than by position.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogAudioRoomPkOptionsBinding extends ViewDataBinding {
   public final View backgroundView;
   public final DrawableTextView drawableText1;
   public final DrawableTextView drawableText2;
   /**
    * Guidelines take no space on screen. They are reference lines that other views in the
    * ConstraintLayout constrain against.
    */
   public final Guideline guideline1;
   public final Guideline guideline2;
   /**
    * Each Layer is a ConstraintLayout helper that applies shared transforms, such as rotation,
    * scale and translation, to the views it references.
    */
   public final Layer layer1;
   public final Layer layer2;
   public final Layer layer3;
   public final Layer layer4;
   public final Layer layer5;
   public final Layer layer6;
   public final Layer layer7;
   public final Layer layer8;
   /**
    * Setting a Group's visibility changes the visibility of every view it references. A visibility
    * set directly on one of those views can be overridden by the group.
    */
   public final Group optionGroup1;
   public final Group optionGroup2;
   public final Group optionGroup3;
   public final Group optionGroup4;
   /**
    * Declared in string order, so optionIcon10 to optionIcon15 sit between optionIcon1 and
    * optionIcon2 here. The constructor takes them in numeric order, 1 to 15.
    */
   public final AppCompatImageView optionIcon1;
   public final AppCompatImageView optionIcon10;
   public final AppCompatImageView optionIcon11;
   public final AppCompatImageView optionIcon12;
   public final AppCompatImageView optionIcon13;
   public final AppCompatImageView optionIcon14;
   public final AppCompatImageView optionIcon15;
   public final AppCompatImageView optionIcon2;
   public final AppCompatImageView optionIcon3;
   public final AppCompatImageView optionIcon4;
   public final AppCompatImageView optionIcon5;
   public final AppCompatImageView optionIcon6;
   public final AppCompatImageView optionIcon7;
   public final AppCompatImageView optionIcon8;
   public final AppCompatImageView optionIcon9;
   public final ConstraintLayout pkLayout;
   public final AppCompatTextView textView1;
   public final AppCompatTextView textView2;
   public final AppCompatTextView textView3;
   public final AppCompatTextView textView4;
   public final AppCompatTextView textView5;
   public final AppCompatTextView textView6;
   public final AppCompatTextView textView7;
   public final AppCompatTextView textView8;
   public final AppCompatTextView textView9;

   /**
    * Parameters are grouped by kind: background view and pkLayout, then the groups, guidelines,
    * icons 1 to 15 and layers 1 to 8. The text views come last, with drawableText1 and
    * drawableText2 each placed before textView1 and textView2. A subclass passing views by
    * position must match this order exactly, because neighbouring parameters share a type and a
    * swap would compile without error.
    */
   protected DialogAudioRoomPkOptionsBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, ConstraintLayout pkLayout, Group optionGroup1, Group optionGroup2, Group optionGroup3, Group optionGroup4, Guideline guideline1, Guideline guideline2, AppCompatImageView optionIcon1, AppCompatImageView optionIcon2, AppCompatImageView optionIcon3, AppCompatImageView optionIcon4, AppCompatImageView optionIcon5, AppCompatImageView optionIcon6, AppCompatImageView optionIcon7, AppCompatImageView optionIcon8, AppCompatImageView optionIcon9, AppCompatImageView optionIcon10, AppCompatImageView optionIcon11, AppCompatImageView optionIcon12, AppCompatImageView optionIcon13, AppCompatImageView optionIcon14, AppCompatImageView optionIcon15, Layer layer1, Layer layer2, Layer layer3, Layer layer4, Layer layer5, Layer layer6, Layer layer7, Layer layer8, DrawableTextView drawableText1, AppCompatTextView textView1, DrawableTextView drawableText2, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9) {
      super(bindingComponent, root, localFieldCount);
      this.backgroundView = backgroundView;
      this.pkLayout = pkLayout;
      this.optionGroup1 = optionGroup1;
      this.optionGroup2 = optionGroup2;
      this.optionGroup3 = optionGroup3;
      this.optionGroup4 = optionGroup4;
      this.guideline1 = guideline1;
      this.guideline2 = guideline2;
      this.optionIcon1 = optionIcon1;
      this.optionIcon2 = optionIcon2;
      this.optionIcon3 = optionIcon3;
      this.optionIcon4 = optionIcon4;
      this.optionIcon5 = optionIcon5;
      this.optionIcon6 = optionIcon6;
      this.optionIcon7 = optionIcon7;
      this.optionIcon8 = optionIcon8;
      this.optionIcon9 = optionIcon9;
      this.optionIcon10 = optionIcon10;
      this.optionIcon11 = optionIcon11;
      this.optionIcon12 = optionIcon12;
      this.optionIcon13 = optionIcon13;
      this.optionIcon14 = optionIcon14;
      this.optionIcon15 = optionIcon15;
      this.layer1 = layer1;
      this.layer2 = layer2;
      this.layer3 = layer3;
      this.layer4 = layer4;
      this.layer5 = layer5;
      this.layer6 = layer6;
      this.layer7 = layer7;
      this.layer8 = layer8;
      this.drawableText1 = drawableText1;
      this.textView1 = textView1;
      this.drawableText2 = drawableText2;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.textView9 = textView9;
   }

   /**
    * Requires a view inflated from dialog_audio_room_pk_options and uses the default binding
    * component.
    */
   public static DialogAudioRoomPkOptionsBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioRoomPkOptionsBinding bind(View view, Object component) {
      // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
      // this type.
      return (DialogAudioRoomPkOptionsBinding)bind(component, view, R.layout.dialog_audio_room_pk_options);
   }

   public static DialogAudioRoomPkOptionsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static DialogAudioRoomPkOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioRoomPkOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // When root is non-null and attachToRoot is false, root's layout parameters are applied to
      // the inflated root without adding it as a child.
      return (DialogAudioRoomPkOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_room_pk_options, root, attachToRoot, component);
   }

   @Deprecated
   public static DialogAudioRoomPkOptionsBinding inflate(LayoutInflater inflater, Object component) {
      // A null parent and no attachment: the returned root has no parent layout parameters, and
      // the caller must add it to a container.
      return (DialogAudioRoomPkOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_room_pk_options, (ViewGroup)null, false, component);
   }
}
