/*
 * Declares the typed view holder for the topic list item layout. It exposes three public final
 * view references: the inner linear container and the two text views for title and count. Callers
 * use these instead of looking views up by id. Static entry points either inflate the layout or
 * attach to a view already inflated from it. The short overloads fill in the library's default
 * binding component and hand off to the component-taking overloads, which pass the fixed layout
 * resource to the data binding base class; the concrete subclass is what fills the fields.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentDynamicListTopicItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTopicCount;
    @NonNull
    public final TextView tvTopicTitle;

    /**
     * Only subclasses call this, passing views they have already looked up; the fields are final,
     * so each reference stays the same for the life of the binding.
     */
    protected FragmentDynamicListTopicItemBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, LinearLayout rootView, TextView tvTopicCount,
                                                  TextView tvTopicTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.tvTopicCount = tvTopicCount;
        this.tvTopicTitle = tvTopicTitle;
    }

    @NonNull
    public static FragmentDynamicListTopicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup root, boolean attachToRoot) {
        // Same as the component-taking overload below, with the library default component filled
        // in so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynamicListTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynamicListTopicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDynamicListTopicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        // Inflates the topic item layout against root; when attachToRoot is true the new view is
        // added to root as a child, otherwise root only supplies layout parameters and the view
        // stays detached.
        return ViewDataBinding.<FragmentDynamicListTopicItemBinding>inflateInternal(inflater, R.layout.fragment_dynamic_list_topic_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDynamicListTopicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // With no parent, the root view's layout_ attributes have nothing to resolve against and
        // are dropped, so callers that need them should use the root-taking overload instead.
        return ViewDataBinding.<FragmentDynamicListTopicItemBinding>inflateInternal(inflater, R.layout.fragment_dynamic_list_topic_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDynamicListTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from the topic item layout; the cast narrows the base
        // class result, which is typed as a general ViewDataBinding.
        return (FragmentDynamicListTopicItemBinding)bind(component, view, R.layout.fragment_dynamic_list_topic_item);
    }
}
