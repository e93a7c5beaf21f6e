/*
 * Shows one medal's name, details, optional expiry date and picture in a full-screen dialog. The
 * views are looked up once in the constructor, so setMedal can be called at any time after
 * construction and fills them through bindMedal. Medals with an animation have their file
 * downloaded and played in a coroutine on the dialog's lifecycleScope, while other medals load a
 * static picture. Tapping the root layout closes the dialog, and touching outside or cancelling
 * also dismisses it.
 */
package com.minevo.mobile.feature.usermedal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga

import kotlinx.coroutines.launch

class SpecialMedalDialog(context: Context) : AppCompatDialog(context, R.style.mateDialogStyle), View.OnClickListener {

    /**
     * Keeps the constructor context for the string lookup and picture loading in bindMedal.
     */
    private var context: Context? = null

    private var medalImage: SVGALifecycleImageView? = null
    private var nicknameText: TextView? = null
    private var descriptionText: TextView? = null
    private var overdueDateText: TextView? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        this.context = context
        setContentView(R.layout.dialog_special_medal_info)
        // The window fills the screen, so root_layout covers it and catches taps anywhere.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        medalImage = findViewById<SVGALifecycleImageView>(R.id.dialog_medal_info_medal_image_view)
        nicknameText = findViewById<TextView>(R.id.nickname_text_view)
        descriptionText = findViewById<TextView>(R.id.description_text_view)
        overdueDateText = findViewById<TextView>(R.id.overdue_date_text_view)

        // This is the only view registered with onClick, so any tap on it dismisses the dialog.
        findViewById<View>(R.id.root_layout)!!.setOnClickListener(this)
    }

    private fun bindMedal(medal: Medal) {
        this!!.nicknameText!!.text = medal.name
        this!!.descriptionText!!.text = medal.details
        // The expiry line is shown only for a positive expiration, and hidden otherwise.
        if (medal.expiration > 0) {
            // The expiration is formatted with the yyyy-MM-dd pattern and inserted into the
            // medal_out_time string.
            val medalOverdueTime = this!!.context!!.getString(R.string.medal_out_time, TimeUtils.getDateTimeString(medal.expiration, "yyyy-MM-dd"))
            this!!.overdueDateText!!.text = medalOverdueTime
            this!!.overdueDateText!!.visibility = View.VISIBLE
        } else {
            this!!.overdueDateText!!.visibility = View.GONE
        }
        if (medal.isHasVggPic) {
            // The download and decode run inside the coroutine. Any exception is logged, and the
            // image is left as it was.
            lifecycleScope.launch {
                try {
                    val url = medal.vggUrl
                    val downloadEffectFile = downloadEffectFile(url)
                    // The animation is decoded at 200 by 200, while a static picture is loaded at
                    // 300 by 300.
                    val svga = loadSvga(downloadEffectFile, 200, 200)

                    medalImage?.playSvga(svga)
                } catch (e: Exception) {
                    LogUtil.e("SpecialMedalDialog", e.message)
                }
            }
        } else {
            this!!.medalImage!!.loadPicture(this!!.context!!, medal.url, 300, 300)
        }
    }

    fun setMedal(medal: Medal) {
        bindMedal(medal)
    }

    override fun onClick(v: View) {
        // Since only root_layout is registered, ids from other views are ignored.
        if (v.id == R.id.root_layout) {
            dismiss()
        }
    }

    override fun show() {
        // Defers entirely to the base dialog's show.
        super.show()
    }
}
