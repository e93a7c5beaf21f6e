/*
 * A custom layout that inflates its own binding and shows one avatar image, loaded through the
 * loadPicture extension at a fixed 20dp square.
 */
package com.minevo.mobile.feature.reusable

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.erban.databinding.ViewPopularGiftOwnerBinding
import com.pelridor.xchat_core.utils.loadPicture

class PopularGiftOwnerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewPopularGiftOwnerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The last URL passed to loadAvatar; it is null until the first call.
     */
    private var currentAvatarUrl: String? = null

    fun loadAvatar(avatarUrl: String) {
        // Passing the same URL again skips the reload, while a different URL replaces the stored
        // one and starts a new load.
        if(avatarUrl == currentAvatarUrl) return

        currentAvatarUrl = avatarUrl

        // The dp-to-pixel conversion uses the system display metrics rather than the view's own
        // resources; at a density of 2.0, each side comes to 40 pixels.
        val avatarView = binding.avatarImage
        // Width and height are 20dp converted to pixels
        avatarView.loadPicture(
            avatarView.context,
            avatarUrl,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
        )
    }
}
