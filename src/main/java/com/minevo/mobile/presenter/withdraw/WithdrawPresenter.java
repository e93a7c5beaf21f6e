package com.minevo.mobile.presenter.withdraw;

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.redpacket.bean.RedPacketInfo;
import com.pelridor.xchat_core.redpacket.bean.WithdrawRedListInfo;
import com.pelridor.xchat_core.redpacket.bean.WithdrawRedSucceedInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrawInfo;
import com.minevo.mobile.contract.presenter.BasePresenter;

import withdrawview.WithdrawView;

import java.util.List;

import withdrawmodel.WithdrawModel;

/**
 * Presenter for the withdrawal screens. Each callback skips the update when the view has already
 * been detached.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    private WithdrawModel withdrawModel;

    public WithdrawPresenter() {
        this.withdrawModel = new WithdrawModel();
    }

    public void withdrawMoney(long money, String aliPayAccount, String realName) {
        // The outcome goes to onWithdrawSuccess or, together with the server message, to
        // onWithdrawFail.
        this.withdrawModel.withdraw(money, aliPayAccount, realName, new HttpRequestCallBack<Object>() {
            public void onSuccess(String message, Object response) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawSuccess();
                }
            }

            public void onFailure(int code, String msg) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawFail(msg);
                }
            }
        });
    }

    public void withdrawRedPacket(long redPacketId, String aliPayAccount) {
        this.withdrawModel.withdrawRedPacket(redPacketId, aliPayAccount, new HttpRequestCallBack<Object>() {
            public void onSuccess(String message, Object response) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawRedPacketSuccess();
                }
            }

            public void onFailure(int code, String msg) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawRedPacketFail(msg);
                }
            }
        });
    }

    public void loadRedPacketInfo() {
        // The view receives the server message alongside the data.
        this.withdrawModel.getRedPacketInfo(new HttpRequestCallBack<RedPacketInfo>() {
            public void onSuccess(String message, RedPacketInfo data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onRedPacketInfo(data, message);
                }
            }

            public void onFailure(int code, String msg) {
                // onSuccess is reused with the error text and null data, so onRedPacketInfo must
                // handle a null object.
                onSuccess(msg, null);
            }
        });
    }

    public void loadRedPacketList() {
        this.withdrawModel.getRedPacketList(new HttpRequestCallBack<List<WithdrawRedListInfo>>() {
            public void onSuccess(String message, List<WithdrawRedListInfo> data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onRedPacketList(data, message);
                }
            }

            public void onFailure(int code, String msg) {
                // On failure onRedPacketList gets null plus the error message. This is distinct
                // from an empty list returned on success.
                onSuccess(msg, null);
            }
        });
    }

    public void loadWithdrawInfo() {
        this.withdrawModel.getWithdrawInfo(new HttpRequestCallBack<WithdrawInfo>() {
            public void onSuccess(String message, WithdrawInfo data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawInfo(data, message);
                }
            }

            public void onFailure(int code, String msg) {
                // On failure onWithdrawInfo receives null data with the error text as its message.
                onSuccess(msg, null);
            }
        });
    }

    /**
     * type is forwarded unchanged to getWithdrawRedResult. A failure reaches onWithdrawRedResult
     * with null data.
     */
    public void loadWithdrawResult(int type) {
        this.withdrawModel.getWithdrawRedResult(type, new HttpRequestCallBack<WithdrawRedSucceedInfo>() {
            public void onSuccess(String message, WithdrawRedSucceedInfo data) {
                if (WithdrawPresenter.this.getMvpView() != null) {
                    WithdrawPresenter.this.getMvpView().onWithdrawRedResult(data, message);
                }
            }

            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }
}
