/*
 * Interface with one method that receives a DebugActivity instance.
 */
package com.minevo.mobile.feature.debug;

public interface DebugPanelInjector {
    void injectActivity(DebugActivity activity);
}
