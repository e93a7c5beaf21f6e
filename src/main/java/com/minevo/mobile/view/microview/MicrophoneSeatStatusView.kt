/*
 * Shows one microphone seat as an image chosen by render from the model's statusType: 1 and 2 show
 * the model's drawable resource, 4 loads the avatar URL as a circular, center-cropped picture with
 * a placeholder, and any other value leaves the current image as it is.
 */
package com.minevo.mobile.view.microview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.microphone.MicrophoneSeatStatusUiModel
import com.bumptech.glide.Glide
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class MicrophoneSeatStatusView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var uiModel: MicrophoneSeatStatusUiModel? = null
    fun render(uiModel: MicrophoneSeatStatusUiModel) {
        this.uiModel = uiModel
        // Status 1 and 2 show a local drawable, status 4 loads the avatar
        when (uiModel.statusType) {
            1, 2 -> {
                // Cancels a pending avatar load so it cannot replace the drawable afterwards.
                Glide.with(context).clear(this)
                setImageResource(uiModel.drawableResId)
            }
            4 -> {
                this.loadPicture(context =  context, url =  this.uiModel?.avatarImageUiModel?.imageUrl?:"", width =SIZE_MEDIUM_HEAD_PORTRAIT,height = SIZE_MEDIUM_HEAD_PORTRAIT, placeholder = R.drawable.ic_user_circle_avatar_placeholder,error =  R.drawable.ic_user_circle_avatar_placeholder,circle =  true, centerCrop = true, skipMemoryCache = false)

            }
        }
    }
    companion object {
        const val SEAT_COUNT = 8
    }
}
