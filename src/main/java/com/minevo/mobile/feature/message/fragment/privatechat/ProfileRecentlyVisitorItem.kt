/*
 * Declares an empty class, carried by PrivateChatListItem as its visitor field.
 */
package com.minevo.mobile.feature.message.fragment.privatechat

class ProfileRecentlyVisitorItem
