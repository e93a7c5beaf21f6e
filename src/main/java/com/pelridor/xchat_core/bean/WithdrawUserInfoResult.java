package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * Des  提现，获取用户信息返回值
 */

public class WithdrawUserInfoResult extends ServiceResult<WithdrawInfo> {

}
