package com.pelridor.xchat_core.im.message;

import com.pelridor.xchat_framework.coremanager.RecentContactsListener;

/**
 * Declares nothing of its own beyond RecentContactsListener.
 */
public interface IIMMessageCore extends RecentContactsListener {

}
