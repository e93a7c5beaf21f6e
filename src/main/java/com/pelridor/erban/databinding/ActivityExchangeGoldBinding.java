/*
 * Abstract binding for the gold exchange screen. It exposes seven typed views as public final
 * fields and offers static bind and inflate entry points, all tied to
 * R.layout.activity_exchange_gold. The non-deprecated overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those call the ViewDataBinding helpers bind and
 * inflateInternal and cast the result to this type. A concrete subclass supplies the views through
 * the protected constructor, after locating them in the inflated tree.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ActivityExchangeGoldBinding extends ViewDataBinding {
    @NonNull
    public final DrawableTextView confirmButton;
    @NonNull
    public final EditText diamondAmountEdit;
    @NonNull
    public final TextView diamondBalanceText;
    @NonNull
    public final TextView diamondBalanceTitleText;
    @NonNull
    public final TextView goldBalanceText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final AppToolBar toolbar;

    /**
     * Parameters come in a different order from the field declarations: toolbar is third, and the
     * four balance and result texts follow it. Subclasses must pass views in this parameter order,
     * not the field order, or the casts will assign the wrong views.
     */
    protected ActivityExchangeGoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawableTextView confirmButton, EditText diamondAmountEdit, AppToolBar toolbar,
            TextView diamondBalanceText, TextView diamondBalanceTitleText, TextView goldBalanceText,
            TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.diamondAmountEdit = diamondAmountEdit;
        this.toolbar = toolbar;
        this.diamondBalanceText = diamondBalanceText;
        this.diamondBalanceTitleText = diamondBalanceTitleText;
        this.goldBalanceText = goldBalanceText;
        this.resultText = resultText;
    }

    @NonNull
    public static ActivityExchangeGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExchangeGoldBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes this layout's id to the helper and casts the returned binding to this type.
        return (ActivityExchangeGoldBinding) bind(component, view, R.layout.activity_exchange_gold);
    }

    @NonNull
    public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityExchangeGoldBinding) inflateInternal(inflater, R.layout.activity_exchange_gold, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the returned root is not
        // attached anywhere.
        return (ActivityExchangeGoldBinding) inflateInternal(inflater, R.layout.activity_exchange_gold, null, false, component);
    }
}
