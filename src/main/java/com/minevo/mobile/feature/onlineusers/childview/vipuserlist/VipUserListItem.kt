/*
 * Sealed marker shared by every row type in the VIP user list.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

internal sealed interface VipUserListItem
