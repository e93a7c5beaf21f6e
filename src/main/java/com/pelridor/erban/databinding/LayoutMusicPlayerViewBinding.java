/*
 * Holds typed references to the thirteen views of layout_music_player_view: six image views, four
 * text views, two AppCompatSeekBars and a RelativeLayout root. It also offers static factories for
 * the binding. The overloads without a component argument pass the default DataBindingUtil
 * component to their deprecated twins. Those twins call inflateInternal or ViewDataBinding.bind
 * with this layout's id. All view fields are final and set once by a subclass constructor. Callers
 * read them directly to set text, images and seek positions.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutMusicPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView musicListMore;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicPlayMode;

  @NonNull
  public final ImageView musicPlayNext;

  @NonNull
  public final ImageView musicPlayPause;

  @NonNull
  public final ImageView musicPlayPro;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView packUp;

  @NonNull
  public final AppCompatSeekBar songSeek;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final AppCompatSeekBar voiceSeek;

  /**
   * Parameters are in alphabetical field order, not layout order. A subclass must pass its located
   * views in exactly this sequence, and with thirteen views of repeated types a misplaced argument
   * still compiles but fills the wrong field.
   */
  protected LayoutMusicPlayerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView musicListMore, TextView musicName, ImageView musicPlayMode,
      ImageView musicPlayNext, ImageView musicPlayPause, ImageView musicPlayPro,
      RelativeLayout rootLayout, ImageView packUp, AppCompatSeekBar songSeek, TextView tvAuthor,
      TextView tvCurrentTime, TextView tvTotalTime, AppCompatSeekBar voiceSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicListMore = musicListMore;
    this.musicName = musicName;
    this.musicPlayMode = musicPlayMode;
    this.musicPlayNext = musicPlayNext;
    this.musicPlayPause = musicPlayPause;
    this.musicPlayPro = musicPlayPro;
    this.rootLayout = rootLayout;
    this.packUp = packUp;
    this.songSeek = songSeek;
    this.tvAuthor = tvAuthor;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.voiceSeek = voiceSeek;
  }

  @NonNull
  public static LayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so adapters registered on it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree that the caller must attach itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static LayoutMusicPlayerViewBinding bind(@NonNull View view) {
    // For a view already inflated from layout_music_player_view. The result is marked nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_music_player_view, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutMusicPlayerViewBinding>inflateInternal(inflater, R.layout.layout_music_player_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form of the call above.
    return ViewDataBinding.<LayoutMusicPlayerViewBinding>inflateInternal(inflater, R.layout.layout_music_player_view, null, false, component);
  }

  @Nullable
  @Deprecated
  public static LayoutMusicPlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this type.
    return (LayoutMusicPlayerViewBinding)bind(component, view, R.layout.layout_music_player_view);
  }
}
