/*
 * Declares public references to the eight views of the invite-room layout, along with static
 * factories that produce the binding. The constructor only stores the views it is given, so the
 * subclass decides which inflated view goes into which field. Both inflating and binding go
 * through ViewDataBinding with layout_invite_room. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutInviteRoomBinding extends ViewDataBinding {
    /**
     * Typed as AppCompatImageView, so only image-view methods are available on it without a cast.
     */
    public final AppCompatImageView avatar;
    public final ImageView ivBg;
    public final ImageView ivClose;
    /**
     * Typed as AppCompatTextView even though its name starts with iv, so text setters apply to it.
     */
    public final AppCompatTextView ivEnterRoom;
    public final ImageView ivSex;
    public final LinearLayout llNick;
    public final TextView nick;
    public final TextView tvInvite;

    /**
     * Parameters are in alphabetical order of field name, and a subclass must cast its array slots
     * to match this order.
     */
    protected LayoutInviteRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatar, ImageView ivBg, ImageView ivClose, AppCompatTextView ivEnterRoom
        , ImageView ivSex, LinearLayout llNick, TextView nick, TextView tvInvite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivEnterRoom = ivEnterRoom;
        this.ivSex = ivSex;
        this.llNick = llNick;
        this.nick = nick;
        this.tvInvite = tvInvite;
    }

    /**
     * With attachToRoot true, the new root is added to root; with false, root only provides layout
     * parameters.
     */
    public static LayoutInviteRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutInviteRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutInviteRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_invite_room, root, attachToRoot, bindingComponent);
    }
    public static LayoutInviteRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutInviteRoomBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return (LayoutInviteRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_invite_room, null, false, bindingComponent);
    }
    public static LayoutInviteRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutInviteRoomBinding bind(View view, Object bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes ViewDataBinding returns a
        // binding made for layout_invite_room.
        return (LayoutInviteRoomBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_invite_room);
    }
}
