/*
 * Hilt injection point that fills the members of a VipPrivilegeSwitchDialog.
 */
package com.minevo.mobile.feature.user;

public interface VipPrivilegeSwitchDialogInjector {
    void injectDialog(VipPrivilegeSwitchDialog dialog);
}
