/*
 * Locates 36 identified views of the notification layout in a single walk of the tree and hands
 * them to GetuiNotificationBinding, keeping the RelativeLayout root for itself. sViewsWithIds
 * gives each id a slot from 1 to 36. mapBindings fills a 37-entry array with the root in slot 0,
 * and the private constructor casts each slot to its field type. A dirty flag tracks a pending
 * rebind. A rebind only clears the flag, because the layout binds no data.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class GetuiNotificationBindingImpl extends GetuiNotificationBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot, not the position in the constructor call, ties each id to its field. For example,
   * getui_notification__style2_title is slot 9 and fills notificationStyle2Title.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.getui_notification_bg, 1);
    sViewsWithIds.put(R.id.getui_notification_icon, 2);
    sViewsWithIds.put(R.id.getui_notification_date, 3);
    sViewsWithIds.put(R.id.getui_notification_icon2, 4);
    sViewsWithIds.put(R.id.getui_notification_style1, 5);
    sViewsWithIds.put(R.id.getui_notification_style1_title, 6);
    sViewsWithIds.put(R.id.getui_notification_style1_content, 7);
    sViewsWithIds.put(R.id.getui_notification_style2, 8);
    sViewsWithIds.put(R.id.getui_notification__style2_title, 9);
    sViewsWithIds.put(R.id.getui_notification_style3, 10);
    sViewsWithIds.put(R.id.getui_notification_style3_content, 11);
    sViewsWithIds.put(R.id.getui_notification_style4, 12);
    sViewsWithIds.put(R.id.getui_notification_download_content, 13);
    sViewsWithIds.put(R.id.getui_notification_download_progressbar, 14);
    sViewsWithIds.put(R.id.getui_bigview_expanded, 15);
    sViewsWithIds.put(R.id.getui_bigview_banner, 16);
    sViewsWithIds.put(R.id.getui_notification_headsup, 17);
    sViewsWithIds.put(R.id.getui_headsup_banner, 18);
    sViewsWithIds.put(R.id.getui_big_imageView_headsup2, 19);
    sViewsWithIds.put(R.id.getui_icon_headsup, 20);
    sViewsWithIds.put(R.id.getui_title_headsup, 21);
    sViewsWithIds.put(R.id.getui_time_headsup, 22);
    sViewsWithIds.put(R.id.getui_message_headsup, 23);
    sViewsWithIds.put(R.id.getui_big_imageView_headsup, 24);
    sViewsWithIds.put(R.id.getui_big_text_headsup, 25);
    sViewsWithIds.put(R.id.getui_big_default_Content, 26);
    sViewsWithIds.put(R.id.getui_big_defaultView, 27);
    sViewsWithIds.put(R.id.getui_big_notification_icon, 28);
    sViewsWithIds.put(R.id.getui_big_notification_date, 29);
    sViewsWithIds.put(R.id.getui_big_notification_icon2, 30);
    sViewsWithIds.put(R.id.getui_big_notification, 31);
    sViewsWithIds.put(R.id.getui_big_notification_title, 32);
    sViewsWithIds.put(R.id.getui_big_notification_title_center, 33);
    sViewsWithIds.put(R.id.getui_big_notification_content, 34);
    sViewsWithIds.put(R.id.getui_big_bigview_defaultView, 35);
    sViewsWithIds.put(R.id.getui_big_bigtext_defaultView, 36);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public GetuiNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 is one more than the highest slot, 36. Adding an id means adding a slot here and raising
    // this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private GetuiNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ. The first argument, bigTextDefaultView, is slot 36,
    // while notificationBg, the twentieth, is slot 1. Each cast must match the class the layout
    // uses for that id, or it throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[36]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[29]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        );
    // Slot 0 is the root. It is cast to RelativeLayout here, unlike the ConstraintLayout roots
    // used by the other layouts.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Drops the layout's own tag on the root, then setRootTag records this binding on the root
    // view so later binding lookups on that view return this object.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones. It lowers the flag to 1
    // and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction, or from any invalidateAll, until executeBindings clears the flag.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing, because the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flag is the whole rebind; no view receives a value from here.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
