/*
 * Binds ServiceResult to ShareRedBagInfo so that the payload type is fixed in a concrete class.
 */
package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_framework.http_image.result.ServiceResult;

public class ShareRedPacketResult extends ServiceResult<ShareRedBagInfo> {
}
