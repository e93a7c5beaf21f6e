/*
 * An image view with the games panel icon that forwards clicks, taken through SingleClickListener,
 * to one registered PanelClickListener.
 */
package com.minevo.mobile.room.avroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.minevo.mobile.R
import com.minevo.mobile.utils.SingleClickListener

class GameView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AppCompatImageView(context, attributeSet) {
    /**
     * Holds only the latest listener; each call to the setter replaces it, and clicks made while
     * none is set do nothing.
     */
    private var panelClick: PanelClickListener? = null
    fun setOnRoomGamePanelClick(panelClick: PanelClickListener) {
        this.panelClick = panelClick
    }

    interface PanelClickListener {
        fun onPanelClick()
    }

    init {
        setImageResource(R.mipmap.ic_games_panel)
        setOnClickListener(object : SingleClickListener() {
            override fun singleClick(v: View?) {
                if (panelClick != null) panelClick!!.onPanelClick()
            }
        })
    }
}
