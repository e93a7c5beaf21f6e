/*
 * Declares typed handles for the private-chat layout: a container, back and close images, a title,
 * a spacer view and the root LinearLayout. The static factories either bind an existing view or
 * inflate R.layout.fragment_private_chat. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding. Each field is final and
 * assigned only in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.minevo.mobile.R;

public abstract class FragmentPrivateChatBinding extends ViewDataBinding {

    public final FrameLayout flRoomMsgContainer;
    public final AppCompatImageView ivPrivateChatBack;
    /**
     * Unlike the other handles, rootLayout is the layout's top view, so it is the same view
     * getRoot returns.
     */
    public final LinearLayout rootLayout;
    public final AppCompatImageView tvClose;
    public final AppCompatTextView tvListDataTitle;
    public final View vReplaceNav;

    /**
     * Parameters follow alphabetical field order, which a subclass must match when it casts its
     * mapped slots.
     */
    protected FragmentPrivateChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flRoomMsgContainer, AppCompatImageView ivPrivateChatBack, LinearLayout rootLayout
        , AppCompatImageView tvClose, AppCompatTextView tvListDataTitle, View vReplaceNav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoomMsgContainer = flRoomMsgContainer;
        this.ivPrivateChatBack = ivPrivateChatBack;
        this.rootLayout = rootLayout;
        this.tvClose = tvClose;
        this.tvListDataTitle = tvListDataTitle;
        this.vReplaceNav = vReplaceNav;
    }

    
    public static FragmentPrivateChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    
    /**
     * With attachToRoot false, root only lends layout params, and the caller attaches the returned
     * root itself.
     */
    public static FragmentPrivateChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivateChatBinding bind(View view, Object bindingComponent) {
        return (FragmentPrivateChatBinding)bind(bindingComponent, view, R.layout.fragment_private_chat);
    }

    @Deprecated
    public static FragmentPrivateChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentPrivateChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_private_chat, root, attachToRoot, bindingComponent);
    }

    
    public static FragmentPrivateChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivateChatBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is passed, so the top view's layout params stay unresolved until the caller
        // adds it to a container.
        return (FragmentPrivateChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_private_chat, null, false, bindingComponent);
    }

}
