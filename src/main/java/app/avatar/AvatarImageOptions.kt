/*
 * Pairs an optional avatar image URL with a placeholder drawable resource.
 */
package app.avatar

data class AvatarImageOptions(
    val imageUrl: String?,
    val placeholderResId: Int
)
