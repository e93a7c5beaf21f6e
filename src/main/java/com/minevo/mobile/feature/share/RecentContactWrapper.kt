/*
 * Pairs a recent contact with a mutable selection flag that defaults to unselected.
 */
package com.minevo.mobile.feature.share

import com.netease.nimlib.sdk.msg.model.RecentContact

data class RecentContactWrapper(val recentContact: RecentContact, var selected: Boolean = false)
