/*
 * Chat-panel action that opens the gift dialog for the current session and sends the chosen gift.
 * In a one-to-one session the gift goes to the session account; in a team it goes once to each
 * chosen member except the sender. The instance is both the dialog's send listener and the core's
 * charge listener, so a balance shortfall comes back through onNeedCharge, which offers a trip to
 * the wallet.
 */
package com.minevo.mobile.im.actions;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.gift.ChargeListener;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity;
import com.minevo.mobile.room.newgift.NewGiftDialog;
import com.minevo.mobile.room.newgift.model.NewGiftModel;
import com.minevo.mobile.room.newgift.GiftSendListener;

import java.lang.ref.WeakReference;
import java.util.List;

import app.storage.ToastUtils2;

public class GiftAction extends BaseAction implements GiftSendListener, ChargeListener {

    /**
     * Keeps onNeedCharge from stacking charge dialogs when several sends fail, e.g. one per team
     * member; cleared by either button or by opening the gift dialog again.
     */
    private boolean isShowingChargeDialog;

    public GiftAction() {
        super(R.drawable.icon_gift_action, R.string.s_send_gift);
    }

    @Override
    public void onClick() {
        if (container.sessionType == SessionTypeEnum.Team
                && checkIsMyTeam()) {
            ToastUtils2.showLongToastRes(R.string.s_you_have_exited_the_group_chat);
            return;
        }
        isShowingChargeDialog = false;

        // getAccount() must be a numeric user id here; Long.parseLong throws otherwise.
        NewGiftDialog dialog = NewGiftDialog.newInstance(Long.parseLong(getAccount()), true);
        dialog.setGiftSendListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), "NewGiftDialog");
    }

    @Override
    public void onSendRedPackage() {
    }

    @Override
    public void onNeedCharge() {
        if (isShowingChargeDialog) return;
        isShowingChargeDialog = true;
        ChargeDialogFragment.newInstance(
                BasicConfig.INSTANCE.getAppContext().getString(R.string.s_insufficient_balance),
                (v, fragment) -> {
                    if (v.getId() == R.id.dt_cancel) {
                        fragment.dismiss();
                    } else if (v.getId() == R.id.dt_confirm) {
                        WalletActivity.start(getActivity());
                        fragment.dismiss();
                    }
                    // Reset after any button so the next shortfall shows a new dialog.
                    isShowingChargeDialog = false;
                }).show(getActivity().getSupportFragmentManager(), "charge");
    }

    @Override
    public void onSendGift(List<Long> uids, int giftNumber, NewGiftModel gift) {
        long targetUid = Long.parseLong(getAccount());
        //人对人
        if (container.sessionType == SessionTypeEnum.P2P) {
            // uids is ignored here and the gift goes only to the session's account; the container
            // is passed through a WeakReference so the request does not keep it from being
            // collected.
            CoreManager.getCore(IGiftCore.class).sendPersonalGiftToNIM(
                    gift.getGiftUrl(), gift.getGiftId(),
                    targetUid, giftNumber, gift.getGoldPrice(), new WeakReference<>(getContainer()),this);
        } else {
            long myUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
            // One group-gift request per member, each able to trigger onNeedCharge; the current
            // user is skipped with a toast.
            for (Long uid : uids) {
                if (uid == myUid) {
                    ToastUtils2.showLongToastRes(R.string.s_the_group_owner_cant_send_gift_to_himself);
                    continue;
                }
                CoreManager.getCore(IGiftCore.class).sendGroupGiftToNIM(gift.getGiftId(), uid,
                        container.getTeam().getId(), giftNumber,
                        gift.getGoldPrice(), new WeakReference<>(getContainer()) ,this);
            }
        }
    }
}
