/*
 * Wraps layout_room_effect_common and exposes its image and text views as two final fields set
 * once by the subclass constructor. Static bind and inflate overloads pass
 * R.layout.layout_room_effect_common to ViewDataBinding and cast the returned binding to this
 * type. When the caller gives no component, DataBindingUtil.getDefaultComponent() is used.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutRoomEffectCommonBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView text;

    /**
     * Only stores the two views; resolving them is the subclass's job.
     */
    protected LayoutRoomEffectCommonBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.text = text;
    }

    public static LayoutRoomEffectCommonBinding bind(View view) {
        // Uses the default component; the deprecated two-argument form does the actual binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRoomEffectCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomEffectCommonBinding bind(View view, Object bindingComponent) {
        return (LayoutRoomEffectCommonBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_room_effect_common);
    }

    @Deprecated
    public static LayoutRoomEffectCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the inflated views to root; false leaves them unattached while
        // still using root for layout parameters.
        return (LayoutRoomEffectCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_effect_common, root, attachToRoot, bindingComponent);
    }

    public static LayoutRoomEffectCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomEffectCommonBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and no attach, the caller owns the returned root and must place it in
        // a hierarchy.
        return (LayoutRoomEffectCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_effect_common, null, false, bindingComponent);
    }

}
