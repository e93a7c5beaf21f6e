package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * Answer of an exchange request.
 */
public class ExchangeInfoResult extends ServiceResult<ExchangerInfo> {
}
