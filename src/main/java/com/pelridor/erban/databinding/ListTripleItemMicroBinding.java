/*
 * Declares the typed view references for the triple-item micro layout and the static ways to
 * obtain them. Every inflate overload ends in inflateInternal with list_triple_item_micro, and
 * bind goes through the library's bind with the same layout id; both return the binding the
 * library builds, cast to this type. The fields are final and assigned once in the constructor, so
 * a binding always points at the views of the one hierarchy it was built from.
 */
package com.pelridor.erban.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.MicroWaveView;
import com.minevo.mobile.feature.common.widget.CircleImageView;

public abstract class ListTripleItemMicroBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CircleImageView avatarImage;
    @androidx.annotation.NonNull
    public final ImageView headWearImage;
    @androidx.annotation.NonNull
    public final ImageView genderImage;
    @androidx.annotation.NonNull
    public final ImageView lockImage;
    @androidx.annotation.NonNull
    public final FrameLayout microLayout;
    @androidx.annotation.NonNull
    public final ImageView muteMicImage;
    @androidx.annotation.NonNull
    public final TextView nickText;
    @androidx.annotation.NonNull
    public final ImageView upImage;
    @androidx.annotation.NonNull
    public final MicroWaveView waveView;
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    /**
     * Parameters arrive in the order rootLayout, avatarImage, headWearImage, genderImage,
     * lockImage, microLayout, muteMicImage, nickText, upImage, waveView, which differs from the
     * field order. The subclass casts its mapped views in exactly this sequence, so adding or
     * reordering a parameter means changing that cast list too. _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected ListTripleItemMicroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , CircleImageView avatarImage
        , ImageView headWearImage
        , ImageView genderImage
        , ImageView lockImage
        , FrameLayout microLayout
        , ImageView muteMicImage
        , TextView nickText
        , ImageView upImage
        , MicroWaveView waveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.headWearImage = headWearImage;
        this.genderImage = genderImage;
        this.lockImage = lockImage;
        this.microLayout = microLayout;
        this.muteMicImage = muteMicImage;
        this.nickText = nickText;
        this.upImage = upImage;
        this.waveView = waveView;
    }

    @androidx.annotation.NonNull
    public static ListTripleItemMicroBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the default component with no parent and no attach, so the inflated root stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ListTripleItemMicroBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static ListTripleItemMicroBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ListTripleItemMicroBinding)ViewDataBinding.inflateInternal(inflater,
                com.minevo.mobile.R.layout.list_triple_item_micro, null, false, bindingComponent);
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout params; with
     * attachToRoot true the inflated views are also added to it.
     */
    @Deprecated @androidx.annotation.NonNull
    public static ListTripleItemMicroBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ListTripleItemMicroBinding)ViewDataBinding.inflateInternal(inflater,
                com.minevo.mobile.R.layout.list_triple_item_micro, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ListTripleItemMicroBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListTripleItemMicroBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build for the given view.
        return (ListTripleItemMicroBinding)bind(bindingComponent, view, com.minevo.mobile.R.layout.list_triple_item_micro);
    }
}
