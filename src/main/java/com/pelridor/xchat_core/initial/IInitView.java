package com.pelridor.xchat_core.initial;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

/**
 * <p> apk初始化启动
 *
 */
public interface IInitView extends IMvpBaseView {

}
