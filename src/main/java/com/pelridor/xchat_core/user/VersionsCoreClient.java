package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.CheckUpdateInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * <p> 版本检测回调 </p>
 * 
 */
public interface VersionsCoreClient extends CoreView {


    /**
     * 版本更新弹框
     */
    String METHOD_VERSION_UPDATE_DIALOG = "onVersionUpdateDialog";

    /**
     * 版本更新弹框
     */
    void onVersionUpdateDialog(CheckUpdateInfo checkUpdateInfo);

}
