/*
 * Names the new-user package dialog callback used by CoreView clients.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * <p> 新人礼包回调 </p>
 *
 */
public interface NewUserPackageCoreClient extends CoreView {

    String NEW_USER_PACKAGE_DIALOG = "onNewUserPackageDialog";

}
