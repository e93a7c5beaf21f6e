/*
 * Typed binding for the fragment_account_bill layout that gives callers direct references to its
 * id-bearing views as public final fields. The static inflate and bind overloads all pass
 * R.layout.fragment_account_bill to ViewDataBinding and cast the result, and the forms without a
 * component use DataBindingUtil's default component. The field values arrive through the protected
 * constructor, which FragmentAccountBillBindingImpl calls with views cast out of its mapped-views
 * array.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAccountBillBinding extends ViewDataBinding {
    /**
     * When attachToRoot is true the inflated view is added to root; when false, root only supplies
     * layout parameters.
     */
    public static FragmentAccountBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAccountBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_bill, root, attachToRoot, component);
    }

    public static FragmentAccountBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBillBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAccountBillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_bill, null, false, component);
    }

    /**
     * The cast assumes the view was inflated from fragment_account_bill.
     */
    public static FragmentAccountBillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBillBinding bind(View view, Object component) {
        return (FragmentAccountBillBinding)bind(component, view, R.layout.fragment_account_bill);
    }

    public final androidx.appcompat.widget.AppCompatTextView emptyView;

    public final View line;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.qualerix.androidx.widget.DrawableTextView tvBillDate;

    public final androidx.appcompat.widget.AppCompatTextView tvExpensesAndIncome;

    /**
     * Assigns each view once; because the fields are final, these references stay fixed for the
     * life of the binding.
     */
    protected FragmentAccountBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView emptyView
        , View line
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.qualerix.androidx.widget.DrawableTextView tvBillDate
        , androidx.appcompat.widget.AppCompatTextView tvExpensesAndIncome
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvBillDate = tvBillDate;
        this.tvExpensesAndIncome = tvExpensesAndIncome;
    }

}
