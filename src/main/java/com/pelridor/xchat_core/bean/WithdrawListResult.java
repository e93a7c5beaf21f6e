package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * 提现记录
 */

public class WithdrawListResult extends ServiceResult<List<WithdrawListInfo>> {


}
