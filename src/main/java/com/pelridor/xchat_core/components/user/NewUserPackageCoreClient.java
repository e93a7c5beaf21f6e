/*
 * Listener contract declaring only a callback name constant and no callback methods.
 */
package com.pelridor.xchat_core.components.user;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface NewUserPackageCoreClient extends CoreView {
    /**
     * 新人礼一次展示回调
     */
    String NEW_USER_PACKAGE_DIALOG = "onNewUserPackageDialog";
}
