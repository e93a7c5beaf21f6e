package com.pelridor.xchat_core.components.withdraw;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * Withdraw requests. Results come back through IWithdrawCoreClient callbacks, never as return
 * values.
 */
public interface IWithdrawCore extends IBaseCore {

    /**
     * 绑定邮箱账号
     *
     * @param account
     * @param type
     */
    void boundMailBox(String account, int type);

    /**
     * 获取提现列表
     *
     * @param type
     */
    void getWithdrawList(int type);

    /**
     * 获取用户信息
     *
     * @param uid
     */
    void getWithdrawUserInfo(long uid);

    /**
     * 兑换
     *
     * @param uid
     * @param pid
     * @param type
     */
    void requestExchange(long uid, int pid, int type);

}
