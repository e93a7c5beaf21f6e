/*
 * Gives typed access to the views of the layout_dialog_gift_rank layout: a tab indicator, a close
 * image and a ViewPager2. The bind overloads wrap an already inflated view, and the inflate
 * overloads create the view tree. The non-deprecated forms fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which pass the fixed layout resource to
 * ViewDataBinding. The concrete subclass supplies the three views through the protected
 * constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unused")
public abstract class LayoutDialogGiftRankBinding extends ViewDataBinding {

    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The parameter order is indicator, close image, view pager. This differs from the order of
     * the ids in the subclass table, so a subclass must reorder its slots to match.
     */
    protected LayoutDialogGiftRankBinding(Object bindingComponent, View root, int localFieldCount,
            net.lucode.hackware.magicindicator.MagicIndicator indicator, androidx.appcompat.widget.AppCompatImageView closeImage,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.closeImage = closeImage;
        this.viewPager = viewPager;
    }

    public static LayoutDialogGiftRankBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDialogGiftRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static LayoutDialogGiftRankBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        // ViewDataBinding.bind returns a general binding picked by the layout id, hence the cast
        // to this type.
        return (LayoutDialogGiftRankBinding) ViewDataBinding.bind(component, view, R.layout.layout_dialog_gift_rank);
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
     */
    @Deprecated
    public static LayoutDialogGiftRankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_gift_rank, root, attachToRoot, component);
    }

    public static LayoutDialogGiftRankBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    public static LayoutDialogGiftRankBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false leaves the new root unattached and without parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_gift_rank, null, false, component);
    }
}
