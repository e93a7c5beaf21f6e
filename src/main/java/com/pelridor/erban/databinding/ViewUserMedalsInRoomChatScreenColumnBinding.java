/*
 * Declares the typed view references for the room chat medals column layout and the static inflate
 * and bind entry points. Each inflate overload ends in inflateInternal with
 * view_user_medals_in_room_chat_screen_column, and each bind ends in the library's bind with that
 * layout id; the result is cast to this type. The views are final fields set once in the
 * constructor, so they stay tied to the hierarchy the binding was created for.
 */
package com.pelridor.erban.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.ui.VipLevelMedalView;
import com.minevo.mobile.view.LevelView;
import com.minevo.mobile.view.UserWornMedalsColumnView;

public abstract class ViewUserMedalsInRoomChatScreenColumnBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView charmStarImage;
    @androidx.annotation.NonNull
    public final RelativeLayout guardLayout;
    @androidx.annotation.NonNull
    public final TextView guardLovesContentText;
    @androidx.annotation.NonNull
    public final LinearLayout infoLayout;
    @androidx.annotation.NonNull
    public final ImageView guardianStarImage;
    @androidx.annotation.NonNull
    public final LevelView levelView;
    @androidx.annotation.NonNull
    public final RelativeLayout lovesLayout;
    @androidx.annotation.NonNull
    public final TextView lovesInfoText;
    @androidx.annotation.NonNull
    public final UserWornMedalsColumnView wornMedalsView;
    @androidx.annotation.NonNull
    public final VipLevelMedalView vipMedalView;

    /**
     * The parameter order, from charmStarImage to vipMedalView, is the contract with the subclass,
     * which casts its mapped views in this same sequence. A changed order would assign views to
     * the wrong fields or fail the casts. _root is the single view the base class treats as the
     * root.
     */
    protected ViewUserMedalsInRoomChatScreenColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView charmStarImage
        , RelativeLayout guardLayout
        , TextView guardLovesContentText
        , LinearLayout infoLayout
        , ImageView guardianStarImage
        , LevelView levelView
        , RelativeLayout lovesLayout
        , TextView lovesInfoText
        , UserWornMedalsColumnView wornMedalsView
        , VipLevelMedalView vipMedalView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charmStarImage = charmStarImage;
        this.guardLayout = guardLayout;
        this.guardLovesContentText = guardLovesContentText;
        this.infoLayout = infoLayout;
        this.guardianStarImage = guardianStarImage;
        this.levelView = levelView;
        this.lovesLayout = lovesLayout;
        this.lovesInfoText = lovesInfoText;
        this.wornMedalsView = wornMedalsView;
        this.vipMedalView = vipMedalView;
    }

    @androidx.annotation.NonNull
    public static ViewUserMedalsInRoomChatScreenColumnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with the default component and no parent, leaving the views detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ViewUserMedalsInRoomChatScreenColumnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root,  boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. Root may be null, and in that case
        // nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This overload lets a caller supply its own component. The non-deprecated overloads call it
     * with DataBindingUtil.getDefaultComponent() instead.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewUserMedalsInRoomChatScreenColumnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ViewUserMedalsInRoomChatScreenColumnBinding)ViewDataBinding.inflateInternal(inflater,
                com.minevo.mobile.R.layout.view_user_medals_in_room_chat_screen_column, null, false, bindingComponent);
    }

    @Deprecated @androidx.annotation.NonNull
    public static ViewUserMedalsInRoomChatScreenColumnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it, which is
        // then cast to this type.
        return (ViewUserMedalsInRoomChatScreenColumnBinding)ViewDataBinding.inflateInternal(inflater,
                com.minevo.mobile.R.layout.view_user_medals_in_room_chat_screen_column, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static ViewUserMedalsInRoomChatScreenColumnBinding bind(@androidx.annotation.NonNull View view) {
        // Builds the binding for an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ViewUserMedalsInRoomChatScreenColumnBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id selects which binding the library creates for the view.
        return (ViewUserMedalsInRoomChatScreenColumnBinding)bind(bindingComponent, view, com.minevo.mobile.R.layout.view_user_medals_in_room_chat_screen_column);
    }
}
