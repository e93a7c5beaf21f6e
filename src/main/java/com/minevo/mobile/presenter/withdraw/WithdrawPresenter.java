/*
 * Runs the withdrawal screen's server requests through one UserModel and hands each result to
 * WithdrawView. Two calls submit withdrawals, one for cash and one for a red packet, and four load
 * data: red packet info, the red packet withdrawal list, general withdraw info and a red packet
 * withdrawal result. Each callback checks for an attached view before touching it. The four
 * loaders feed failures into their own onSuccess, so the view gets null data with the error text
 * in the message slot. The two submit calls report errors through separate view methods.
 */
package com.minevo.mobile.presenter.withdraw;

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.bean.RedPacketInfo;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_core.bean.WithdrawRedListInfo;
import com.pelridor.xchat_core.bean.WithdrawRedSucceedInfo;
import com.pelridor.xchat_core.repository.UserModel;
import com.minevo.mobile.contract.presenter.BasePresenter;

import app.ui.view.WithdrawView;

import java.util.List;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    /**
     * The only state this presenter holds; it is created in the constructor and shared by every
     * request, so the calls carry no ordering between them.
     */
    private UserModel withdrawModel;

    public WithdrawPresenter() {
        this.withdrawModel = new UserModel();
    }

    /**
     * money, aliPayAccount and realName are handed to getCheckCode unchanged; nothing is
     * range-checked or tested for empty here.
     */
    public void withdrawMoney(long money, String aliPayAccount, String realName) {
        // The outcome goes to onWithdrawStart or, together with the server message, to
        // showWithdrawMessage.
        this.withdrawModel.getCheckCode(money, aliPayAccount, realName, new HttpRequestCallBack<Object>() {
            public void onSuccess(String message, Object response) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawStart();
                }
            }

            public void onFailure(int code, String msg) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().showWithdrawMessage(msg);
                }
            }
        });
    }

    /**
     * Submits a red packet withdrawal through getInviteCode with the packet id and account. It
     * reports to onWithdrawDone and showWithdrawError, which are separate from the cash flow's
     * onWithdrawStart and showWithdrawMessage.
     */
    public void withdrawRedPacket(long redPacketId, String aliPayAccount) {
        this.withdrawModel.getInviteCode(redPacketId, aliPayAccount, new HttpRequestCallBack<Object>() {
            public void onSuccess(String message, Object response) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawDone();
                }
            }

            public void onFailure(int code, String msg) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().showWithdrawError(msg);
                }
            }
        });
    }

    public void loadRedPacketInfo() {
        this.withdrawModel.getRedPacketInfo(new HttpRequestCallBack<RedPacketInfo>() {
            public void onSuccess(String message, RedPacketInfo data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onRedPacketInfo(data, message);
                }
            }

            // A failure arrives as onRedPacketInfo(null, msg), so the message argument holds
            // either the server's success message or the error text. A null data argument is the
            // only sign of failure.
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadRedPacketList() {
        this.withdrawModel.getRedWithdrawList(new HttpRequestCallBack<List<WithdrawRedListInfo>>() {
            // Success forwards the server message alongside the list, in the same two-argument
            // shape that the failure path reuses.
            public void onSuccess(String message, List<WithdrawRedListInfo> data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onRedPacketWithdrawList(data, message);
                }
            }

            public void onFailure(int code, String msg) {
                // On failure onRedPacketWithdrawList gets null plus the error message. This is
                // distinct from an empty list returned on success.
                onSuccess(msg, null);
            }
        });
    }

    public void loadWithdrawInfo() {
        this.withdrawModel.getWithdrawInfo(new HttpRequestCallBack<WithdrawInfo>() {
            public void onSuccess(String message, WithdrawInfo data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().showWithdrawResult(data, message);
                }
            }

            public void onFailure(int code, String msg) {
                // On failure showWithdrawResult receives null data with the error text as its
                // message.
                onSuccess(msg, null);
            }
        });
    }

    /**
     * type is forwarded unchanged to getRedWithdraw. A failure reaches onRedPacketWithdrawResult
     * with null data.
     */
    public void loadWithdrawResult(int type) {
        this.withdrawModel.getRedWithdraw(type, new HttpRequestCallBack<WithdrawRedSucceedInfo>() {
            // The server message goes along with data, so the view gets the same call shape on
            // success and on failure.
            public void onSuccess(String message, WithdrawRedSucceedInfo data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onRedPacketWithdrawResult(data, message);
                }
            }

            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }
}
