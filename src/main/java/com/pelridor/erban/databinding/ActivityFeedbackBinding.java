/*
 * Abstract binding for the feedback screen, giving typed access to a commit button, two edit texts
 * and a toolbar. Static bind and inflate overloads resolve R.layout.activity_feedback through the
 * ViewDataBinding helpers. The overloads without a component fill in DataBindingUtil's default one
 * and forward to the deprecated overloads, which cast the helper's result. A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton commitButton;
    @NonNull
    public final EditText contactEditText;
    @NonNull
    public final EditText contentEditText;
    @NonNull
    public final AppToolBar toolbar;

    /**
     * Views are taken in the order button, contact text, content text, toolbar. Subclasses must
     * pass arguments in this order, since both edit texts share the EditText type and a swap would
     * not be caught at compile time.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton commitButton, EditText contactEditText, EditText contentEditText,
            AppToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.contactEditText = contactEditText;
        this.contentEditText = contentEditText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFeedbackBinding) bind(component, view, R.layout.activity_feedback);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The parent is used for layout parameters; it receives the root only when attachToParent
        // is true.
        return (ActivityFeedbackBinding) inflateInternal(inflater, R.layout.activity_feedback, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and attachToParent false.
        return (ActivityFeedbackBinding) inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }
}
