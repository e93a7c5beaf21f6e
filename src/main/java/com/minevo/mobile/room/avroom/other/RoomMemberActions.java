/*
 * Builds the TextItem entries for member action sheets and the actions behind them: kick,
 * blacklist, admin toggle and report. A click on an item either runs its callback directly or
 * shows a confirmation or choice dialog from the hosting BaseMvpActivity. The confirmed action
 * then calls the server API, the IM manager or a report POST. Reporting has two steps: the item
 * opens a list of four reasons, and each reason sends a report with its own code.
 */
package com.minevo.mobile.room.avroom.other;

import android.content.Context;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.net.RxNet;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.utils.RxUtilsKt;
import dialog.LoadingDialog;
import app.storage.StringUtils;
import app.storage.ToastUtils2;
import dialog.TextItem;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomMemberActions {

    /**
     * Wraps the callback as the item's click, the same as createSimpleItem.
     */
    public static TextItem createActionItem(String title, ActionCallback action){
        return new TextItem(title, action::execute);
    }

    /**
     * minute picks the label: 1 gives the 10-minute text, 2 the 30-minute text, 3 the one-hour
     * text, and any other value the 10-minute text. The minute value itself goes unchanged into
     * showKickDialog and the kick request.
     */
    public static TextItem createKickItem(Context context, long uid, String account, String nick, int minute) {
        String msg;
        if (minute == 1) {
            msg = BasicConfig.INSTANCE.getAppContext().getString(R.string.minutes_10);
        } else if (minute == 2) {
            msg = BasicConfig.INSTANCE.getAppContext().getString(R.string.minutes_30);
        } else if (minute == 3) {
            msg = BasicConfig.INSTANCE.getAppContext().getString(R.string.hour1);
        } else {
            msg = BasicConfig.INSTANCE.getAppContext().getString(R.string.minutes_10);
        }

        return new TextItem(msg, () -> showKickDialog(context, nick, account, uid, minute));
    }

    public static TextItem createBlacklistItem(Context context, String account, String nick) {
        return new TextItem(BasicConfig.getString(R.string.s_add_to_blacklist),
                () -> showBlacklistDialog(context, nick, account));
    }

    /**
     * Casts context to BaseMvpActivity to get its loading dialog. The kick request is sent only
     * after the user confirms.
     */
    private static void showKickDialog(Context context, String nick, String account, long uid, int minute) {
        ((BaseMvpActivity) context).getLoadingDialog()
                                   .showConfirmDialog(context.getString(R.string.s_121_are_you_sure_to_kick_,
                                                              nick),
                                                     true, new LoadingDialog.Action() {
                                           @Override
                                           public void execute() {
                                               // A new CompositeDisposable is created for each
                                               // confirmation to hold this request's subscription.
                                               CompositeDisposable compositeDisposable = new CompositeDisposable();

                                               // Sends the kick with the "v2" argument, the
                                               // account, uid and minute. On success any server
                                               // message is toasted, on error the throwable's
                                               // localized message is toasted, and the completion
                                               // handler does nothing.
                                               compositeDisposable.add(
                                                       RxUtilsKt.observeOnMainThread(
                                                               RxNet.get()
                                                                    .getServerApi()
                                                                    .imRoomV1KickMember(
                                                                            "v2",
                                                                            account,
                                                                            uid,
                                                                            minute,
                                                                            null),
                                                               serviceResult -> {
                                                                   if (StringUtils.isNotEmpty(
                                                                           serviceResult.getMessage())) {
                                                                       ToastUtils2.showLongToastAnyContext(
                                                                               serviceResult.getMessage());
                                                                   }
                                                                   return null;
                                                               }, throwable -> {
                                                                   if (throwable != null) {
                                                                       ToastUtils2.showLongToastAnyContext(
                                                                               throwable.getLocalizedMessage());
                                                                   }
                                                                   return null;
                                                               }, () -> null, true));

                                           }
                                       });
    }

    /**
     * After confirmation, blacklists the account through the IM manager with no result callback.
     */
    private static void showBlacklistDialog(Context context, String nick, String account) {
        ((BaseMvpActivity) context).getLoadingDialog()
                                   .showConfirmDialog(BasicConfig.getString(
                                                             R.string.s_will_add_this_user_in_blacklist,
                                                             nick), true,
                                                     new LoadingDialog.Action() {
                                                         @Override
                                                         public void execute() {
                                                             IMNetEaseManager.get().markBlackList(
                                                                     account, true, null);
                                                         }
                                                     });
    }

    /**
     * isManager true labels the item s_setting_admin and false labels it remove_manager. The same
     * flag and the callback are forwarded unchanged to markManager.
     */
    public static TextItem createManagerItem(String account, boolean isManager, OkHttpManager.MyCallBack callback) {

        String text = BasicConfig.INSTANCE.getAppContext()
                                          .getString(isManager ? R.string.s_setting_admin :
                                                             R.string.remove_manager);
        return new TextItem(text, () -> markManager2(account, isManager, callback));
    }

    private static void markManager2(String account, boolean isManager, OkHttpManager.MyCallBack callback) {
        IMNetEaseManager.get()
                        .markManager(account, isManager, callback);

    }

    public static TextItem createSimpleItem(String text, ActionCallback execute) {
        return new TextItem(text, execute::execute);
    }

    /**
     * Zero-argument action that createActionItem and createSimpleItem adapt into a TextItem click.
     */
    public interface ActionCallback {
        void execute();
    }

    /**
     * With a null callback, sendReport shows its own success toast.
     */
    public static TextItem createReportItem(Context context, String text, int type, long uid) {
        return createReportItemWithCallback(context, text, type, uid, null);
    }

    public static TextItem createReportItemWithCallback(Context context, String text, int type, long uid,
                                                        HttpRequestCallBack callBack) {
        return new TextItem(text, () -> reportHarassmentOrPolitical(context, type, uid, callBack));
    }


    /**
     * Each reason wrapper passes a fixed reportType: 1 political, 2 pornographic, 3 advertising
     * harassment and 4 personal attack, matching the labels built in reportHarassmentOrPolitical.
     */
    private static void reportPolitical(Context context, int type, long uid, HttpRequestCallBack callBack) {
        sendReport(context, type, 1, uid, callBack);
    }

    private static void reportPornographic(Context context, int type, long uid, HttpRequestCallBack callBack) {
        sendReport(context, type, 2, uid, callBack);
    }

    private static void reportHarassment(Context context, int type, long uid, HttpRequestCallBack callBack) {
        sendReport(context, type, 3, uid, callBack);
    }

    private static void reportPersonalAttack(Context context, int type, long uid, HttpRequestCallBack callBack) {
        sendReport(context, type, 4, uid, callBack);
    }


    /**
     * A null context aborts. The reason list appears only when context is a BaseMvpActivity with a
     * non-null loading dialog; otherwise nothing is shown. Items are added in reason-code order, 1
     * to 4.
     */
    private static void reportHarassmentOrPolitical(Context context, int type, long uid, HttpRequestCallBack callBack) {
        if (context == null) {
            return;
        }
        List<TextItem> items = new ArrayList<>();
        TextItem item1 = new TextItem(context.getString(R.string.report_rule_political),
                () -> RoomMemberActions.reportPolitical(context, type, uid, callBack));

        TextItem item2 = new TextItem(context.getString(R.string.s_pornographic_vulgarity),
                () -> reportPornographic(context, type, uid, callBack));
        TextItem item3 = new TextItem(context.getString(R.string.s_advertising_harassment),
                () -> reportHarassment(context, type, uid, callBack));
        TextItem item4 = new TextItem(context.getString(R.string.s_personal_attacks),
                () -> reportPersonalAttack(context, type, uid, callBack));
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);

        LoadingDialog dialog = null;
        if (context instanceof BaseMvpActivity) {
            dialog = ((BaseMvpActivity) context).getLoadingDialog();
        }
        if (dialog != null) {
            dialog.showListDialog(items, context.getString(R.string.s_cancel));

        }

    }

    /**
     * The success toast is shown before the request is sent, and only when no callback is given.
     * With a callback, feedback is left to the caller.
     */
    public static void sendReport(Context context, int type, int reportType, long uid, HttpRequestCallBack callBack) {
        if (context != null && callBack == null) {
            ((BaseMvpActivity) context).toast(R.string.s_the_report_is_successful);
        }
        // All values are put as strings. phoneNo is empty when no login user is cached, reportUid
        // is the current user and uid is the reported user.
        Map params = CommonParamUtil.buildCommonParams();
        params.put("reportType", reportType + "");
        params.put("type", type + "");
        params.put("phoneNo",
                CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() == null ? "" : CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getPhone());
        params.put("reportUid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        params.put("uid", uid + "");
        OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), params, callBack);

    }
}
