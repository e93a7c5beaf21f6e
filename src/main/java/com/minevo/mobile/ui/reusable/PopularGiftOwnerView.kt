/*
 * Custom view that inflates its own layout into itself and shows a rounded avatar loaded from a
 * URL, with the default avatar drawable as placeholder.
 */
package com.minevo.mobile.ui.reusable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.erban.databinding.ViewPopularGiftOwnerBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.bind
import image.ImageSource

class PopularGiftOwnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = ViewPopularGiftOwnerBinding
        .inflate(LayoutInflater.from(context), this, true)
    private var avatarUrl: String? = null

    /**
     * The avatar url of the gift owner.
     */
    fun setAvatarUrl(url: String) {
        // Skips rebinding when the same URL is set again; because avatarUrl starts null, the first
        // call always loads.
        if (url == avatarUrl) {
            return
        }
        avatarUrl = url
        binding.avatarRoundedImageView.bind(ImageSource.fromUrl(url).apply {
            placeholder = R.drawable.nim_avatar_default
        })
    }
}
