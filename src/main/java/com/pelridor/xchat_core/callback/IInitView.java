/*
 * An empty view type that only inherits the base MVP view contract.
 */
package com.pelridor.xchat_core.callback;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

public interface IInitView extends IMvpBaseView {
}
