/*
 * Routes a layout id and its inflated view, or array of views, to the matching binding class,
 * which it loads by name and builds by reflection. Both getDataBinder overloads read the first
 * view's tag, reject a null tag, and switch on the layout id: a known id whose tag equals the
 * expected string goes to create, a known id with any other tag throws IllegalArgumentException,
 * and an unknown id returns null. getLayoutId goes the other way, from tag string to layout id
 * through a static map, and convertBrIdToString names variable ids from a second table. The class
 * has no instance fields; both tables are filled once, in static blocks of nested classes.
 */
package com.pelridor.erban;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.pelridor.erban.databinding.*;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Maps the app's data-binding layouts to their binding classes. A layout's root view carries the
 * tag "layout/&lt;name&gt;_0" (for a merge layout, its first view does); the tag is checked before
 * the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Makes a layout's binding through its class, found by name among the classes of the build. */
    private static ViewDataBinding create(String className, DataBindingComponent component, Object root) {
        // Class.forName both loads and initializes the named class, so its static blocks, such as
        // the id tables that binding classes fill, run on the first lookup of each name. A name
        // with no class behind it raises ClassNotFoundException, which the catch below turns into
        // IllegalStateException.
        try {
            // getDeclaredConstructors returns public and non-public constructors in no set order,
            // and the loop takes the first one that fits. For ActivitySettingBindingImpl that is
            // the public (DataBindingComponent, View) constructor; the private one with an extra
            // Object[] parameter is ruled out by the length test.
            for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                // Only the second parameter is matched, against the runtime class of root: a View
                // from the single-view overload fits a View parameter, while the View[] from the
                // array overload fits only a parameter that accepts an array. The first
                // parameter's type is not tested; component is handed over unchanged, null
                // included.
                if (parameters.length == 2 && parameters[1].isInstance(root)) {
                    // Needed when the matching constructor is not public; without it newInstance
                    // would throw IllegalAccessException.
                    constructor.setAccessible(true);
                    // Any exception thrown inside the binding's own constructor, for example a
                    // ClassCastException when a view under some id has an unexpected type, arrives
                    // wrapped in InvocationTargetException and leaves through the catch below with
                    // that wrapper as its cause.
                    return (ViewDataBinding) constructor.newInstance(component, root);
                }
            }
        } catch (ReflectiveOperationException e) {
            // The cause is kept, so the stack trace shows whether the class could not be found,
            // could not be instantiated or failed inside its own constructor.
            throw new IllegalStateException("The binding " + className + " can't be made", e);
        }
        // Reached when the class loads but none of its constructors has exactly two parameters
        // with a second that accepts root, for example a view array given to a class whose only
        // two-parameter constructor takes a single View.
        throw new IllegalStateException("The binding " + className + " takes no such root");
    }

    /**
     * Entry point for a layout inflated with a single root: the layout id selects the case, and
     * the root's tag confirms that the view really came from that layout before a binding is built
     * around it. A null result means the id has no case in this switch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The check runs before the switch, so a null tag throws even for a layout id that has no
        // case here and would otherwise get null back.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case has the same shape: compare the expected tag, then either create the binding
        // or throw. The literal is on the left of equals, so a tag that is not a String simply
        // fails the test instead of causing a ClassCastException.
        switch (layoutId) {
            // Worked case: a root inflated from activity_about carries the tag
            // layout/activity_about_0, equals succeeds and create loads ActivityAboutBindingImpl
            // by its full name. Had that root been passed with R.layout.activity_account_bill,
            // control would land in the next case and throw there, quoting layout/activity_about_0
            // as the tag received.
            case R.layout.activity_about:
                if ("layout/activity_about_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityAboutBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            case R.layout.activity_account_bill:
                if ("layout/activity_account_bill_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityAccountBillBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_bill is invalid. Received: " + tag);
            // Java requires case labels to be compile-time constants, so every R.layout value used
            // here must be a constant int. Two labels with the same value in one switch would not
            // compile, which keeps exactly one branch for each layout id.
            case R.layout.activity_addinfo:
                if ("layout/activity_addinfo_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityAddinfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_addinfo is invalid. Received: " + tag);
            case R.layout.activity_binder_phone_input:
                if ("layout/activity_binder_phone_input_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityBinderPhoneInputBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_binder_phone_input is invalid. Received: " + tag);
            // The comparison is exact and case-sensitive, with no trimming:
            // layout/activity_binder_weixin_pay_0 matches, while a tag with a different ending or
            // without the layout/ prefix reaches the throw.
            case R.layout.activity_binder_weixin_pay:
                if ("layout/activity_binder_weixin_pay_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityBinderWeixinPayBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_binder_weixin_pay is invalid. Received: " + tag);
            // The route is the same whatever kind of view the layout is: only the layout id and
            // the root's tag pick the branch, and nothing about the code that inflated the view is
            // consulted.
            case R.layout.activity_coin_recommend_list_item:
                if ("layout/activity_coin_recommend_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityCoinRecommendListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_coin_recommend_list_item is invalid. Received: " + tag);
            case R.layout.activity_come_across_match:
                if ("layout/activity_come_across_match_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityComeAcrossMatchBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_come_across_match is invalid. Received: " + tag);
            case R.layout.activity_come_across_match_blind_date_item:
                if ("layout/activity_come_across_match_blind_date_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityComeAcrossMatchBlindDateItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_come_across_match_blind_date_item is invalid. Received: " + tag);
            case R.layout.activity_come_across_match_item:
                if ("layout/activity_come_across_match_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityComeAcrossMatchItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_come_across_match_item is invalid. Received: " + tag);
            case R.layout.activity_common_web_view:
                if ("layout/activity_common_web_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityCommonWebViewBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_web_view is invalid. Received: " + tag);
            case R.layout.activity_compose_view:
                if ("layout/activity_compose_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityComposeViewBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_compose_view is invalid. Received: " + tag);
            // create returns the object typed as ViewDataBinding, and nothing here checks it
            // against a binding type the caller expects; any narrower cast happens in the caller.
            case R.layout.activity_daily_task_item:
                if ("layout/activity_daily_task_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDailyTaskItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_daily_task_item is invalid. Received: " + tag);
            // Three exception types can come out of getDataBinder: RuntimeException for a null tag
            // before the switch, IllegalArgumentException from a case when the tag is wrong, and
            // IllegalStateException from create when the class cannot be loaded or built. The type
            // alone tells whether the view's tag or the binding class was the problem.
            case R.layout.activity_debug:
                if ("layout/activity_debug_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDebugBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
            case R.layout.activity_dress_up_friend_list:
                if ("layout/activity_dress_up_friend_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDressUpFriendListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dress_up_friend_list is invalid. Received: " + tag);
            // Each create call repeats Class.forName and the constructor scan; this class caches
            // nothing, so the reflective work is done on every bind, not only the first time a
            // layout is seen.
            case R.layout.activity_dress_up_mall_common:
                if ("layout/activity_dress_up_mall_common_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDressUpMallCommonBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dress_up_mall_common is invalid. Received: " + tag);
            // Trace: ActivityDressUpMallHomeBindingImpl has a public (DataBindingComponent, View)
            // constructor and a private one that adds an Object[]. The scan takes the public one,
            // which maps 4 slots and calls invalidateAll, so the binding comes back with a rebind
            // already requested.
            case R.layout.activity_dress_up_mall_home:
                if ("layout/activity_dress_up_mall_home_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDressUpMallHomeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dress_up_mall_home is invalid. Received: " + tag);
            case R.layout.activity_dynamic_detail:
                if ("layout/activity_dynamic_detail_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDynamicDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
            case R.layout.activity_dynamic_publish:
                if ("layout/activity_dynamic_publish_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDynamicPublishBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_publish is invalid. Received: " + tag);
            case R.layout.activity_dynamic_topic_detail:
                if ("layout/activity_dynamic_topic_detail_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityDynamicTopicDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_topic_detail is invalid. Received: " + tag);
            // Every call builds a new binding. The Impl constructors shown clear the tag of the
            // view in slot 0, which mapBindings fills with the root, so a second call over the
            // same root stops at the null-tag check instead of building a second binding.
            case R.layout.activity_exchange_gold:
                if ("layout/activity_exchange_gold_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityExchangeGoldBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exchange_gold is invalid. Received: " + tag);
            case R.layout.activity_feedback:
                if ("layout/activity_feedback_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityFeedbackBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            case R.layout.activity_forget_psw:
                if ("layout/activity_forget_psw_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityForgetPswBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
            case R.layout.activity_friend_list:
                if ("layout/activity_friend_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityFriendListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_friend_list is invalid. Received: " + tag);
            // The class named here has no Impl ending, unlike most cases; create loads it exactly
            // as written and, as everywhere, needs a declared two-parameter constructor whose
            // second parameter accepts the view.
            case R.layout.activity_home_list:
                if ("layout/activity_home_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityHomeListBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_list is invalid. Received: " + tag);
            case R.layout.activity_medal_edit:
                if ("layout/activity_medal_edit_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityMedalEditBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_medal_edit is invalid. Received: " + tag);
            // The component argument is forwarded unchanged to the binding's constructor; this
            // class never reads it, and a null value passes through as null.
            case R.layout.activity_medal_user:
                if ("layout/activity_medal_user_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityMedalUserBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_medal_user is invalid. Received: " + tag);
            case R.layout.activity_message_not_disturb:
                if ("layout/activity_message_not_disturb_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityMessageNotDisturbBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_not_disturb is invalid. Received: " + tag);
            // A tag set for some other purpose, such as an Integer or a holder object, fails the
            // equals test and reaches the throw; string concatenation puts that object's toString
            // into the message.
            case R.layout.activity_micro_seat_style:
                if ("layout/activity_micro_seat_style_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityMicroSeatStyleBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_micro_seat_style is invalid. Received: " + tag);
            case R.layout.activity_modify_info:
                if ("layout/activity_modify_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityModifyInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
            case R.layout.activity_my_certification:
                if ("layout/activity_my_certification_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityMyCertificationBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_certification is invalid. Received: " + tag);
            case R.layout.activity_notify_msg:
                if ("layout/activity_notify_msg_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityNotifyMsgBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notify_msg is invalid. Received: " + tag);
            // Keep this literal and the BY_TAG key for R.layout.activity_personal_label identical:
            // getLayoutId maps the tag to the id and this case maps the id back to the tag, so the
            // two tables must agree for a round trip to work.
            case R.layout.activity_personal_label:
                if ("layout/activity_personal_label_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityPersonalLabelBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_label is invalid. Received: " + tag);
            case R.layout.activity_recommend_blind_list_item:
                if ("layout/activity_recommend_blind_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRecommendBlindListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recommend_blind_list_item is invalid. Received: " + tag);
            case R.layout.activity_recommend_list_item:
                if ("layout/activity_recommend_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRecommendListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recommend_list_item is invalid. Received: " + tag);
            // activity_red_package_list_item and activity_red_package_list_item_header are
            // separate ids with separate tags; a header root passed under this id fails equals,
            // and the message shows the header tag it actually carried.
            case R.layout.activity_red_package_list_item:
                if ("layout/activity_red_package_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRedPackageListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_red_package_list_item is invalid. Received: " + tag);
            case R.layout.activity_red_package_list_item_header:
                if ("layout/activity_red_package_list_item_header_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRedPackageListItemHeaderBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_red_package_list_item_header is invalid. Received: " + tag);
            case R.layout.activity_register:
                if ("layout/activity_register_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRegisterBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            case R.layout.activity_register_info_fill_out:
                if ("layout/activity_register_info_fill_out_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRegisterInfoFillOutBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_info_fill_out is invalid. Received: " + tag);
            case R.layout.activity_register_user_avatar:
                if ("layout/activity_register_user_avatar_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRegisterUserAvatarBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_user_avatar is invalid. Received: " + tag);
            // Another class name without the Impl ending; create handles it like any other, so
            // this class must itself declare a two-parameter constructor taking the component and
            // a View.
            case R.layout.activity_room_micro_exception:
                if ("layout/activity_room_micro_exception_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityRoomMicroExceptionBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_micro_exception is invalid. Received: " + tag);
            // Trace: loading ActivitySettingBindingImpl runs its static block, which registers
            // fifteen view ids. The scan picks its public (DataBindingComponent, View)
            // constructor, which maps 16 slots and sets the click listener on eleven views on its
            // first pass; a listener supplied later through setVariable uses id 1, the id that
            // BrIds names click.
            case R.layout.activity_setting:
                if ("layout/activity_setting_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivitySettingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case R.layout.activity_show_photo:
                if ("layout/activity_show_photo_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityShowPhotoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_photo is invalid. Received: " + tag);
            // getTag is the only thing read from the view before create; its type and children are
            // not inspected, so a correctly tagged root of an unexpected type passes here and
            // fails only inside the binding constructor's casts.
            case R.layout.activity_splash:
                if ("layout/activity_splash_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivitySplashBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case R.layout.activity_stage_attention:
                if ("layout/activity_stage_attention_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityStageAttentionBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stage_attention is invalid. Received: " + tag);
            case R.layout.activity_stranger_list:
                if ("layout/activity_stranger_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityStrangerListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stranger_list is invalid. Received: " + tag);
            case R.layout.activity_system_notice:
                if ("layout/activity_system_notice_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivitySystemNoticeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_notice is invalid. Received: " + tag);
            // activity_tenapay_bind_account here and fragment_tenapay_bind_account further down
            // are distinct ids with distinct tags and classes; a root of one passed with the
            // other's id throws and is never routed across.
            case R.layout.activity_tenapay_bind_account:
                if ("layout/activity_tenapay_bind_account_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityTenapayBindAccountBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tenapay_bind_account is invalid. Received: " + tag);
            case R.layout.activity_thumb_list:
                if ("layout/activity_thumb_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityThumbListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_thumb_list is invalid. Received: " + tag);
            case R.layout.activity_user_guard_guardian:
                if ("layout/activity_user_guard_guardian_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityUserGuardGuardianBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_guard_guardian is invalid. Received: " + tag);
            case R.layout.activity_user_guard_item:
                if ("layout/activity_user_guard_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityUserGuardItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_guard_item is invalid. Received: " + tag);
            // This case comes before activity_user_info although BY_TAG lists them the other way
            // round; a switch on an int jumps by value, so case order never changes which branch
            // runs. Trace: a root tagged layout/activity_user_info_modify_0 yields
            // ActivityUserInfoModifyBindingImpl, which maps 13 slots and takes no variables, so
            // setVariable on it always returns false.
            case R.layout.activity_user_info_modify:
                if ("layout/activity_user_info_modify_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityUserInfoModifyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info_modify is invalid. Received: " + tag);
            case R.layout.activity_user_info:
                if ("layout/activity_user_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityUserInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
            // The digit is part of the name, so the expected tag is layout/activity_withdraw2_0;
            // the digit and the trailing _0 must both be present for the match.
            case R.layout.activity_withdraw2:
                if ("layout/activity_withdraw2_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityWithdraw2BindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw2 is invalid. Received: " + tag);
            case R.layout.activity_withdraw_bills:
                if ("layout/activity_withdraw_bills_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ActivityWithdrawBillsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw_bills is invalid. Received: " + tag);
            case R.layout.balloon_tenapay_list_panel:
                if ("layout/balloon_tenapay_list_panel_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.BalloonTenapayListPanelBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for balloon_tenapay_list_panel is invalid. Received: " + tag);
            // Each message names the layout this case expected, then the tag received, so a text
            // such as The tag for banner_page_item is invalid. Received: layout/cell_common_0
            // shows which layout the view was actually inflated from.
            case R.layout.banner_page_item:
                if ("layout/banner_page_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.BannerPageItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for banner_page_item is invalid. Received: " + tag);
            case R.layout.cell_common:
                if ("layout/cell_common_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.CellCommonBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for cell_common is invalid. Received: " + tag);
            case R.layout.cell_explore_top_banner:
                if ("layout/cell_explore_top_banner_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.CellExploreTopBannerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for cell_explore_top_banner is invalid. Received: " + tag);
            case R.layout.cell_hot_top_banner:
                if ("layout/cell_hot_top_banner_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.CellHotTopBannerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for cell_hot_top_banner is invalid. Received: " + tag);
            // Binding classes are named with their full package, com.pelridor.erban.databinding,
            // which differs from this mapper's own package; the string alone decides what
            // Class.forName loads.
            case R.layout.common_epoxy_recycler_view:
                if ("layout/common_epoxy_recycler_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.CommonEpoxyRecyclerViewBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for common_epoxy_recycler_view is invalid. Received: " + tag);
            case R.layout.dialog_activity_list:
                if ("layout/dialog_activity_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogActivityListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_activity_list is invalid. Received: " + tag);
            // dialog_app_share and dialog_app_share_image differ only in their ending; exact
            // equals keeps them apart, so a root tagged layout/dialog_app_share_image_0 passed
            // with this id is rejected rather than bound to the wrong class.
            case R.layout.dialog_app_share:
                if ("layout/dialog_app_share_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAppShareBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_share is invalid. Received: " + tag);
            case R.layout.dialog_app_share_image:
                if ("layout/dialog_app_share_image_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAppShareImageBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_share_image is invalid. Received: " + tag);
            case R.layout.dialog_app_update_tips:
                if ("layout/dialog_app_update_tips_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAppUpdateTipsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_update_tips is invalid. Received: " + tag);
            case R.layout.dialog_audience_av_link_apply:
                if ("layout/dialog_audience_av_link_apply_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudienceAvLinkApplyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audience_av_link_apply is invalid. Received: " + tag);
            case R.layout.dialog_audience_av_link_operate:
                if ("layout/dialog_audience_av_link_operate_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudienceAvLinkOperateBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audience_av_link_operate is invalid. Received: " + tag);
            case R.layout.dialog_audio_charm_list:
                if ("layout/dialog_audio_charm_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudioCharmListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_charm_list is invalid. Received: " + tag);
            case R.layout.dialog_audio_charm_list_item:
                if ("layout/dialog_audio_charm_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudioCharmListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_charm_list_item is invalid. Received: " + tag);
            case R.layout.dialog_audio_room_function:
                if ("layout/dialog_audio_room_function_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudioRoomFunctionBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_room_function is invalid. Received: " + tag);
            // Class names follow the layout name in camel case with BindingImpl appended, so
            // dialog_audio_room_pk_options gives DialogAudioRoomPkOptionsBindingImpl; each name is
            // written out in full, and nothing derives it at run time.
            case R.layout.dialog_audio_room_pk_options:
                if ("layout/dialog_audio_room_pk_options_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudioRoomPkOptionsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_room_pk_options is invalid. Received: " + tag);
            case R.layout.dialog_audio_room_pk_record:
                if ("layout/dialog_audio_room_pk_record_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudioRoomPkRecordBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_room_pk_record is invalid. Received: " + tag);
            case R.layout.dialog_audio_up_mic:
                if ("layout/dialog_audio_up_mic_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudioUpMicBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_up_mic is invalid. Received: " + tag);
            case R.layout.dialog_audio_up_mic_list:
                if ("layout/dialog_audio_up_mic_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogAudioUpMicListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_up_mic_list is invalid. Received: " + tag);
            // Every case ends in return or throw, so none falls through to the next. A new case
            // must end the same way, or a matching tag would run on into the following case's
            // check and throw there.
            case R.layout.dialog_banned_reason_filling:
                if ("layout/dialog_banned_reason_filling_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogBannedReasonFillingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_banned_reason_filling is invalid. Received: " + tag);
            case R.layout.dialog_bottom_gift:
                if ("layout/dialog_bottom_gift_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogBottomGiftBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottom_gift is invalid. Received: " + tag);
            case R.layout.dialog_bottom_personal_label:
                if ("layout/dialog_bottom_personal_label_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogBottomPersonalLabelBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottom_personal_label is invalid. Received: " + tag);
            case R.layout.dialog_challenge_connect:
                if ("layout/dialog_challenge_connect_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogChallengeConnectBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_challenge_connect is invalid. Received: " + tag);
            case R.layout.dialog_challenge_connect_be_invited:
                if ("layout/dialog_challenge_connect_be_invited_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogChallengeConnectBeInvitedBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_challenge_connect_be_invited is invalid. Received: " + tag);
            case R.layout.dialog_challenge_list:
                if ("layout/dialog_challenge_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogChallengeListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_challenge_list is invalid. Received: " + tag);
            case R.layout.dialog_choose_up_mic_method:
                if ("layout/dialog_choose_up_mic_method_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogChooseUpMicMethodBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_up_mic_method is invalid. Received: " + tag);
            case R.layout.dialog_city_wheel:
                if ("layout/dialog_city_wheel_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogCityWheelBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_city_wheel is invalid. Received: " + tag);
            case R.layout.dialog_coin_rule:
                if ("layout/dialog_coin_rule_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogCoinRuleBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_coin_rule is invalid. Received: " + tag);
            case R.layout.dialog_common_web:
                if ("layout/dialog_common_web_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogCommonWebBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_web is invalid. Received: " + tag);
            case R.layout.dialog_country_more:
                if ("layout/dialog_country_more_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogCountryMoreBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_country_more is invalid. Received: " + tag);
            case R.layout.dialog_cp_declaration_edit:
                if ("layout/dialog_cp_declaration_edit_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogCpDeclarationEditBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cp_declaration_edit is invalid. Received: " + tag);
            case R.layout.dialog_lami_share:
                if ("layout/dialog_lami_share_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogLamiShareBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lami_share is invalid. Received: " + tag);
            case R.layout.dialog_lian_mai_data:
                if ("layout/dialog_lian_mai_data_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogLianMaiDataBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lian_mai_data is invalid. Received: " + tag);
            // If this branch throws, no binding object exists yet and the view has not been
            // touched beyond reading its tag; create is called only after the tag has matched.
            case R.layout.dialog_login_module_progress:
                if ("layout/dialog_login_module_progress_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogLoginModuleProgressBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_login_module_progress is invalid. Received: " + tag);
            case R.layout.dialog_lucky_gift_des:
                if ("layout/dialog_lucky_gift_des_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogLuckyGiftDesBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lucky_gift_des is invalid. Received: " + tag);
            case R.layout.dialog_medal_info:
                if ("layout/dialog_medal_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogMedalInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_medal_info is invalid. Received: " + tag);
            case R.layout.dialog_message_tips:
                if ("layout/dialog_message_tips_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogMessageTipsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_message_tips is invalid. Received: " + tag);
            case R.layout.dialog_multiple_wheel:
                if ("layout/dialog_multiple_wheel_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogMultipleWheelBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_multiple_wheel is invalid. Received: " + tag);
            case R.layout.dialog_new_gift:
                if ("layout/dialog_new_gift_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogNewGiftBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_new_gift is invalid. Received: " + tag);
            case R.layout.dialog_new_user_gift_item:
                if ("layout/dialog_new_user_gift_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogNewUserGiftItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_new_user_gift_item is invalid. Received: " + tag);
            case R.layout.dialog_new_user_gift_pack:
                if ("layout/dialog_new_user_gift_pack_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogNewUserGiftPackBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_new_user_gift_pack is invalid. Received: " + tag);
            case R.layout.dialog_pk_common_notice:
                if ("layout/dialog_pk_common_notice_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogPkCommonNoticeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pk_common_notice is invalid. Received: " + tag);
            case R.layout.dialog_pk_contribution_rank:
                if ("layout/dialog_pk_contribution_rank_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogPkContributionRankBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pk_contribution_rank is invalid. Received: " + tag);
            case R.layout.dialog_pk_end_mvp_result:
                if ("layout/dialog_pk_end_mvp_result_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogPkEndMvpResultBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pk_end_mvp_result is invalid. Received: " + tag);
            case R.layout.dialog_pk_instruction:
                if ("layout/dialog_pk_instruction_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogPkInstructionBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pk_instruction is invalid. Received: " + tag);
            case R.layout.dialog_room_invite:
                if ("layout/dialog_room_invite_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogRoomInviteBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_room_invite is invalid. Received: " + tag);
            // Seven dialog_sheet_bottom layouts follow, each mapped to its own class; they share
            // no code, so changing one case leaves the others untouched.
            case R.layout.dialog_sheet_bottom_filter_optional:
                if ("layout/dialog_sheet_bottom_filter_optional_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSheetBottomFilterOptionalBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sheet_bottom_filter_optional is invalid. Received: " + tag);
            case R.layout.dialog_sheet_bottom_game_panel:
                if ("layout/dialog_sheet_bottom_game_panel_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSheetBottomGamePanelBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sheet_bottom_game_panel is invalid. Received: " + tag);
            case R.layout.dialog_sheet_bottom_introduce:
                if ("layout/dialog_sheet_bottom_introduce_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSheetBottomIntroduceBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sheet_bottom_introduce is invalid. Received: " + tag);
            case R.layout.dialog_sheet_bottom_lock_room:
                if ("layout/dialog_sheet_bottom_lock_room_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSheetBottomLockRoomBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sheet_bottom_lock_room is invalid. Received: " + tag);
            case R.layout.dialog_sheet_bottom_personality_tags_of_user:
                if ("layout/dialog_sheet_bottom_personality_tags_of_user_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSheetBottomPersonalityTagsOfUserBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sheet_bottom_personality_tags_of_user is invalid. Received: " + tag);
            case R.layout.dialog_sheet_bottom_receiver_gifts_list:
                if ("layout/dialog_sheet_bottom_receiver_gifts_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSheetBottomReceiverGiftsListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sheet_bottom_receiver_gifts_list is invalid. Received: " + tag);
            case R.layout.dialog_sheet_bottom_top_receiver_list:
                if ("layout/dialog_sheet_bottom_top_receiver_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSheetBottomTopReceiverListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sheet_bottom_top_receiver_list is invalid. Received: " + tag);
            case R.layout.dialog_sound_effects:
                if ("layout/dialog_sound_effects_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSoundEffectsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sound_effects is invalid. Received: " + tag);
            // dialog_special_medal_info ends with the same text as dialog_medal_info but starts
            // differently; equals covers the whole string, so a shared ending counts for nothing.
            case R.layout.dialog_special_medal_info:
                if ("layout/dialog_special_medal_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogSpecialMedalInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_special_medal_info is invalid. Received: " + tag);
            case R.layout.dialog_styled:
                if ("layout/dialog_styled_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogStyledBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_styled is invalid. Received: " + tag);
            case R.layout.dialog_turntable_win:
                if ("layout/dialog_turntable_win_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogTurntableWinBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_turntable_win is invalid. Received: " + tag);
            case R.layout.dialog_up_micro_list:
                if ("layout/dialog_up_micro_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogUpMicroListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_up_micro_list is invalid. Received: " + tag);
            case R.layout.dialog_up_micro_list_item:
                if ("layout/dialog_up_micro_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogUpMicroListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_up_micro_list_item is invalid. Received: " + tag);
            case R.layout.dialog_user_medal_wear:
                if ("layout/dialog_user_medal_wear_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogUserMedalWearBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_medal_wear is invalid. Received: " + tag);
            case R.layout.dialog_verified_withdraw:
                if ("layout/dialog_verified_withdraw_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogVerifiedWithdrawBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verified_withdraw is invalid. Received: " + tag);
            case R.layout.dialog_video_room_function:
                if ("layout/dialog_video_room_function_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogVideoRoomFunctionBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_room_function is invalid. Received: " + tag);
            case R.layout.dialog_video_room_user_info:
                if ("layout/dialog_video_room_user_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogVideoRoomUserInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_room_user_info is invalid. Received: " + tag);
            case R.layout.dialog_voice_seek:
                if ("layout/dialog_voice_seek_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogVoiceSeekBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_voice_seek is invalid. Received: " + tag);
            case R.layout.dialog_withdraw_detail:
                if ("layout/dialog_withdraw_detail_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DialogWithdrawDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_withdraw_detail is invalid. Received: " + tag);
            case R.layout.dynamic_detail_count_item:
                if ("layout/dynamic_detail_count_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.DynamicDetailCountItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_detail_count_item is invalid. Received: " + tag);
            case R.layout.floating_view:
                if ("layout/floating_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FloatingViewBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for floating_view is invalid. Received: " + tag);
            // fragment_account_bill and activity_account_bill each have their own case;
            // FragmentAccountBillBindingImpl and ActivityAccountBillBindingImpl are looked up
            // separately and never substitute for each other.
            case R.layout.fragment_account_bill:
                if ("layout/fragment_account_bill_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentAccountBillBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_bill is invalid. Received: " + tag);
            case R.layout.fragment_all_online_user_list:
                if ("layout/fragment_all_online_user_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentAllOnlineUserListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_online_user_list is invalid. Received: " + tag);
            case R.layout.fragment_attention_list_item:
                if ("layout/fragment_attention_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentAttentionListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_attention_list_item is invalid. Received: " + tag);
            case R.layout.fragment_audio_room_detail:
                if ("layout/fragment_audio_room_detail_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentAudioRoomDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_room_detail is invalid. Received: " + tag);
            case R.layout.fragment_audio_room_detail_online_list_item:
                if ("layout/fragment_audio_room_detail_online_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentAudioRoomDetailOnlineListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_room_detail_online_list_item is invalid. Received: " + tag);
            case R.layout.fragment_blind_date_record_list_item:
                if ("layout/fragment_blind_date_record_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentBlindDateRecordListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_blind_date_record_list_item is invalid. Received: " + tag);
            case R.layout.fragment_broadcast_gift_rank:
                if ("layout/fragment_broadcast_gift_rank_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentBroadcastGiftRankBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_broadcast_gift_rank is invalid. Received: " + tag);
            case R.layout.fragment_broadcast_room_detail:
                if ("layout/fragment_broadcast_room_detail_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentBroadcastRoomDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_broadcast_room_detail is invalid. Received: " + tag);
            // A root with no tag at all never reaches this throw; it is stopped before the switch
            // with the message view must have a tag. Only a non-null tag other than
            // layout/fragment_charge_0 ends here.
            case R.layout.fragment_charge:
                if ("layout/fragment_charge_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentChargeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_charge is invalid. Received: " + tag);
            case R.layout.fragment_come_across:
                if ("layout/fragment_come_across_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentComeAcrossBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_come_across is invalid. Received: " + tag);
            case R.layout.fragment_counter_across_blind_list_item:
                if ("layout/fragment_counter_across_blind_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentCounterAcrossBlindListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_counter_across_blind_list_item is invalid. Received: " + tag);
            case R.layout.fragment_counter_across_list_item:
                if ("layout/fragment_counter_across_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentCounterAcrossListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_counter_across_list_item is invalid. Received: " + tag);
            case R.layout.fragment_counter_across_list_item_across:
                if ("layout/fragment_counter_across_list_item_across_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentCounterAcrossListItemAcrossBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_counter_across_list_item_across is invalid. Received: " + tag);
            case R.layout.fragment_country_room_list:
                if ("layout/fragment_country_room_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentCountryRoomListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_country_room_list is invalid. Received: " + tag);
            case R.layout.fragment_debug:
                if ("layout/fragment_debug_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentDebugBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
            case R.layout.fragment_dynamic_list_topic_item:
                if ("layout/fragment_dynamic_list_topic_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentDynamicListTopicItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dynamic_list_topic_item is invalid. Received: " + tag);
            case R.layout.fragment_explore:
                if ("layout/fragment_explore_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentExploreBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
            case R.layout.fragment_game_ranking:
                if ("layout/fragment_game_ranking_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentGameRankingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_ranking is invalid. Received: " + tag);
            case R.layout.fragment_gift_list:
                if ("layout/fragment_gift_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentGiftListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
            case R.layout.fragment_group_list_item:
                if ("layout/fragment_group_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentGroupListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_list_item is invalid. Received: " + tag);
            case R.layout.fragment_group_list_item_classification:
                if ("layout/fragment_group_list_item_classification_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentGroupListItemClassificationBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_list_item_classification is invalid. Received: " + tag);
            case R.layout.fragment_mine:
                if ("layout/fragment_mine_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentMineBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            case R.layout.fragment_msg:
                if ("layout/fragment_msg_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentMsgBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
            case R.layout.fragment_network_error:
                if ("layout/fragment_network_error_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentNetworkErrorBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network_error is invalid. Received: " + tag);
            case R.layout.fragment_new_rooms:
                if ("layout/fragment_new_rooms_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentNewRoomsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_rooms is invalid. Received: " + tag);
            case R.layout.fragment_no_data:
                if ("layout/fragment_no_data_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentNoDataBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_data is invalid. Received: " + tag);
            case R.layout.fragment_open_room_option:
                if ("layout/fragment_open_room_option_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentOpenRoomOptionBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_open_room_option is invalid. Received: " + tag);
            case R.layout.fragment_open_room_visitor:
                if ("layout/fragment_open_room_visitor_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentOpenRoomVisitorBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_open_room_visitor is invalid. Received: " + tag);
            case R.layout.fragment_private_chat:
                if ("layout/fragment_private_chat_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentPrivateChatBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_private_chat is invalid. Received: " + tag);
            case R.layout.fragment_ranking_list:
                if ("layout/fragment_ranking_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentRankingListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
            // fragment_ranking_type and the next case, fragment_rankring_type, are two separate
            // layouts with their own tags and classes, FragmentRankingTypeBindingImpl and
            // FragmentRankringTypeBindingImpl; a root tagged for one and passed with the other's
            // id throws.
            case R.layout.fragment_ranking_type:
                if ("layout/fragment_ranking_type_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentRankingTypeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranking_type is invalid. Received: " + tag);
            case R.layout.fragment_rankring_type:
                if ("layout/fragment_rankring_type_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentRankringTypeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rankring_type is invalid. Received: " + tag);
            case R.layout.fragment_seven_video_room_detail:
                if ("layout/fragment_seven_video_room_detail_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentSevenVideoRoomDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_seven_video_room_detail is invalid. Received: " + tag);
            case R.layout.fragment_tenapay_bind_account:
                if ("layout/fragment_tenapay_bind_account_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentTenapayBindAccountBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tenapay_bind_account is invalid. Received: " + tag);
            case R.layout.fragment_thumb_list_item:
                if ("layout/fragment_thumb_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentThumbListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_thumb_list_item is invalid. Received: " + tag);
            case R.layout.fragment_triple_video_room_detail:
                if ("layout/fragment_triple_video_room_detail_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentTripleVideoRoomDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_triple_video_room_detail is invalid. Received: " + tag);
            case R.layout.fragment_user_apply_item:
                if ("layout/fragment_user_apply_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentUserApplyItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_apply_item is invalid. Received: " + tag);
            case R.layout.fragment_user_dress_up:
                if ("layout/fragment_user_dress_up_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentUserDressUpBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_dress_up is invalid. Received: " + tag);
            case R.layout.fragment_user_info:
                if ("layout/fragment_user_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentUserInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
            case R.layout.fragment_with_draw:
                if ("layout/fragment_with_draw_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentWithDrawBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_with_draw is invalid. Received: " + tag);
            case R.layout.fragment_world_red_package_distribute:
                if ("layout/fragment_world_red_package_distribute_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.FragmentWorldRedPackageDistributeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_world_red_package_distribute is invalid. Received: " + tag);
            case R.layout.getui_notification:
                if ("layout/getui_notification_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.GetuiNotificationBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for getui_notification is invalid. Received: " + tag);
            case R.layout.header_ranking_view:
                if ("layout/header_ranking_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.HeaderRankingViewBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for header_ranking_view is invalid. Received: " + tag);
            case R.layout.item_audio_room_pk_record:
                if ("layout/item_audio_room_pk_record_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemAudioRoomPkRecordBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_audio_room_pk_record is invalid. Received: " + tag);
            case R.layout.item_av_link_function:
                if ("layout/item_av_link_function_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemAvLinkFunctionBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_av_link_function is invalid. Received: " + tag);
            case R.layout.item_av_link_user_apply_list:
                if ("layout/item_av_link_user_apply_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemAvLinkUserApplyListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_av_link_user_apply_list is invalid. Received: " + tag);
            case R.layout.item_av_linking:
                if ("layout/item_av_linking_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemAvLinkingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_av_linking is invalid. Received: " + tag);
            case R.layout.item_black_list:
                if ("layout/item_black_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemBlackListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
            case R.layout.item_come_across_avatar_item:
                if ("layout/item_come_across_avatar_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemComeAcrossAvatarItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_come_across_avatar_item is invalid. Received: " + tag);
            case R.layout.item_country_round_tag:
                if ("layout/item_country_round_tag_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemCountryRoundTagBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_country_round_tag is invalid. Received: " + tag);
            case R.layout.item_cp_list:
                if ("layout/item_cp_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemCpListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_cp_list is invalid. Received: " + tag);
            case R.layout.item_daily_check_in_list:
                if ("layout/item_daily_check_in_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemDailyCheckInListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_check_in_list is invalid. Received: " + tag);
            case R.layout.item_dress_purchase_meal:
                if ("layout/item_dress_purchase_meal_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemDressPurchaseMealBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_dress_purchase_meal is invalid. Received: " + tag);
            case R.layout.item_dress_up_mall_home_banner:
                if ("layout/item_dress_up_mall_home_banner_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemDressUpMallHomeBannerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_dress_up_mall_home_banner is invalid. Received: " + tag);
            case R.layout.item_dress_up_mall_home_column:
                if ("layout/item_dress_up_mall_home_column_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemDressUpMallHomeColumnBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_dress_up_mall_home_column is invalid. Received: " + tag);
            case R.layout.item_dress_up_mall_nothing:
                if ("layout/item_dress_up_mall_nothing_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemDressUpMallNothingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_dress_up_mall_nothing is invalid. Received: " + tag);
            case R.layout.item_dress_up_mall_products:
                if ("layout/item_dress_up_mall_products_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemDressUpMallProductsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_dress_up_mall_products is invalid. Received: " + tag);
            case R.layout.item_dress_up_mall_second_column:
                if ("layout/item_dress_up_mall_second_column_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemDressUpMallSecondColumnBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_dress_up_mall_second_column is invalid. Received: " + tag);
            case R.layout.item_explore_head:
                if ("layout/item_explore_head_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemExploreHeadBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_explore_head is invalid. Received: " + tag);
            case R.layout.item_explore_room:
                if ("layout/item_explore_room_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemExploreRoomBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_explore_room is invalid. Received: " + tag);
            case R.layout.item_game_rank:
                if ("layout/item_game_rank_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemGameRankBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_game_rank is invalid. Received: " + tag);
            case R.layout.item_group:
                if ("layout/item_group_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemGroupBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
            case R.layout.item_home_room_avatar:
                if ("layout/item_home_room_avatar_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemHomeRoomAvatarBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_room_avatar is invalid. Received: " + tag);
            case R.layout.item_online_users_vip_ride_body:
                if ("layout/item_online_users_vip_ride_body_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemOnlineUsersVipRideBodyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_online_users_vip_ride_body is invalid. Received: " + tag);
            case R.layout.item_online_users_vip_ride_head:
                if ("layout/item_online_users_vip_ride_head_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemOnlineUsersVipRideHeadBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_online_users_vip_ride_head is invalid. Received: " + tag);
            case R.layout.item_online_users_vip_ride_info:
                if ("layout/item_online_users_vip_ride_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemOnlineUsersVipRideInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_online_users_vip_ride_info is invalid. Received: " + tag);
            case R.layout.item_pk_battle_item:
                if ("layout/item_pk_battle_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemPkBattleItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_pk_battle_item is invalid. Received: " + tag);
            case R.layout.item_pk_camp_supporters:
                if ("layout/item_pk_camp_supporters_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemPkCampSupportersBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_pk_camp_supporters is invalid. Received: " + tag);
            case R.layout.item_room_bg:
                if ("layout/item_room_bg_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRoomBgBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_bg is invalid. Received: " + tag);
            // As in the activity_home_list and activity_room_micro_exception cases, the class
            // named here lacks the Impl ending and is loaded by that exact name.
            case R.layout.item_room_chat_user:
                if ("layout/item_room_chat_user_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRoomChatUserBinding", component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_chat_user is invalid. Received: " + tag);
            case R.layout.item_room_function_column:
                if ("layout/item_room_function_column_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRoomFunctionColumnBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_function_column is invalid. Received: " + tag);
            case R.layout.item_room_guard_avatar:
                if ("layout/item_room_guard_avatar_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRoomGuardAvatarBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_guard_avatar is invalid. Received: " + tag);
            case R.layout.item_room_member_microphone_seats:
                if ("layout/item_room_member_microphone_seats_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRoomMemberMicrophoneSeatsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_member_microphone_seats is invalid. Received: " + tag);
            case R.layout.item_room_owner_microphone_seats:
                if ("layout/item_room_owner_microphone_seats_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRoomOwnerMicrophoneSeatsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_owner_microphone_seats is invalid. Received: " + tag);
            case R.layout.item_room_ticket_committed_all_users_list:
                if ("layout/item_room_ticket_committed_all_users_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRoomTicketCommittedAllUsersListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_ticket_committed_all_users_list is invalid. Received: " + tag);
            case R.layout.item_rv_friend_black_list:
                if ("layout/item_rv_friend_black_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemRvFriendBlackListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_rv_friend_black_list is invalid. Received: " + tag);
            case R.layout.item_share_recent_friend:
                if ("layout/item_share_recent_friend_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemShareRecentFriendBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_recent_friend is invalid. Received: " + tag);
            case R.layout.item_sheet_bottom_receiver_gifts_list:
                if ("layout/item_sheet_bottom_receiver_gifts_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_sheet_bottom_receiver_gifts_list is invalid. Received: " + tag);
            case R.layout.item_sheet_bottom_receiver_gifts_list_header:
                if ("layout/item_sheet_bottom_receiver_gifts_list_header_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_sheet_bottom_receiver_gifts_list_header is invalid. Received: " + tag);
            case R.layout.item_sheet_bottom_receiver_gifts_list_header_child:
                if ("layout/item_sheet_bottom_receiver_gifts_list_header_child_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_sheet_bottom_receiver_gifts_list_header_child is invalid. Received: " + tag);
            case R.layout.item_triple_boss_micro:
                if ("layout/item_triple_boss_micro_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemTripleBossMicroBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_triple_boss_micro is invalid. Received: " + tag);
            case R.layout.item_vip_price_details:
                if ("layout/item_vip_price_details_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemVipPriceDetailsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_price_details is invalid. Received: " + tag);
            case R.layout.item_vip_renew_details:
                if ("layout/item_vip_renew_details_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemVipRenewDetailsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_vip_renew_details is invalid. Received: " + tag);
            case R.layout.item_visitor_record_empty:
                if ("layout/item_visitor_record_empty_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemVisitorRecordEmptyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for item_visitor_record_empty is invalid. Received: " + tag);
            case R.layout.layout_active_common:
                if ("layout/layout_active_common_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutActiveCommonBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_active_common is invalid. Received: " + tag);
            case R.layout.layout_audio_room_pk:
                if ("layout/layout_audio_room_pk_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutAudioRoomPkBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_audio_room_pk is invalid. Received: " + tag);
            case R.layout.layout_avatar_guidance:
                if ("layout/layout_avatar_guidance_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutAvatarGuidanceBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_avatar_guidance is invalid. Received: " + tag);
            case R.layout.layout_base_list:
                if ("layout/layout_base_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutBaseListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_base_list is invalid. Received: " + tag);
            // The tag and class for this case follow the spelling layout_charge_filpper_item,
            // while the array switch has layout_recharge_flipper; they are different layouts, and
            // each tag must match its own spelling letter for letter.
            case R.layout.layout_charge_filpper_item:
                if ("layout/layout_charge_filpper_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutChargeFilpperItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_charge_filpper_item is invalid. Received: " + tag);
            case R.layout.layout_common_divider:
                if ("layout/layout_common_divider_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutCommonDividerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_common_divider is invalid. Received: " + tag);
            case R.layout.layout_dialog_become_couple:
                if ("layout/layout_dialog_become_couple_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutDialogBecomeCoupleBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_become_couple is invalid. Received: " + tag);
            case R.layout.layout_dialog_gift_rank:
                if ("layout/layout_dialog_gift_rank_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutDialogGiftRankBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_gift_rank is invalid. Received: " + tag);
            case R.layout.layout_dynamic_nine_picture:
                if ("layout/layout_dynamic_nine_picture_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutDynamicNinePictureBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dynamic_nine_picture is invalid. Received: " + tag);
            case R.layout.layout_gift_rank_item:
                if ("layout/layout_gift_rank_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutGiftRankItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_gift_rank_item is invalid. Received: " + tag);
            case R.layout.layout_give_up_row_micro:
                if ("layout/layout_give_up_row_micro_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutGiveUpRowMicroBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_give_up_row_micro is invalid. Received: " + tag);
            case R.layout.layout_home_enter_room_dialog:
                if ("layout/layout_home_enter_room_dialog_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutHomeEnterRoomDialogBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_home_enter_room_dialog is invalid. Received: " + tag);
            case R.layout.layout_invite_room:
                if ("layout/layout_invite_room_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutInviteRoomBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invite_room is invalid. Received: " + tag);
            case R.layout.layout_labels_item_tag:
                if ("layout/layout_labels_item_tag_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutLabelsItemTagBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_labels_item_tag is invalid. Received: " + tag);
            case R.layout.layout_loading_more:
                if ("layout/layout_loading_more_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutLoadingMoreBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_loading_more is invalid. Received: " + tag);
            case R.layout.layout_lock_loves_bind:
                if ("layout/layout_lock_loves_bind_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutLockLovesBindBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_lock_loves_bind is invalid. Received: " + tag);
            case R.layout.layout_loves_guardian_king_bind:
                if ("layout/layout_loves_guardian_king_bind_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutLovesGuardianKingBindBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_loves_guardian_king_bind is invalid. Received: " + tag);
            case R.layout.layout_msg_view_holder_invite_join_team:
                if ("layout/layout_msg_view_holder_invite_join_team_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutMsgViewHolderInviteJoinTeamBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_msg_view_holder_invite_join_team is invalid. Received: " + tag);
            case R.layout.layout_msg_view_holder_lottery:
                if ("layout/layout_msg_view_holder_lottery_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutMsgViewHolderLotteryBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_msg_view_holder_lottery is invalid. Received: " + tag);
            case R.layout.layout_msg_view_holder_online:
                if ("layout/layout_msg_view_holder_online_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutMsgViewHolderOnlineBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_msg_view_holder_online is invalid. Received: " + tag);
            case R.layout.layout_msg_view_holder_red_packet:
                if ("layout/layout_msg_view_holder_red_packet_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutMsgViewHolderRedPacketBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_msg_view_holder_red_packet is invalid. Received: " + tag);
            // The v2 is part of the tag, layout/layout_ok_cancel_v2_dialog_0, and of the class
            // name LayoutOkCancelV2DialogBindingImpl, where it starts a new capitalised word.
            case R.layout.layout_ok_cancel_v2_dialog:
                if ("layout/layout_ok_cancel_v2_dialog_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutOkCancelV2DialogBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_ok_cancel_v2_dialog is invalid. Received: " + tag);
            case R.layout.layout_ok_dialog:
                if ("layout/layout_ok_dialog_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutOkDialogBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_ok_dialog is invalid. Received: " + tag);
            case R.layout.layout_ok_dialog_big_tip:
                if ("layout/layout_ok_dialog_big_tip_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutOkDialogBigTipBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_ok_dialog_big_tip is invalid. Received: " + tag);
            case R.layout.layout_online_empty:
                if ("layout/layout_online_empty_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutOnlineEmptyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_online_empty is invalid. Received: " + tag);
            case R.layout.layout_permission_desc:
                if ("layout/layout_permission_desc_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutPermissionDescBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_permission_desc is invalid. Received: " + tag);
            case R.layout.layout_pic_login_dialog:
                if ("layout/layout_pic_login_dialog_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutPicLoginDialogBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pic_login_dialog is invalid. Received: " + tag);
            case R.layout.layout_ranking_header_view:
                if ("layout/layout_ranking_header_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRankingHeaderViewBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_ranking_header_view is invalid. Received: " + tag);
            case R.layout.layout_room_banner:
                if ("layout/layout_room_banner_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomBannerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_room_banner is invalid. Received: " + tag);
            case R.layout.layout_room_empty_micro:
                if ("layout/layout_room_empty_micro_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomEmptyMicroBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_room_empty_micro is invalid. Received: " + tag);
            case R.layout.layout_room_gift_range_list_item:
                if ("layout/layout_room_gift_range_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomGiftRangeListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_room_gift_range_list_item is invalid. Received: " + tag);
            case R.layout.layout_room_guard_avatar_list:
                if ("layout/layout_room_guard_avatar_list_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomGuardAvatarListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_room_guard_avatar_list is invalid. Received: " + tag);
            case R.layout.layout_topic_header:
                if ("layout/layout_topic_header_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutTopicHeaderBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_topic_header is invalid. Received: " + tag);
            case R.layout.layout_transparent:
                if ("layout/layout_transparent_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutTransparentBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_transparent is invalid. Received: " + tag);
            case R.layout.layout_unlock_loves_bind:
                if ("layout/layout_unlock_loves_bind_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutUnlockLovesBindBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_unlock_loves_bind is invalid. Received: " + tag);
            case R.layout.layout_user_guard_gift_list_guard:
                if ("layout/layout_user_guard_gift_list_guard_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutUserGuardGiftListGuardBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_guard_gift_list_guard is invalid. Received: " + tag);
            case R.layout.layout_user_guard_gift_list_normal:
                if ("layout/layout_user_guard_gift_list_normal_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutUserGuardGiftListNormalBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user_guard_gift_list_normal is invalid. Received: " + tag);
            case R.layout.layout_webview_bottom_sheet:
                if ("layout/layout_webview_bottom_sheet_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWebviewBottomSheetBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_webview_bottom_sheet is invalid. Received: " + tag);
            // This layout is handled only here. Asking the array overload for
            // R.layout.layout_widget_user_detail_info_item finds no case there and returns null,
            // whatever the first view's tag.
            case R.layout.layout_widget_user_detail_info_item:
                if ("layout/layout_widget_user_detail_info_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetUserDetailInfoItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_widget_user_detail_info_item is invalid. Received: " + tag);
            case R.layout.layout_widget_video_pk_font:
                if ("layout/layout_widget_video_pk_font_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetVideoPkFontBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for layout_widget_video_pk_font is invalid. Received: " + tag);
            case R.layout.list_item_add_music:
                if ("layout/list_item_add_music_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemAddMusicBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_add_music is invalid. Received: " + tag);
            case R.layout.list_item_gift:
                if ("layout/list_item_gift_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemGiftBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_gift is invalid. Received: " + tag);
            case R.layout.list_item_home_hot_normal:
                if ("layout/list_item_home_hot_normal_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemHomeHotNormalBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_home_hot_normal is invalid. Received: " + tag);
            case R.layout.list_item_local_music:
                if ("layout/list_item_local_music_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemLocalMusicBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_local_music is invalid. Received: " + tag);
            case R.layout.list_item_room_black:
                if ("layout/list_item_room_black_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemRoomBlackBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_room_black is invalid. Received: " + tag);
            case R.layout.list_item_room_challenge:
                if ("layout/list_item_room_challenge_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemRoomChallengeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_room_challenge is invalid. Received: " + tag);
            case R.layout.list_item_room_consume:
                if ("layout/list_item_room_consume_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemRoomConsumeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_room_consume is invalid. Received: " + tag);
            case R.layout.list_item_room_lianmai:
                if ("layout/list_item_room_lianmai_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemRoomLianmaiBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_room_lianmai is invalid. Received: " + tag);
            case R.layout.list_item_room_normal:
                if ("layout/list_item_room_normal_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemRoomNormalBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_room_normal is invalid. Received: " + tag);
            case R.layout.list_item_search:
                if ("layout/list_item_search_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemSearchBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
            // Three photo list layouts follow: list_item_user_photo_edit, list_item_user_photo_new
            // and list_item_user_photos_modify, the last with photos in the plural; a tag spelled
            // with the singular would not match it.
            case R.layout.list_item_user_photo_edit:
                if ("layout/list_item_user_photo_edit_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemUserPhotoEditBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_user_photo_edit is invalid. Received: " + tag);
            case R.layout.list_item_user_photo_new:
                if ("layout/list_item_user_photo_new_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemUserPhotoNewBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_user_photo_new is invalid. Received: " + tag);
            case R.layout.list_item_user_photos_modify:
                if ("layout/list_item_user_photos_modify_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListItemUserPhotosModifyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_user_photos_modify is invalid. Received: " + tag);
            case R.layout.list_triple_item_micro:
                if ("layout/list_triple_item_micro_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ListTripleItemMicroBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for list_triple_item_micro is invalid. Received: " + tag);
            case R.layout.nim_message_item_complete_info:
                if ("layout/nim_message_item_complete_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.NimMessageItemCompleteInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for nim_message_item_complete_info is invalid. Received: " + tag);
            case R.layout.nim_message_item_empty:
                if ("layout/nim_message_item_empty_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.NimMessageItemEmptyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for nim_message_item_empty is invalid. Received: " + tag);
            case R.layout.nim_message_item_private_chat:
                if ("layout/nim_message_item_private_chat_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.NimMessageItemPrivateChatBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for nim_message_item_private_chat is invalid. Received: " + tag);
            case R.layout.nim_message_open_room_team:
                if ("layout/nim_message_open_room_team_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.NimMessageOpenRoomTeamBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for nim_message_open_room_team is invalid. Received: " + tag);
            case R.layout.nim_recent_contacts:
                if ("layout/nim_recent_contacts_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.NimRecentContactsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for nim_recent_contacts is invalid. Received: " + tag);
            case R.layout.popwindow_aunout_bill_filter:
                if ("layout/popwindow_aunout_bill_filter_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.PopwindowAunoutBillFilterBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for popwindow_aunout_bill_filter is invalid. Received: " + tag);
            case R.layout.ranking_list_item:
                if ("layout/ranking_list_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.RankingListItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for ranking_list_item is invalid. Received: " + tag);
            case R.layout.recyclerview_system_notice:
                if ("layout/recyclerview_system_notice_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.RecyclerviewSystemNoticeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for recyclerview_system_notice is invalid. Received: " + tag);
            case R.layout.room_audiences_item:
                if ("layout/room_audiences_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.RoomAudiencesItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for room_audiences_item is invalid. Received: " + tag);
            case R.layout.room_first_charge:
                if ("layout/room_first_charge_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.RoomFirstChargeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for room_first_charge is invalid. Received: " + tag);
            case R.layout.room_invite_list_item_layout:
                if ("layout/room_invite_list_item_layout_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.RoomInviteListItemLayoutBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for room_invite_list_item_layout is invalid. Received: " + tag);
            case R.layout.room_topic_edit:
                if ("layout/room_topic_edit_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.RoomTopicEditBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for room_topic_edit is invalid. Received: " + tag);
            case R.layout.sign_in_dialog_item:
                if ("layout/sign_in_dialog_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.SignInDialogItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for sign_in_dialog_item is invalid. Received: " + tag);
            // The digits in view_beginner_guide1 and view_beginner_guide2 belong to the names and
            // tags, so the two broadcast-room guide layouts are distinct cases and a root of one
            // is rejected under the other's id.
            case R.layout.view_beginner_guide1_broadcast_room_detail_fragment:
                if ("layout/view_beginner_guide1_broadcast_room_detail_fragment_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewBeginnerGuide1BroadcastRoomDetailFragmentBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_beginner_guide1_broadcast_room_detail_fragment is invalid. Received: " + tag);
            case R.layout.view_beginner_guide2_broadcast_room_detail_fragment:
                if ("layout/view_beginner_guide2_broadcast_room_detail_fragment_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewBeginnerGuide2BroadcastRoomDetailFragmentBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_beginner_guide2_broadcast_room_detail_fragment is invalid. Received: " + tag);
            case R.layout.view_beginner_guide2_video_chat_room_detail_fragment:
                if ("layout/view_beginner_guide2_video_chat_room_detail_fragment_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewBeginnerGuide2VideoChatRoomDetailFragmentBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_beginner_guide2_video_chat_room_detail_fragment is invalid. Received: " + tag);
            case R.layout.view_beginner_guide_activity_come_across_match:
                if ("layout/view_beginner_guide_activity_come_across_match_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewBeginnerGuideActivityComeAcrossMatchBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_beginner_guide_activity_come_across_match is invalid. Received: " + tag);
            case R.layout.view_beginner_guide_come_across_fragment:
                if ("layout/view_beginner_guide_come_across_fragment_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewBeginnerGuideComeAcrossFragmentBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_beginner_guide_come_across_fragment is invalid. Received: " + tag);
            case R.layout.view_beginner_guide_home_follow_list_fragment:
                if ("layout/view_beginner_guide_home_follow_list_fragment_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewBeginnerGuideHomeFollowListFragmentBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_beginner_guide_home_follow_list_fragment is invalid. Received: " + tag);
            case R.layout.view_pager_room_profile:
                if ("layout/view_pager_room_profile_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewPagerRoomProfileBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_pager_room_profile is invalid. Received: " + tag);
            case R.layout.view_super_gift_full_service_notice_banner:
                if ("layout/view_super_gift_full_service_notice_banner_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewSuperGiftFullServiceNoticeBannerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for view_super_gift_full_service_notice_banner is invalid. Received: " + tag);
            case R.layout.wrapper_base_museum:
                if ("layout/wrapper_base_museum_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.WrapperBaseMuseumBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for wrapper_base_museum is invalid. Received: " + tag);
            case R.layout.wrapper_base_museum_item:
                if ("layout/wrapper_base_museum_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.WrapperBaseMuseumItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for wrapper_base_museum_item is invalid. Received: " + tag);
            case R.layout.wrapper_base_museum_svga_item:
                if ("layout/wrapper_base_museum_svga_item_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.WrapperBaseMuseumSvgaItemBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for wrapper_base_museum_svga_item is invalid. Received: " + tag);
            case R.layout.wrapper_received_gifts_museum:
                if ("layout/wrapper_received_gifts_museum_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.WrapperReceivedGiftsMuseumBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for wrapper_received_gifts_museum is invalid. Received: " + tag);
            // 284 layout ids have cases above. Any other id, including the 59 that only the array
            // overload handles, returns null here once the tag has passed the null check.
            default:
                return null;
        }
    }

    /**
     * Same routing for a layout whose inflation yields several views, passed as an array; the
     * whole array, not one view, is what reaches the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // null or empty input returns null before any tag is read, the same value an unknown
        // layout id gives, so a caller cannot tell these cases apart by the result.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is read; the tags of the later views are never checked. A null
        // first element makes getTag throw NullPointerException before the null-tag check.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutId) {
            // Here create receives the array itself as root, so the chosen constructor's second
            // parameter must accept a View[]; a (DataBindingComponent, View) constructor does not
            // qualify, and if it is the only two-parameter one the result is the takes no such
            // root exception.
            case R.layout.item_av_link_view:
                if ("layout/item_av_link_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemAvLinkViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for item_av_link_view is invalid. Received: " + tag);
            case R.layout.item_gift_combo_banner:
                if ("layout/item_gift_combo_banner_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemGiftComboBannerBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for item_gift_combo_banner is invalid. Received: " + tag);
            // item_gift_combo_banner and item_gift_combo_new both sit in this switch; an array
            // tagged for the banner but sent with this id fails equals on its first view, and the
            // message prints that view's tag.
            case R.layout.item_gift_combo_new:
                if ("layout/item_gift_combo_new_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemGiftComboNewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for item_gift_combo_new is invalid. Received: " + tag);
            case R.layout.item_seven_video_view:
                if ("layout/item_seven_video_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ItemSevenVideoViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for item_seven_video_view is invalid. Received: " + tag);
            case R.layout.layout_ait_msg:
                if ("layout/layout_ait_msg_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutAitMsgBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_ait_msg is invalid. Received: " + tag);
            // The layout id alone decides which overload's switch applies: asking the single-view
            // overload for R.layout.layout_album_view finds no case there and returns null, even
            // with a correct tag.
            case R.layout.layout_album_view:
                if ("layout/layout_album_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutAlbumViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_album_view is invalid. Received: " + tag);
            case R.layout.layout_apply_micro:
                if ("layout/layout_apply_micro_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutApplyMicroBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_apply_micro is invalid. Received: " + tag);
            case R.layout.layout_audio_bottom_view:
                if ("layout/layout_audio_bottom_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutAudioBottomViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_audio_bottom_view is invalid. Received: " + tag);
            case R.layout.layout_base_share:
                if ("layout/layout_base_share_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutBaseShareBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_base_share is invalid. Received: " + tag);
            case R.layout.layout_bill_item_view:
                if ("layout/layout_bill_item_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutBillItemViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_bill_item_view is invalid. Received: " + tag);
            case R.layout.layout_coming_msg:
                if ("layout/layout_coming_msg_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutComingMsgBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_coming_msg is invalid. Received: " + tag);
            case R.layout.layout_dating_card_num_view:
                if ("layout/layout_dating_card_num_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutDatingCardNumViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_dating_card_num_view is invalid. Received: " + tag);
            case R.layout.layout_dynamic_header:
                if ("layout/layout_dynamic_header_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutDynamicHeaderBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_dynamic_header is invalid. Received: " + tag);
            case R.layout.layout_dynamic_on_live:
                if ("layout/layout_dynamic_on_live_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutDynamicOnLiveBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_dynamic_on_live is invalid. Received: " + tag);
            case R.layout.layout_gift_effect:
                if ("layout/layout_gift_effect_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutGiftEffectBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_gift_effect is invalid. Received: " + tag);
            case R.layout.layout_gift_msg:
                if ("layout/layout_gift_msg_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutGiftMsgBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_gift_msg is invalid. Received: " + tag);
            case R.layout.layout_gift_v2_view:
                if ("layout/layout_gift_v2_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutGiftV2ViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_gift_v2_view is invalid. Received: " + tag);
            case R.layout.layout_input_msg:
                if ("layout/layout_input_msg_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutInputMsgBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_input_msg is invalid. Received: " + tag);
            // layout_lock_loves is matched here with a view array, while layout_lock_loves_bind
            // and layout_unlock_loves_bind are matched in the single-view switch; each of the
            // three ids has a case in only one of the two switches.
            case R.layout.layout_lock_loves:
                if ("layout/layout_lock_loves_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutLockLovesBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_lock_loves is invalid. Received: " + tag);
            case R.layout.layout_lucky_gift_proportion_reward_tip_view_wrapper:
                if ("layout/layout_lucky_gift_proportion_reward_tip_view_wrapper_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutLuckyGiftProportionRewardTipViewWrapperBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_lucky_gift_proportion_reward_tip_view_wrapper is invalid. Received: " + tag);
            case R.layout.layout_lucky_gift_tip_view:
                if ("layout/layout_lucky_gift_tip_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutLuckyGiftTipViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_lucky_gift_tip_view is invalid. Received: " + tag);
            case R.layout.layout_music_player_view:
                if ("layout/layout_music_player_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutMusicPlayerViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_music_player_view is invalid. Received: " + tag);
            case R.layout.layout_new_video_bottom_view:
                if ("layout/layout_new_video_bottom_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutNewVideoBottomViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_new_video_bottom_view is invalid. Received: " + tag);
            case R.layout.layout_nim_msg_remind:
                if ("layout/layout_nim_msg_remind_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutNimMsgRemindBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_nim_msg_remind is invalid. Received: " + tag);
            case R.layout.layout_option_item_view:
                if ("layout/layout_option_item_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutOptionItemViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_option_item_view is invalid. Received: " + tag);
            case R.layout.layout_recharge_flipper:
                if ("layout/layout_recharge_flipper_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRechargeFlipperBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_recharge_flipper is invalid. Received: " + tag);
            case R.layout.layout_recommend_btn:
                if ("layout/layout_recommend_btn_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRecommendBtnBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_recommend_btn is invalid. Received: " + tag);
            case R.layout.layout_room_effect_common:
                if ("layout/layout_room_effect_common_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomEffectCommonBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_effect_common is invalid. Received: " + tag);
            case R.layout.layout_room_guest_live_finish:
                if ("layout/layout_room_guest_live_finish_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomGuestLiveFinishBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_guest_live_finish is invalid. Received: " + tag);
            case R.layout.layout_room_info_online:
                if ("layout/layout_room_info_online_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomInfoOnlineBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_info_online is invalid. Received: " + tag);
            case R.layout.layout_room_marquee_view:
                if ("layout/layout_room_marquee_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomMarqueeViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_marquee_view is invalid. Received: " + tag);
            case R.layout.layout_room_online:
                if ("layout/layout_room_online_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomOnlineBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_online is invalid. Received: " + tag);
            case R.layout.layout_room_owner_live_finish:
                if ("layout/layout_room_owner_live_finish_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomOwnerLiveFinishBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_owner_live_finish is invalid. Received: " + tag);
            // Trace: a first view tagged layout/layout_room_timer_0 with
            // R.layout.layout_room_timer leads to create with the whole array, so every view of
            // the group reaches the binding constructor, not only the tagged first one.
            case R.layout.layout_room_timer:
                if ("layout/layout_room_timer_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomTimerBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_timer is invalid. Received: " + tag);
            case R.layout.layout_room_widget_view:
                if ("layout/layout_room_widget_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutRoomWidgetViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_room_widget_view is invalid. Received: " + tag);
            case R.layout.layout_triple_room_widget_view:
                if ("layout/layout_triple_room_widget_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutTripleRoomWidgetViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_triple_room_widget_view is invalid. Received: " + tag);
            case R.layout.layout_user_info_header:
                if ("layout/layout_user_info_header_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutUserInfoHeaderBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_user_info_header is invalid. Received: " + tag);
            case R.layout.layout_video_bottom_view:
                if ("layout/layout_video_bottom_view_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutVideoBottomViewBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_video_bottom_view is invalid. Received: " + tag);
            case R.layout.layout_vote:
                if ("layout/layout_vote_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutVoteBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_vote is invalid. Received: " + tag);
            case R.layout.layout_vote_btn:
                if ("layout/layout_vote_btn_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutVoteBtnBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_vote_btn is invalid. Received: " + tag);
            case R.layout.layout_widget_apply_wait_queue:
                if ("layout/layout_widget_apply_wait_queue_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetApplyWaitQueueBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_apply_wait_queue is invalid. Received: " + tag);
            case R.layout.layout_widget_attention:
                if ("layout/layout_widget_attention_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetAttentionBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_attention is invalid. Received: " + tag);
            case R.layout.layout_widget_audio_room_info:
                if ("layout/layout_widget_audio_room_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetAudioRoomInfoBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_audio_room_info is invalid. Received: " + tag);
            case R.layout.layout_widget_challenge_time:
                if ("layout/layout_widget_challenge_time_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetChallengeTimeBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_challenge_time is invalid. Received: " + tag);
            case R.layout.layout_widget_charm_rank:
                if ("layout/layout_widget_charm_rank_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetCharmRankBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_charm_rank is invalid. Received: " + tag);
            case R.layout.layout_widget_turntable:
                if ("layout/layout_widget_turntable_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetTurntableBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_turntable is invalid. Received: " + tag);
            case R.layout.layout_widget_user_auth:
                if ("layout/layout_widget_user_auth_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetUserAuthBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_user_auth is invalid. Received: " + tag);
            case R.layout.layout_widget_user_couple_info:
                if ("layout/layout_widget_user_couple_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetUserCoupleInfoBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_user_couple_info is invalid. Received: " + tag);
            // This layout's single-view relative, layout_widget_user_detail_info_item, lives in
            // the other switch; their tags differ by the _item part, so neither can be bound
            // through the other's id.
            case R.layout.layout_widget_user_detail_info:
                if ("layout/layout_widget_user_detail_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.LayoutWidgetUserDetailInfoBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for layout_widget_user_detail_info is invalid. Received: " + tag);
            case R.layout.main_tab_layout:
                if ("layout/main_tab_layout_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.MainTabLayoutBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for main_tab_layout is invalid. Received: " + tag);
            // The tag and class follow this layout's name exactly,
            // layout/maint_tab_red_poin_layout_0 and MaintTabRedPoinLayoutBindingImpl; a first
            // view tagged layout/main_tab_layout_0 belongs to the previous case and fails here.
            case R.layout.maint_tab_red_poin_layout:
                if ("layout/maint_tab_red_poin_layout_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.MaintTabRedPoinLayoutBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for maint_tab_red_poin_layout is invalid. Received: " + tag);
            case R.layout.view_mine_agency:
                if ("layout/view_mine_agency_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewMineAgencyBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_mine_agency is invalid. Received: " + tag);
            case R.layout.view_mine_income:
                if ("layout/view_mine_income_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewMineIncomeBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_mine_income is invalid. Received: " + tag);
            case R.layout.view_popular_gift_owner:
                if ("layout/view_popular_gift_owner_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewPopularGiftOwnerBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_popular_gift_owner is invalid. Received: " + tag);
            case R.layout.view_room_ticket_minimum_float:
                if ("layout/view_room_ticket_minimum_float_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewRoomTicketMinimumFloatBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_room_ticket_minimum_float is invalid. Received: " + tag);
            case R.layout.view_user_dress_up_option:
                if ("layout/view_user_dress_up_option_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewUserDressUpOptionBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_user_dress_up_option is invalid. Received: " + tag);
            case R.layout.view_user_medals_in_room_chat_screen_column:
                if ("layout/view_user_medals_in_room_chat_screen_column_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewUserMedalsInRoomChatScreenColumnBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_user_medals_in_room_chat_screen_column is invalid. Received: " + tag);
            case R.layout.view_user_summary_info:
                if ("layout/view_user_summary_info_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewUserSummaryInfoBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_user_summary_info is invalid. Received: " + tag);
            case R.layout.view_wrapper_room_level:
                if ("layout/view_wrapper_room_level_0".equals(tag)) {
                    return create("com.pelridor.erban.databinding.ViewWrapperRoomLevelBindingImpl", component, views);
                }
                throw new IllegalArgumentException("The tag for view_wrapper_room_level is invalid. Received: " + tag);
            // 59 layout ids have cases in this switch; any other id, including every one of the
            // 284 handled by the single-view overload, returns null.
            default:
                return null;
        }
    }

    /**
     * Reverse of the two switches: from a tag string, as found on a root view, to the layout id it
     * names.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 instead of throwing, unlike getDataBinder, where a null tag is an
        // error.
        if (tag == null) {
            return 0;
        }
        // Lookup needs the full tag string: layout/activity_setting_0 yields
        // R.layout.activity_setting, while activity_setting, or the same text without the _0
        // ending, finds no entry.
        Integer id = LayoutIds.BY_TAG.get(tag);
        // The null test comes before unboxing, since assigning a missing Integer straight to int
        // would throw NullPointerException. 0 stands for not found; Android never uses 0 as a
        // resource id.
        return id == null ? 0 : id;
    }

    /**
     * Turns a variable id into its name, for example 1 into click.
     */
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for a key it lacks; with entries only for 0, 1, 2, 5 and 6,
        // ids 3 and 4, and any negative or larger id, give null.
        return BrIds.KEYS.get(id);
    }

    /**
     * A nested holder: its static block runs on the first use of KEYS, so the table is built when
     * convertBrIdToString is first called, and class initialization completes before any thread
     * can read it.
     */
    private static class BrIds {
        static final SparseArray<String> KEYS = new SparseArray<>();

        static {
            // 1 is click, the id that ActivitySettingBindingImpl accepts in setVariable and passes
            // to notifyPropertyChanged; renumbering it here alone would leave those calls naming a
            // different variable.
            KEYS.put(0, "_all");
            KEYS.put(1, "click");
            KEYS.put(2, "isCharm");
            KEYS.put(5, "parentDialog");
            KEYS.put(6, "userInfo");
        }
    }

    /**
     * Built on the first call to getLayoutId, in the same way as BrIds; the map is filled once in
     * the static block and only read afterwards.
     */
    private static class LayoutIds {
        static final HashMap<String, Integer> BY_TAG = new HashMap<>();

        static {
            // 343 entries, equal to the 284 cases of the single-view switch plus the 59 of the
            // array switch. Tags of both kinds are mixed here, so getLayoutId does not tell which
            // getDataBinder overload a layout needs.
            BY_TAG.put("layout/activity_about_0", R.layout.activity_about);
            BY_TAG.put("layout/activity_account_bill_0", R.layout.activity_account_bill);
            BY_TAG.put("layout/activity_addinfo_0", R.layout.activity_addinfo);
            BY_TAG.put("layout/activity_binder_phone_input_0", R.layout.activity_binder_phone_input);
            BY_TAG.put("layout/activity_binder_weixin_pay_0", R.layout.activity_binder_weixin_pay);
            BY_TAG.put("layout/activity_coin_recommend_list_item_0", R.layout.activity_coin_recommend_list_item);
            BY_TAG.put("layout/activity_come_across_match_0", R.layout.activity_come_across_match);
            BY_TAG.put("layout/activity_come_across_match_blind_date_item_0", R.layout.activity_come_across_match_blind_date_item);
            BY_TAG.put("layout/activity_come_across_match_item_0", R.layout.activity_come_across_match_item);
            BY_TAG.put("layout/activity_common_web_view_0", R.layout.activity_common_web_view);
            BY_TAG.put("layout/activity_compose_view_0", R.layout.activity_compose_view);
            BY_TAG.put("layout/activity_daily_task_item_0", R.layout.activity_daily_task_item);
            BY_TAG.put("layout/activity_debug_0", R.layout.activity_debug);
            BY_TAG.put("layout/activity_dress_up_friend_list_0", R.layout.activity_dress_up_friend_list);
            BY_TAG.put("layout/activity_dress_up_mall_common_0", R.layout.activity_dress_up_mall_common);
            BY_TAG.put("layout/activity_dress_up_mall_home_0", R.layout.activity_dress_up_mall_home);
            BY_TAG.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
            BY_TAG.put("layout/activity_dynamic_publish_0", R.layout.activity_dynamic_publish);
            BY_TAG.put("layout/activity_dynamic_topic_detail_0", R.layout.activity_dynamic_topic_detail);
            BY_TAG.put("layout/activity_exchange_gold_0", R.layout.activity_exchange_gold);
            BY_TAG.put("layout/activity_feedback_0", R.layout.activity_feedback);
            BY_TAG.put("layout/activity_forget_psw_0", R.layout.activity_forget_psw);
            BY_TAG.put("layout/activity_friend_list_0", R.layout.activity_friend_list);
            BY_TAG.put("layout/activity_home_list_0", R.layout.activity_home_list);
            BY_TAG.put("layout/activity_medal_edit_0", R.layout.activity_medal_edit);
            BY_TAG.put("layout/activity_medal_user_0", R.layout.activity_medal_user);
            BY_TAG.put("layout/activity_message_not_disturb_0", R.layout.activity_message_not_disturb);
            BY_TAG.put("layout/activity_micro_seat_style_0", R.layout.activity_micro_seat_style);
            BY_TAG.put("layout/activity_modify_info_0", R.layout.activity_modify_info);
            BY_TAG.put("layout/activity_my_certification_0", R.layout.activity_my_certification);
            BY_TAG.put("layout/activity_notify_msg_0", R.layout.activity_notify_msg);
            BY_TAG.put("layout/activity_personal_label_0", R.layout.activity_personal_label);
            BY_TAG.put("layout/activity_recommend_blind_list_item_0", R.layout.activity_recommend_blind_list_item);
            BY_TAG.put("layout/activity_recommend_list_item_0", R.layout.activity_recommend_list_item);
            BY_TAG.put("layout/activity_red_package_list_item_0", R.layout.activity_red_package_list_item);
            BY_TAG.put("layout/activity_red_package_list_item_header_0", R.layout.activity_red_package_list_item_header);
            BY_TAG.put("layout/activity_register_0", R.layout.activity_register);
            BY_TAG.put("layout/activity_register_info_fill_out_0", R.layout.activity_register_info_fill_out);
            BY_TAG.put("layout/activity_register_user_avatar_0", R.layout.activity_register_user_avatar);
            BY_TAG.put("layout/activity_room_micro_exception_0", R.layout.activity_room_micro_exception);
            BY_TAG.put("layout/activity_setting_0", R.layout.activity_setting);
            BY_TAG.put("layout/activity_show_photo_0", R.layout.activity_show_photo);
            BY_TAG.put("layout/activity_splash_0", R.layout.activity_splash);
            BY_TAG.put("layout/activity_stage_attention_0", R.layout.activity_stage_attention);
            BY_TAG.put("layout/activity_stranger_list_0", R.layout.activity_stranger_list);
            BY_TAG.put("layout/activity_system_notice_0", R.layout.activity_system_notice);
            BY_TAG.put("layout/activity_tenapay_bind_account_0", R.layout.activity_tenapay_bind_account);
            BY_TAG.put("layout/activity_thumb_list_0", R.layout.activity_thumb_list);
            BY_TAG.put("layout/activity_user_guard_guardian_0", R.layout.activity_user_guard_guardian);
            BY_TAG.put("layout/activity_user_guard_item_0", R.layout.activity_user_guard_item);
            // Here activity_user_info comes before activity_user_info_modify, the reverse of the
            // switch; a HashMap hashes the whole key, so insertion order has no effect on lookups.
            BY_TAG.put("layout/activity_user_info_0", R.layout.activity_user_info);
            BY_TAG.put("layout/activity_user_info_modify_0", R.layout.activity_user_info_modify);
            BY_TAG.put("layout/activity_withdraw2_0", R.layout.activity_withdraw2);
            BY_TAG.put("layout/activity_withdraw_bills_0", R.layout.activity_withdraw_bills);
            BY_TAG.put("layout/balloon_tenapay_list_panel_0", R.layout.balloon_tenapay_list_panel);
            BY_TAG.put("layout/banner_page_item_0", R.layout.banner_page_item);
            BY_TAG.put("layout/cell_common_0", R.layout.cell_common);
            BY_TAG.put("layout/cell_explore_top_banner_0", R.layout.cell_explore_top_banner);
            BY_TAG.put("layout/cell_hot_top_banner_0", R.layout.cell_hot_top_banner);
            BY_TAG.put("layout/common_epoxy_recycler_view_0", R.layout.common_epoxy_recycler_view);
            BY_TAG.put("layout/dialog_activity_list_0", R.layout.dialog_activity_list);
            BY_TAG.put("layout/dialog_app_share_0", R.layout.dialog_app_share);
            BY_TAG.put("layout/dialog_app_share_image_0", R.layout.dialog_app_share_image);
            BY_TAG.put("layout/dialog_app_update_tips_0", R.layout.dialog_app_update_tips);
            BY_TAG.put("layout/dialog_audience_av_link_apply_0", R.layout.dialog_audience_av_link_apply);
            BY_TAG.put("layout/dialog_audience_av_link_operate_0", R.layout.dialog_audience_av_link_operate);
            BY_TAG.put("layout/dialog_audio_charm_list_0", R.layout.dialog_audio_charm_list);
            BY_TAG.put("layout/dialog_audio_charm_list_item_0", R.layout.dialog_audio_charm_list_item);
            BY_TAG.put("layout/dialog_audio_room_function_0", R.layout.dialog_audio_room_function);
            BY_TAG.put("layout/dialog_audio_room_pk_options_0", R.layout.dialog_audio_room_pk_options);
            BY_TAG.put("layout/dialog_audio_room_pk_record_0", R.layout.dialog_audio_room_pk_record);
            BY_TAG.put("layout/dialog_audio_up_mic_0", R.layout.dialog_audio_up_mic);
            BY_TAG.put("layout/dialog_audio_up_mic_list_0", R.layout.dialog_audio_up_mic_list);
            BY_TAG.put("layout/dialog_banned_reason_filling_0", R.layout.dialog_banned_reason_filling);
            BY_TAG.put("layout/dialog_bottom_gift_0", R.layout.dialog_bottom_gift);
            BY_TAG.put("layout/dialog_bottom_personal_label_0", R.layout.dialog_bottom_personal_label);
            BY_TAG.put("layout/dialog_challenge_connect_0", R.layout.dialog_challenge_connect);
            BY_TAG.put("layout/dialog_challenge_connect_be_invited_0", R.layout.dialog_challenge_connect_be_invited);
            BY_TAG.put("layout/dialog_challenge_list_0", R.layout.dialog_challenge_list);
            BY_TAG.put("layout/dialog_choose_up_mic_method_0", R.layout.dialog_choose_up_mic_method);
            BY_TAG.put("layout/dialog_city_wheel_0", R.layout.dialog_city_wheel);
            BY_TAG.put("layout/dialog_coin_rule_0", R.layout.dialog_coin_rule);
            BY_TAG.put("layout/dialog_common_web_0", R.layout.dialog_common_web);
            BY_TAG.put("layout/dialog_country_more_0", R.layout.dialog_country_more);
            BY_TAG.put("layout/dialog_cp_declaration_edit_0", R.layout.dialog_cp_declaration_edit);
            BY_TAG.put("layout/dialog_lami_share_0", R.layout.dialog_lami_share);
            BY_TAG.put("layout/dialog_lian_mai_data_0", R.layout.dialog_lian_mai_data);
            BY_TAG.put("layout/dialog_login_module_progress_0", R.layout.dialog_login_module_progress);
            BY_TAG.put("layout/dialog_lucky_gift_des_0", R.layout.dialog_lucky_gift_des);
            BY_TAG.put("layout/dialog_medal_info_0", R.layout.dialog_medal_info);
            BY_TAG.put("layout/dialog_message_tips_0", R.layout.dialog_message_tips);
            BY_TAG.put("layout/dialog_multiple_wheel_0", R.layout.dialog_multiple_wheel);
            BY_TAG.put("layout/dialog_new_gift_0", R.layout.dialog_new_gift);
            BY_TAG.put("layout/dialog_new_user_gift_item_0", R.layout.dialog_new_user_gift_item);
            BY_TAG.put("layout/dialog_new_user_gift_pack_0", R.layout.dialog_new_user_gift_pack);
            BY_TAG.put("layout/dialog_pk_common_notice_0", R.layout.dialog_pk_common_notice);
            BY_TAG.put("layout/dialog_pk_contribution_rank_0", R.layout.dialog_pk_contribution_rank);
            BY_TAG.put("layout/dialog_pk_end_mvp_result_0", R.layout.dialog_pk_end_mvp_result);
            BY_TAG.put("layout/dialog_pk_instruction_0", R.layout.dialog_pk_instruction);
            BY_TAG.put("layout/dialog_room_invite_0", R.layout.dialog_room_invite);
            BY_TAG.put("layout/dialog_sheet_bottom_filter_optional_0", R.layout.dialog_sheet_bottom_filter_optional);
            BY_TAG.put("layout/dialog_sheet_bottom_game_panel_0", R.layout.dialog_sheet_bottom_game_panel);
            BY_TAG.put("layout/dialog_sheet_bottom_introduce_0", R.layout.dialog_sheet_bottom_introduce);
            BY_TAG.put("layout/dialog_sheet_bottom_lock_room_0", R.layout.dialog_sheet_bottom_lock_room);
            BY_TAG.put("layout/dialog_sheet_bottom_personality_tags_of_user_0", R.layout.dialog_sheet_bottom_personality_tags_of_user);
            BY_TAG.put("layout/dialog_sheet_bottom_receiver_gifts_list_0", R.layout.dialog_sheet_bottom_receiver_gifts_list);
            BY_TAG.put("layout/dialog_sheet_bottom_top_receiver_list_0", R.layout.dialog_sheet_bottom_top_receiver_list);
            BY_TAG.put("layout/dialog_sound_effects_0", R.layout.dialog_sound_effects);
            BY_TAG.put("layout/dialog_special_medal_info_0", R.layout.dialog_special_medal_info);
            BY_TAG.put("layout/dialog_styled_0", R.layout.dialog_styled);
            BY_TAG.put("layout/dialog_turntable_win_0", R.layout.dialog_turntable_win);
            BY_TAG.put("layout/dialog_up_micro_list_0", R.layout.dialog_up_micro_list);
            BY_TAG.put("layout/dialog_up_micro_list_item_0", R.layout.dialog_up_micro_list_item);
            BY_TAG.put("layout/dialog_user_medal_wear_0", R.layout.dialog_user_medal_wear);
            BY_TAG.put("layout/dialog_verified_withdraw_0", R.layout.dialog_verified_withdraw);
            BY_TAG.put("layout/dialog_video_room_function_0", R.layout.dialog_video_room_function);
            BY_TAG.put("layout/dialog_video_room_user_info_0", R.layout.dialog_video_room_user_info);
            BY_TAG.put("layout/dialog_voice_seek_0", R.layout.dialog_voice_seek);
            BY_TAG.put("layout/dialog_withdraw_detail_0", R.layout.dialog_withdraw_detail);
            BY_TAG.put("layout/dynamic_detail_count_item_0", R.layout.dynamic_detail_count_item);
            BY_TAG.put("layout/floating_view_0", R.layout.floating_view);
            BY_TAG.put("layout/fragment_account_bill_0", R.layout.fragment_account_bill);
            BY_TAG.put("layout/fragment_all_online_user_list_0", R.layout.fragment_all_online_user_list);
            BY_TAG.put("layout/fragment_attention_list_item_0", R.layout.fragment_attention_list_item);
            BY_TAG.put("layout/fragment_audio_room_detail_0", R.layout.fragment_audio_room_detail);
            BY_TAG.put("layout/fragment_audio_room_detail_online_list_item_0", R.layout.fragment_audio_room_detail_online_list_item);
            BY_TAG.put("layout/fragment_blind_date_record_list_item_0", R.layout.fragment_blind_date_record_list_item);
            BY_TAG.put("layout/fragment_broadcast_gift_rank_0", R.layout.fragment_broadcast_gift_rank);
            BY_TAG.put("layout/fragment_broadcast_room_detail_0", R.layout.fragment_broadcast_room_detail);
            BY_TAG.put("layout/fragment_charge_0", R.layout.fragment_charge);
            BY_TAG.put("layout/fragment_come_across_0", R.layout.fragment_come_across);
            BY_TAG.put("layout/fragment_counter_across_blind_list_item_0", R.layout.fragment_counter_across_blind_list_item);
            BY_TAG.put("layout/fragment_counter_across_list_item_0", R.layout.fragment_counter_across_list_item);
            BY_TAG.put("layout/fragment_counter_across_list_item_across_0", R.layout.fragment_counter_across_list_item_across);
            BY_TAG.put("layout/fragment_country_room_list_0", R.layout.fragment_country_room_list);
            BY_TAG.put("layout/fragment_debug_0", R.layout.fragment_debug);
            BY_TAG.put("layout/fragment_dynamic_list_topic_item_0", R.layout.fragment_dynamic_list_topic_item);
            BY_TAG.put("layout/fragment_explore_0", R.layout.fragment_explore);
            BY_TAG.put("layout/fragment_game_ranking_0", R.layout.fragment_game_ranking);
            BY_TAG.put("layout/fragment_gift_list_0", R.layout.fragment_gift_list);
            BY_TAG.put("layout/fragment_group_list_item_0", R.layout.fragment_group_list_item);
            BY_TAG.put("layout/fragment_group_list_item_classification_0", R.layout.fragment_group_list_item_classification);
            BY_TAG.put("layout/fragment_mine_0", R.layout.fragment_mine);
            BY_TAG.put("layout/fragment_msg_0", R.layout.fragment_msg);
            BY_TAG.put("layout/fragment_network_error_0", R.layout.fragment_network_error);
            BY_TAG.put("layout/fragment_new_rooms_0", R.layout.fragment_new_rooms);
            BY_TAG.put("layout/fragment_no_data_0", R.layout.fragment_no_data);
            BY_TAG.put("layout/fragment_open_room_option_0", R.layout.fragment_open_room_option);
            BY_TAG.put("layout/fragment_open_room_visitor_0", R.layout.fragment_open_room_visitor);
            BY_TAG.put("layout/fragment_private_chat_0", R.layout.fragment_private_chat);
            BY_TAG.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
            BY_TAG.put("layout/fragment_ranking_type_0", R.layout.fragment_ranking_type);
            BY_TAG.put("layout/fragment_rankring_type_0", R.layout.fragment_rankring_type);
            BY_TAG.put("layout/fragment_seven_video_room_detail_0", R.layout.fragment_seven_video_room_detail);
            BY_TAG.put("layout/fragment_tenapay_bind_account_0", R.layout.fragment_tenapay_bind_account);
            BY_TAG.put("layout/fragment_thumb_list_item_0", R.layout.fragment_thumb_list_item);
            BY_TAG.put("layout/fragment_triple_video_room_detail_0", R.layout.fragment_triple_video_room_detail);
            BY_TAG.put("layout/fragment_user_apply_item_0", R.layout.fragment_user_apply_item);
            BY_TAG.put("layout/fragment_user_dress_up_0", R.layout.fragment_user_dress_up);
            BY_TAG.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
            BY_TAG.put("layout/fragment_with_draw_0", R.layout.fragment_with_draw);
            BY_TAG.put("layout/fragment_world_red_package_distribute_0", R.layout.fragment_world_red_package_distribute);
            BY_TAG.put("layout/getui_notification_0", R.layout.getui_notification);
            BY_TAG.put("layout/header_ranking_view_0", R.layout.header_ranking_view);
            BY_TAG.put("layout/item_audio_room_pk_record_0", R.layout.item_audio_room_pk_record);
            BY_TAG.put("layout/item_av_link_function_0", R.layout.item_av_link_function);
            BY_TAG.put("layout/item_av_link_user_apply_list_0", R.layout.item_av_link_user_apply_list);
            // A multi-view tag among single-view ones: getLayoutId for layout/item_av_link_view_0
            // returns R.layout.item_av_link_view, whose binding only the array overload of
            // getDataBinder builds.
            BY_TAG.put("layout/item_av_link_view_0", R.layout.item_av_link_view);
            BY_TAG.put("layout/item_av_linking_0", R.layout.item_av_linking);
            BY_TAG.put("layout/item_black_list_0", R.layout.item_black_list);
            BY_TAG.put("layout/item_come_across_avatar_item_0", R.layout.item_come_across_avatar_item);
            BY_TAG.put("layout/item_country_round_tag_0", R.layout.item_country_round_tag);
            BY_TAG.put("layout/item_cp_list_0", R.layout.item_cp_list);
            BY_TAG.put("layout/item_daily_check_in_list_0", R.layout.item_daily_check_in_list);
            BY_TAG.put("layout/item_dress_purchase_meal_0", R.layout.item_dress_purchase_meal);
            BY_TAG.put("layout/item_dress_up_mall_home_banner_0", R.layout.item_dress_up_mall_home_banner);
            BY_TAG.put("layout/item_dress_up_mall_home_column_0", R.layout.item_dress_up_mall_home_column);
            BY_TAG.put("layout/item_dress_up_mall_nothing_0", R.layout.item_dress_up_mall_nothing);
            BY_TAG.put("layout/item_dress_up_mall_products_0", R.layout.item_dress_up_mall_products);
            BY_TAG.put("layout/item_dress_up_mall_second_column_0", R.layout.item_dress_up_mall_second_column);
            BY_TAG.put("layout/item_explore_head_0", R.layout.item_explore_head);
            BY_TAG.put("layout/item_explore_room_0", R.layout.item_explore_room);
            BY_TAG.put("layout/item_game_rank_0", R.layout.item_game_rank);
            BY_TAG.put("layout/item_gift_combo_banner_0", R.layout.item_gift_combo_banner);
            BY_TAG.put("layout/item_gift_combo_new_0", R.layout.item_gift_combo_new);
            BY_TAG.put("layout/item_group_0", R.layout.item_group);
            BY_TAG.put("layout/item_home_room_avatar_0", R.layout.item_home_room_avatar);
            BY_TAG.put("layout/item_online_users_vip_ride_body_0", R.layout.item_online_users_vip_ride_body);
            BY_TAG.put("layout/item_online_users_vip_ride_head_0", R.layout.item_online_users_vip_ride_head);
            BY_TAG.put("layout/item_online_users_vip_ride_info_0", R.layout.item_online_users_vip_ride_info);
            BY_TAG.put("layout/item_pk_battle_item_0", R.layout.item_pk_battle_item);
            BY_TAG.put("layout/item_pk_camp_supporters_0", R.layout.item_pk_camp_supporters);
            BY_TAG.put("layout/item_room_bg_0", R.layout.item_room_bg);
            BY_TAG.put("layout/item_room_chat_user_0", R.layout.item_room_chat_user);
            BY_TAG.put("layout/item_room_function_column_0", R.layout.item_room_function_column);
            BY_TAG.put("layout/item_room_guard_avatar_0", R.layout.item_room_guard_avatar);
            BY_TAG.put("layout/item_room_member_microphone_seats_0", R.layout.item_room_member_microphone_seats);
            BY_TAG.put("layout/item_room_owner_microphone_seats_0", R.layout.item_room_owner_microphone_seats);
            BY_TAG.put("layout/item_room_ticket_committed_all_users_list_0", R.layout.item_room_ticket_committed_all_users_list);
            BY_TAG.put("layout/item_rv_friend_black_list_0", R.layout.item_rv_friend_black_list);
            BY_TAG.put("layout/item_seven_video_view_0", R.layout.item_seven_video_view);
            BY_TAG.put("layout/item_share_recent_friend_0", R.layout.item_share_recent_friend);
            BY_TAG.put("layout/item_sheet_bottom_receiver_gifts_list_0", R.layout.item_sheet_bottom_receiver_gifts_list);
            BY_TAG.put("layout/item_sheet_bottom_receiver_gifts_list_header_0", R.layout.item_sheet_bottom_receiver_gifts_list_header);
            BY_TAG.put("layout/item_sheet_bottom_receiver_gifts_list_header_child_0", R.layout.item_sheet_bottom_receiver_gifts_list_header_child);
            BY_TAG.put("layout/item_triple_boss_micro_0", R.layout.item_triple_boss_micro);
            BY_TAG.put("layout/item_vip_price_details_0", R.layout.item_vip_price_details);
            BY_TAG.put("layout/item_vip_renew_details_0", R.layout.item_vip_renew_details);
            BY_TAG.put("layout/item_visitor_record_empty_0", R.layout.item_visitor_record_empty);
            BY_TAG.put("layout/layout_active_common_0", R.layout.layout_active_common);
            BY_TAG.put("layout/layout_ait_msg_0", R.layout.layout_ait_msg);
            BY_TAG.put("layout/layout_album_view_0", R.layout.layout_album_view);
            BY_TAG.put("layout/layout_apply_micro_0", R.layout.layout_apply_micro);
            BY_TAG.put("layout/layout_audio_bottom_view_0", R.layout.layout_audio_bottom_view);
            BY_TAG.put("layout/layout_audio_room_pk_0", R.layout.layout_audio_room_pk);
            BY_TAG.put("layout/layout_avatar_guidance_0", R.layout.layout_avatar_guidance);
            BY_TAG.put("layout/layout_base_list_0", R.layout.layout_base_list);
            BY_TAG.put("layout/layout_base_share_0", R.layout.layout_base_share);
            BY_TAG.put("layout/layout_bill_item_view_0", R.layout.layout_bill_item_view);
            BY_TAG.put("layout/layout_charge_filpper_item_0", R.layout.layout_charge_filpper_item);
            BY_TAG.put("layout/layout_coming_msg_0", R.layout.layout_coming_msg);
            BY_TAG.put("layout/layout_common_divider_0", R.layout.layout_common_divider);
            BY_TAG.put("layout/layout_dating_card_num_view_0", R.layout.layout_dating_card_num_view);
            BY_TAG.put("layout/layout_dialog_become_couple_0", R.layout.layout_dialog_become_couple);
            BY_TAG.put("layout/layout_dialog_gift_rank_0", R.layout.layout_dialog_gift_rank);
            BY_TAG.put("layout/layout_dynamic_header_0", R.layout.layout_dynamic_header);
            BY_TAG.put("layout/layout_dynamic_nine_picture_0", R.layout.layout_dynamic_nine_picture);
            BY_TAG.put("layout/layout_dynamic_on_live_0", R.layout.layout_dynamic_on_live);
            BY_TAG.put("layout/layout_gift_effect_0", R.layout.layout_gift_effect);
            BY_TAG.put("layout/layout_gift_msg_0", R.layout.layout_gift_msg);
            BY_TAG.put("layout/layout_gift_rank_item_0", R.layout.layout_gift_rank_item);
            BY_TAG.put("layout/layout_gift_v2_view_0", R.layout.layout_gift_v2_view);
            BY_TAG.put("layout/layout_give_up_row_micro_0", R.layout.layout_give_up_row_micro);
            BY_TAG.put("layout/layout_home_enter_room_dialog_0", R.layout.layout_home_enter_room_dialog);
            BY_TAG.put("layout/layout_input_msg_0", R.layout.layout_input_msg);
            BY_TAG.put("layout/layout_invite_room_0", R.layout.layout_invite_room);
            BY_TAG.put("layout/layout_labels_item_tag_0", R.layout.layout_labels_item_tag);
            BY_TAG.put("layout/layout_loading_more_0", R.layout.layout_loading_more);
            // Keys that differ only in their ending stay distinct, because the HashMap compares
            // whole strings with equals: layout/layout_lock_loves_0 and
            // layout/layout_lock_loves_bind_0 map to different ids.
            BY_TAG.put("layout/layout_lock_loves_0", R.layout.layout_lock_loves);
            BY_TAG.put("layout/layout_lock_loves_bind_0", R.layout.layout_lock_loves_bind);
            BY_TAG.put("layout/layout_loves_guardian_king_bind_0", R.layout.layout_loves_guardian_king_bind);
            BY_TAG.put("layout/layout_lucky_gift_proportion_reward_tip_view_wrapper_0", R.layout.layout_lucky_gift_proportion_reward_tip_view_wrapper);
            BY_TAG.put("layout/layout_lucky_gift_tip_view_0", R.layout.layout_lucky_gift_tip_view);
            BY_TAG.put("layout/layout_msg_view_holder_invite_join_team_0", R.layout.layout_msg_view_holder_invite_join_team);
            BY_TAG.put("layout/layout_msg_view_holder_lottery_0", R.layout.layout_msg_view_holder_lottery);
            BY_TAG.put("layout/layout_msg_view_holder_online_0", R.layout.layout_msg_view_holder_online);
            BY_TAG.put("layout/layout_msg_view_holder_red_packet_0", R.layout.layout_msg_view_holder_red_packet);
            BY_TAG.put("layout/layout_music_player_view_0", R.layout.layout_music_player_view);
            BY_TAG.put("layout/layout_new_video_bottom_view_0", R.layout.layout_new_video_bottom_view);
            BY_TAG.put("layout/layout_nim_msg_remind_0", R.layout.layout_nim_msg_remind);
            BY_TAG.put("layout/layout_ok_cancel_v2_dialog_0", R.layout.layout_ok_cancel_v2_dialog);
            BY_TAG.put("layout/layout_ok_dialog_0", R.layout.layout_ok_dialog);
            BY_TAG.put("layout/layout_ok_dialog_big_tip_0", R.layout.layout_ok_dialog_big_tip);
            BY_TAG.put("layout/layout_online_empty_0", R.layout.layout_online_empty);
            BY_TAG.put("layout/layout_option_item_view_0", R.layout.layout_option_item_view);
            BY_TAG.put("layout/layout_permission_desc_0", R.layout.layout_permission_desc);
            BY_TAG.put("layout/layout_pic_login_dialog_0", R.layout.layout_pic_login_dialog);
            BY_TAG.put("layout/layout_ranking_header_view_0", R.layout.layout_ranking_header_view);
            BY_TAG.put("layout/layout_recharge_flipper_0", R.layout.layout_recharge_flipper);
            BY_TAG.put("layout/layout_recommend_btn_0", R.layout.layout_recommend_btn);
            BY_TAG.put("layout/layout_room_banner_0", R.layout.layout_room_banner);
            BY_TAG.put("layout/layout_room_effect_common_0", R.layout.layout_room_effect_common);
            BY_TAG.put("layout/layout_room_empty_micro_0", R.layout.layout_room_empty_micro);
            BY_TAG.put("layout/layout_room_gift_range_list_item_0", R.layout.layout_room_gift_range_list_item);
            BY_TAG.put("layout/layout_room_guard_avatar_list_0", R.layout.layout_room_guard_avatar_list);
            BY_TAG.put("layout/layout_room_guest_live_finish_0", R.layout.layout_room_guest_live_finish);
            BY_TAG.put("layout/layout_room_info_online_0", R.layout.layout_room_info_online);
            BY_TAG.put("layout/layout_room_marquee_view_0", R.layout.layout_room_marquee_view);
            BY_TAG.put("layout/layout_room_online_0", R.layout.layout_room_online);
            BY_TAG.put("layout/layout_room_owner_live_finish_0", R.layout.layout_room_owner_live_finish);
            BY_TAG.put("layout/layout_room_timer_0", R.layout.layout_room_timer);
            BY_TAG.put("layout/layout_room_widget_view_0", R.layout.layout_room_widget_view);
            BY_TAG.put("layout/layout_topic_header_0", R.layout.layout_topic_header);
            BY_TAG.put("layout/layout_transparent_0", R.layout.layout_transparent);
            BY_TAG.put("layout/layout_triple_room_widget_view_0", R.layout.layout_triple_room_widget_view);
            BY_TAG.put("layout/layout_unlock_loves_bind_0", R.layout.layout_unlock_loves_bind);
            BY_TAG.put("layout/layout_user_guard_gift_list_guard_0", R.layout.layout_user_guard_gift_list_guard);
            BY_TAG.put("layout/layout_user_guard_gift_list_normal_0", R.layout.layout_user_guard_gift_list_normal);
            BY_TAG.put("layout/layout_user_info_header_0", R.layout.layout_user_info_header);
            BY_TAG.put("layout/layout_video_bottom_view_0", R.layout.layout_video_bottom_view);
            BY_TAG.put("layout/layout_vote_0", R.layout.layout_vote);
            BY_TAG.put("layout/layout_vote_btn_0", R.layout.layout_vote_btn);
            BY_TAG.put("layout/layout_webview_bottom_sheet_0", R.layout.layout_webview_bottom_sheet);
            BY_TAG.put("layout/layout_widget_apply_wait_queue_0", R.layout.layout_widget_apply_wait_queue);
            BY_TAG.put("layout/layout_widget_attention_0", R.layout.layout_widget_attention);
            BY_TAG.put("layout/layout_widget_audio_room_info_0", R.layout.layout_widget_audio_room_info);
            BY_TAG.put("layout/layout_widget_challenge_time_0", R.layout.layout_widget_challenge_time);
            BY_TAG.put("layout/layout_widget_charm_rank_0", R.layout.layout_widget_charm_rank);
            BY_TAG.put("layout/layout_widget_turntable_0", R.layout.layout_widget_turntable);
            BY_TAG.put("layout/layout_widget_user_auth_0", R.layout.layout_widget_user_auth);
            BY_TAG.put("layout/layout_widget_user_couple_info_0", R.layout.layout_widget_user_couple_info);
            BY_TAG.put("layout/layout_widget_user_detail_info_0", R.layout.layout_widget_user_detail_info);
            BY_TAG.put("layout/layout_widget_user_detail_info_item_0", R.layout.layout_widget_user_detail_info_item);
            BY_TAG.put("layout/layout_widget_video_pk_font_0", R.layout.layout_widget_video_pk_font);
            BY_TAG.put("layout/list_item_add_music_0", R.layout.list_item_add_music);
            BY_TAG.put("layout/list_item_gift_0", R.layout.list_item_gift);
            BY_TAG.put("layout/list_item_home_hot_normal_0", R.layout.list_item_home_hot_normal);
            BY_TAG.put("layout/list_item_local_music_0", R.layout.list_item_local_music);
            BY_TAG.put("layout/list_item_room_black_0", R.layout.list_item_room_black);
            BY_TAG.put("layout/list_item_room_challenge_0", R.layout.list_item_room_challenge);
            BY_TAG.put("layout/list_item_room_consume_0", R.layout.list_item_room_consume);
            BY_TAG.put("layout/list_item_room_lianmai_0", R.layout.list_item_room_lianmai);
            BY_TAG.put("layout/list_item_room_normal_0", R.layout.list_item_room_normal);
            BY_TAG.put("layout/list_item_search_0", R.layout.list_item_search);
            BY_TAG.put("layout/list_item_user_photo_edit_0", R.layout.list_item_user_photo_edit);
            BY_TAG.put("layout/list_item_user_photo_new_0", R.layout.list_item_user_photo_new);
            BY_TAG.put("layout/list_item_user_photos_modify_0", R.layout.list_item_user_photos_modify);
            BY_TAG.put("layout/list_triple_item_micro_0", R.layout.list_triple_item_micro);
            BY_TAG.put("layout/main_tab_layout_0", R.layout.main_tab_layout);
            BY_TAG.put("layout/maint_tab_red_poin_layout_0", R.layout.maint_tab_red_poin_layout);
            BY_TAG.put("layout/nim_message_item_complete_info_0", R.layout.nim_message_item_complete_info);
            BY_TAG.put("layout/nim_message_item_empty_0", R.layout.nim_message_item_empty);
            BY_TAG.put("layout/nim_message_item_private_chat_0", R.layout.nim_message_item_private_chat);
            BY_TAG.put("layout/nim_message_open_room_team_0", R.layout.nim_message_open_room_team);
            BY_TAG.put("layout/nim_recent_contacts_0", R.layout.nim_recent_contacts);
            BY_TAG.put("layout/popwindow_aunout_bill_filter_0", R.layout.popwindow_aunout_bill_filter);
            BY_TAG.put("layout/ranking_list_item_0", R.layout.ranking_list_item);
            BY_TAG.put("layout/recyclerview_system_notice_0", R.layout.recyclerview_system_notice);
            BY_TAG.put("layout/room_audiences_item_0", R.layout.room_audiences_item);
            BY_TAG.put("layout/room_first_charge_0", R.layout.room_first_charge);
            BY_TAG.put("layout/room_invite_list_item_layout_0", R.layout.room_invite_list_item_layout);
            BY_TAG.put("layout/room_topic_edit_0", R.layout.room_topic_edit);
            BY_TAG.put("layout/sign_in_dialog_item_0", R.layout.sign_in_dialog_item);
            BY_TAG.put("layout/view_beginner_guide1_broadcast_room_detail_fragment_0", R.layout.view_beginner_guide1_broadcast_room_detail_fragment);
            BY_TAG.put("layout/view_beginner_guide2_broadcast_room_detail_fragment_0", R.layout.view_beginner_guide2_broadcast_room_detail_fragment);
            BY_TAG.put("layout/view_beginner_guide2_video_chat_room_detail_fragment_0", R.layout.view_beginner_guide2_video_chat_room_detail_fragment);
            BY_TAG.put("layout/view_beginner_guide_activity_come_across_match_0", R.layout.view_beginner_guide_activity_come_across_match);
            BY_TAG.put("layout/view_beginner_guide_come_across_fragment_0", R.layout.view_beginner_guide_come_across_fragment);
            BY_TAG.put("layout/view_beginner_guide_home_follow_list_fragment_0", R.layout.view_beginner_guide_home_follow_list_fragment);
            BY_TAG.put("layout/view_mine_agency_0", R.layout.view_mine_agency);
            BY_TAG.put("layout/view_mine_income_0", R.layout.view_mine_income);
            BY_TAG.put("layout/view_pager_room_profile_0", R.layout.view_pager_room_profile);
            BY_TAG.put("layout/view_popular_gift_owner_0", R.layout.view_popular_gift_owner);
            BY_TAG.put("layout/view_room_ticket_minimum_float_0", R.layout.view_room_ticket_minimum_float);
            BY_TAG.put("layout/view_super_gift_full_service_notice_banner_0", R.layout.view_super_gift_full_service_notice_banner);
            BY_TAG.put("layout/view_user_dress_up_option_0", R.layout.view_user_dress_up_option);
            BY_TAG.put("layout/view_user_medals_in_room_chat_screen_column_0", R.layout.view_user_medals_in_room_chat_screen_column);
            BY_TAG.put("layout/view_user_summary_info_0", R.layout.view_user_summary_info);
            BY_TAG.put("layout/view_wrapper_room_level_0", R.layout.view_wrapper_room_level);
            BY_TAG.put("layout/wrapper_base_museum_0", R.layout.wrapper_base_museum);
            BY_TAG.put("layout/wrapper_base_museum_item_0", R.layout.wrapper_base_museum_item);
            BY_TAG.put("layout/wrapper_base_museum_svga_item_0", R.layout.wrapper_base_museum_svga_item);
            // A layout added to either switch needs a matching key here too, or getLayoutId
            // returns 0 for its tag.
            BY_TAG.put("layout/wrapper_received_gifts_museum_0", R.layout.wrapper_received_gifts_museum);
        }
    }
}
