/*
 * Shows an icon beside a text label and switches both between an expired and a non-expired pair
 * whenever isExpired is set. Init inflates the layout and looks up its two children, then seeds
 * isExpired from the XML attribute, whose setter calls updateStatus to apply the matching drawable
 * and string.
 */
package com.minevo.mobile.room.avroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R
import app.resources.StyleableIds

class FHDStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val statusIcon: ImageView
    private val statusText: TextView
    var isExpired = false
        set(value) {
            field = value
            updateStatus()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_fhd_status, this, true)
        
        // Both lookups must come before isExpired is assigned below, because that assignment runs
        // updateStatus, which reads these two views.
        statusIcon = findViewById(R.id.imageView)
        statusText = findViewById(R.id.textView)
        
        // Index 0 is the first attribute of the styleable; if it is absent the view starts
        // non-expired.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FHDStatusView, 0, 0)
        try {
            // the setter also refreshes the icon and text
            isExpired = a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
    }

    private fun updateStatus() {
        if (isExpired) {
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fhd_expired))
            statusText.text = StringUtils.getString(R.string.s_15140_fhd_expired)
        } else {
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fhd))
            statusText.text = StringUtils.getString(R.string.s_15140_fhd_start)
        }
    }
}
