/*
 * Declares typed references to the views of the fragment_seven_video_room_detail layout, plus
 * static entry points that either inflate that layout or wrap a view already inflated from it.
 * Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload hands the layout id to ViewDataBinding, which builds the matching binding
 * subclass, and the result is cast back to this type. The constructor only stores the views it
 * receives; a subclass finds them in the hierarchy before this constructor runs. All fields are
 * final, so a binding keeps the same view objects for its whole life.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.ApplyMicroView;
import com.minevo.mobile.room.avroom.widget.CharmRankView;
import com.minevo.mobile.room.avroom.widget.GiftMsgView;
import com.minevo.mobile.room.avroom.widget.GiftView;
import com.minevo.mobile.room.avroom.widget.InputMsgView;
import com.minevo.mobile.room.avroom.widget.RedPackageView;
import com.minevo.mobile.room.avroom.widget.RoomBanner;
import com.minevo.mobile.room.avroom.widget.RoomEffectCommonView;
import com.minevo.mobile.room.avroom.widget.RoomMusicView;
import com.minevo.mobile.room.avroom.widget.RoomOnlineView;
import com.minevo.mobile.room.avroom.widget.TextMsgFloatingView;
import com.minevo.mobile.room.avroom.widget.bottom.VideoBottomView;
import com.minevo.mobile.room.avroom.widget.micro.SevenVideoViewGroup;
import com.minevo.mobile.room.gift.firstcharge.FirstChargeView;
import com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView;
import com.minevo.mobile.view.AsyncViewStub;

public abstract class FragmentSevenVideoRoomDetailBinding extends ViewDataBinding {
    public final RoomBanner banner;
    public final ApplyMicroView applyMicroView;
    public final VideoBottomView bottomView;
    public final CharmRankView charmRankView;
    public final FirstChargeView firstChargeView;
    public final GiftComboBannerView giftComboBannerView;
    public final GiftView giftView;
    public final AppCompatTextView goldIncomeRankScrollNumericTextView;
    public final InputMsgView inputMsgView;
    public final ImageView ivRoomBg;
    public final ImageView ivRoomOperate;
    /**
     * microContainer is typed as SevenVideoViewGroup, so callers get that class's API without a
     * cast; the cast happens once, in the subclass constructor.
     */
    public final SevenVideoViewGroup microContainer;
    public final GiftMsgView msgContainer;
    public final LinearLayoutCompat rightBottomColumnContainer;
    public final RoomEffectCommonView roomEffectCommonView;
    public final RoomMusicView roomMusicView;
    public final RoomOnlineView roomOnlineView;
    public final TextView roomTitle;
    public final RelativeLayout rootContainer;
    public final RedPackageView rpView;
    public final TextMsgFloatingView tfvView;
    /**
     * Holds the AsyncViewStub placed in the layout; being final, the field keeps pointing at that
     * same stub object.
     */
    public final AsyncViewStub vsMessageChannelView;
    public final View whiteArrowView;

    /**
     * Parameter order must match the argument order in the subclass's super call. Several
     * parameters share a type, such as ivRoomBg and ivRoomOperate, so a swap would still compile
     * but would bind the wrong view.
     */
    protected FragmentSevenVideoRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoomBanner banner, ApplyMicroView applyMicroView, VideoBottomView bottomView, CharmRankView charmRankView,
        FirstChargeView firstChargeView, GiftComboBannerView giftComboBannerView, GiftView giftView,
        AppCompatTextView goldIncomeRankScrollNumericTextView, InputMsgView inputMsgView, ImageView ivRoomBg,
        ImageView ivRoomOperate, SevenVideoViewGroup microContainer, GiftMsgView msgContainer,
        LinearLayoutCompat rightBottomColumnContainer, RoomEffectCommonView roomEffectCommonView,
        RoomMusicView roomMusicView, RoomOnlineView roomOnlineView, TextView roomTitle, RelativeLayout rootContainer,
        RedPackageView rpView, TextMsgFloatingView tfvView, AsyncViewStub vsMessageChannelView, View whiteArrowView) {
        // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.applyMicroView = applyMicroView;
        this.bottomView = bottomView;
        this.charmRankView = charmRankView;
        this.firstChargeView = firstChargeView;
        this.giftComboBannerView = giftComboBannerView;
        this.giftView = giftView;
        this.goldIncomeRankScrollNumericTextView = goldIncomeRankScrollNumericTextView;
        this.inputMsgView = inputMsgView;
        this.ivRoomBg = ivRoomBg;
        this.ivRoomOperate = ivRoomOperate;
        this.microContainer = microContainer;
        this.msgContainer = msgContainer;
        this.rightBottomColumnContainer = rightBottomColumnContainer;
        this.roomEffectCommonView = roomEffectCommonView;
        this.roomMusicView = roomMusicView;
        this.roomOnlineView = roomOnlineView;
        this.roomTitle = roomTitle;
        this.rootContainer = rootContainer;
        this.rpView = rpView;
        this.tfvView = tfvView;
        this.vsMessageChannelView = vsMessageChannelView;
        this.whiteArrowView = whiteArrowView;
    }

    /**
     * Uses the default component and, through the two-argument overload, inflates with no parent
     * and attachToRoot false, so the caller must add the returned root view itself.
     */
    public static FragmentSevenVideoRoomDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout parameters.
     */
    public static FragmentSevenVideoRoomDetailBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSevenVideoRoomDetailBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the layout id resolves to a binding of this type; if it does not, a
        // ClassCastException is thrown here.
        return (FragmentSevenVideoRoomDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seven_video_room_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentSevenVideoRoomDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSevenVideoRoomDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seven_video_room_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentSevenVideoRoomDetailBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSevenVideoRoomDetailBinding bind(View view, Object component) {
        // Passes the layout id so ViewDataBinding can choose the binding class that matches the
        // given view.
        return (FragmentSevenVideoRoomDetailBinding)bind(component, view, R.layout.fragment_seven_video_room_detail);
    }
}
