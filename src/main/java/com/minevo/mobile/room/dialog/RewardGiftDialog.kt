/*
 * Only the three values handed to newInstance drive this dialog. They go into the fragment
 * arguments, and handleArguments copies them into fields, so it must run before initContentView
 * reads them. initContentView writes the text, loads the picture into the image and makes the
 * confirm button dismiss.
 */
package com.minevo.mobile.room.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment

/**
 * Tells the winner of a burst gift which gift, and how many, went into the gift purse.
 */
class RewardGiftDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(giftName: String?, giftNum: Int, picUrl: String?) = RewardGiftDialog().apply {
            // These keys must match the ones handleArguments reads. A null name or URL is stored
            // as null.
            arguments = bundleOf(
                "giftName" to giftName,
                "giftNum" to giftNum,
                "picUrl" to picUrl
            )
        }
    }

    private var giftName: String = ""
    private var giftNum: Int = 0
    private var picUrl: String? = null

    override val layoutId: Int
        get() = R.layout.dialog_reward_gift

    override fun handleArguments(arguments: Bundle?) {
        // A null bundle or missing name gives an empty name, so the text reads " x3" for a count
        // of 3.
        giftName = arguments?.getString("giftName").orEmpty()
        // A missing key makes getInt return 0, and a null bundle also ends at 0.
        giftNum = arguments?.getInt("giftNum") ?: 0
        picUrl = arguments?.getString("picUrl")
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // For "Rose" and 5 this shows "Rose x5".
        contentView.findViewById<TextView>(R.id.tv_reward_gift)?.text = "$giftName x$giftNum"
        contentView.findViewById<ImageView>(R.id.iv_reward_gift)?.let {
            Glide.with(this).load(picUrl).into(it)
        }
        contentView.findViewById<View>(R.id.tv_reward_confirm)?.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }
}
