package com.pelridor.xchat_framework.coremanager;

/**
 * Marker of the core interfaces that CoreManager.getCore hands out as singletons.
 */
public interface IBaseCore {
}
