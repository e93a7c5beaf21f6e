/*
 * Typed handle for the cell_common layout that exposes nine of its child views as public final
 * fields, one of them a CorneredImageView and the rest AppCompat image and text views. The static
 * inflate and bind factories all target R.layout.cell_common. The forms without a component
 * argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.view.CorneredImageView;

public abstract class CellCommonBinding extends ViewDataBinding {
    public final AppCompatImageView endIconImageView;
    public final AppCompatTextView endTextView;
    public final AppCompatTextView endTopTextView;
    /**
     * Declared as CorneredImageView rather than an AppCompat type, so the view with this id in the
     * layout must be that class.
     */
    public final CorneredImageView iconCircleImageView;
    public final AppCompatImageView iconCircleLeftBottomImageView;
    public final AppCompatTextView iconCircleRightTopTextView;
    public final AppCompatImageView subtitleLeftIconImageView;
    public final AppCompatTextView subtitleTextView;
    public final AppCompatTextView titleTextView;

    /**
     * The parameters are sorted alphabetically by field name, not by layout order. A subclass must
     * pass the views in exactly this order. Several parameters share the type AppCompatTextView or
     * AppCompatImageView, so a swapped pair would still compile but bind views to the wrong
     * fields.
     */
    protected CellCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView endIconImageView
        , AppCompatTextView endTextView
        , AppCompatTextView endTopTextView
        , CorneredImageView iconCircleImageView
        , AppCompatImageView iconCircleLeftBottomImageView
        , AppCompatTextView iconCircleRightTopTextView
        , AppCompatImageView subtitleLeftIconImageView
        , AppCompatTextView subtitleTextView
        , AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endIconImageView = endIconImageView;
        this.endTextView = endTextView;
        this.endTopTextView = endTopTextView;
        this.iconCircleImageView = iconCircleImageView;
        this.iconCircleLeftBottomImageView = iconCircleLeftBottomImageView;
        this.iconCircleRightTopTextView = iconCircleRightTopTextView;
        this.subtitleLeftIconImageView = subtitleLeftIconImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * The overloads that take no component fetch DataBindingUtil.getDefaultComponent() and
     * delegate to the deprecated variant that takes a component.
     */
    public static CellCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CellCommonBinding>inflateInternal(inflater, R.layout.cell_common, root, attachToRoot, component);
    }

    public static CellCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCommonBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached view tree that the caller must
        // add to a container.
        return ViewDataBinding.<CellCommonBinding>inflateInternal(inflater, R.layout.cell_common, null, false, component);
    }

    public static CellCommonBinding bind(View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCommonBinding bind(View view, Object component) {
        // Returns the binding for a view already inflated from cell_common, cast to this type.
        return (CellCommonBinding)bind(component, view, R.layout.cell_common);
    }
}
