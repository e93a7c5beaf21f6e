/*
 * Holds typed references to nine views of the dynamic publish layout: the toolbar, a publish
 * button, a content field, a topic row with two text views, a divider, a sortable photo grid and a
 * list. The static inflate and bind methods resolve to ViewDataBinding calls with
 * R.layout.activity_dynamic_publish. The default component fills in wherever the caller gives
 * none. The subclass assigns every field from its mapped view array.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.library_ninephoto.photopicker.widget.BGASortableNinePhotoLayout;
import com.minevo.mobile.R;

public abstract class ActivityDynamicPublishBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  public final View divider;

  public final DrawableTextView dtPublish;

  public final EditText etContent;

  public final LinearLayout llTopic;

  public final RecyclerView recycler;

  /**
   * Filled from the view whose layout id is snpl_moment_add_photos, at slot 8.
   */
  public final BGASortableNinePhotoLayout sncPhotos;

  public final AppToolBar toolbar;

  public final TextView tvTips;

  public final TextView tvTopic;

  protected ActivityDynamicPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DrawableTextView dtPublish, EditText etContent, LinearLayout llTopic,
      RecyclerView recycler, BGASortableNinePhotoLayout sncPhotos, AppToolBar toolbar,
      TextView tvTips, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dtPublish = dtPublish;
    this.etContent = etContent;
    this.llTopic = llTopic;
    this.recycler = recycler;
    this.sncPhotos = sncPhotos;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
    this.tvTopic = tvTopic;
  }

  @Deprecated
  public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent true adds the inflated root to parent; false only uses parent for layout
    // params.
    return ViewDataBinding.<ActivityDynamicPublishBinding>inflateInternal(inflater, R.layout.activity_dynamic_publish, parent, attachToParent, component);
  }

  public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicPublishBinding bind(View view) {
    // Passes the default component to the overload that casts the base bind result for this layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicPublishBinding bind(View view, Object component) {
    return (ActivityDynamicPublishBinding)bind(component, view, R.layout.activity_dynamic_publish);
  }

  @Deprecated
  public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityDynamicPublishBinding>inflateInternal(inflater, R.layout.activity_dynamic_publish, null, false, component);
  }
}
