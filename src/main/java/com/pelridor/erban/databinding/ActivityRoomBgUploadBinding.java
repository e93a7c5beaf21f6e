/*
 * Wraps the views of one screen in a holder whose fields are all final. bind is the only way to
 * get an instance: it looks up eight views by id in a fixed order, stops at the first lookup that
 * returns null, and otherwise casts the root to LinearLayout and passes all nine views to the
 * private constructor. A missing view ends in a NullPointerException that carries its resource
 * name, so a partly filled holder is never returned.
 */
package com.pelridor.erban.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

/**
 * Typed access to the room background upload screen. getRoot hands back the LinearLayout passed to
 * bind.
 */
public final class ActivityRoomBgUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clUpload;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivUploadTips;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadTips;

  /**
   * Private, so bind is the only caller. Three parameters are ImageView and three are TextView, so
   * the argument order in bind must follow this parameter order exactly; a swap between two views
   * of the same type would still compile and would silently link the wrong view.
   */
  private ActivityRoomBgUploadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clUpload,
      @NonNull ImageView ivBorder, @NonNull ImageView ivPreview, @NonNull ImageView ivUploadTips,
      @NonNull AppToolBar toolbar, @NonNull TextView tvGoldNum, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadTips) {
    this.rootView = rootView;
    this.clUpload = clUpload;
    this.ivBorder = ivBorder;
    this.ivPreview = ivPreview;
    this.ivUploadTips = ivUploadTips;
    this.toolbar = toolbar;
    this.tvGoldNum = tvGoldNum;
    this.tvUpload = tvUpload;
    this.tvUploadTips = tvUploadTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search below rootView and run in order. The first id not found is the one named in the
   * exception.
   */
  @NonNull
  public static ActivityRoomBgUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message
    int id;
    // The labelled block gives every failed lookup one exit. break jumps past the return to the
    // error code with id still holding the id that was just tried. The success path ends in return
    // inside the block, so the error code below runs only after a break.
    missingId: {
      id = R.id.cl_upload;
      FrameLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_upload_tips;
      ImageView ivUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_tips;
      TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // gives a ClassCastException here instead of the missing-view error.
      return new ActivityRoomBgUploadBinding((LinearLayout) rootView, clUpload, ivBorder, ivPreview,
          ivUploadTips, toolbar, tvGoldNum, tvUpload, tvUploadTips);
    }
    // Worked case: if cl_upload and iv_border are found but iv_preview is not, id holds
    // R.id.iv_preview, that id's full resource name goes into the message, and the ids after it
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
