/*
 * Immutable share payload: activity and share links, image link, title and description.
 */
package com.pelridor.xchat_core.bean

data class ShareActivityInfo(
    val activityUrl: String,
    val description: String,
    val imageUrl: String,
    val shareUrl: String,
    val title: String
)
