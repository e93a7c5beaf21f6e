/*
 * Listener contract for update prompts; METHOD_VERSION_UPDATE_DIALOG holds the name of
 * onVersionUpdateDialog, which receives a CheckUpdateInfo.
 */
package com.pelridor.xchat_core.components.user;

import com.pelridor.xchat_core.bean.CheckUpdateInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface VersionsCoreClient extends CoreView {
    String METHOD_VERSION_UPDATE_DIALOG = "onVersionUpdateDialog";

    /**
     * 版本更新提示
     *
     * @param checkUpdateInfo
     */
    void onVersionUpdateDialog(CheckUpdateInfo checkUpdateInfo);
}
