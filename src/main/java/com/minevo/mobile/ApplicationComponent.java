/*
 * Declares the injection hook that fills an XChatApplication's dependencies.
 */
package com.minevo.mobile;

public interface ApplicationComponent {
    void inject(XChatApplication application);
}
