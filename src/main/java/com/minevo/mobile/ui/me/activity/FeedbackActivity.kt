/*
 * Collects a feedback message and a contact detail from two text fields and passes them to the
 * presenter for submission. onCreate inflates the layout, logs the page events and wires the
 * submit button. submitFeedback checks both fields in order, shows a progress dialog and calls
 * commitFeedback on the presenter that the CreatePresenter annotation supplies.
 */
package com.minevo.mobile.ui.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelridor.erban.databinding.ActivityFeedbackBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.me.MinePresenter
import app.user.UserInfoView as MineView
import analytics.AnalyticsTracker

/**
 * 意见反馈
 */
@CreatePresenter(MinePresenter::class)
class FeedbackActivity : BaseMvpActivity<MineView, MinePresenter>(), MineView {

    /**
     * Assigned once in onCreate. The binding getter below throws if it is read before that.
     */
    private var mBinding: ActivityFeedbackBinding? = null

    private val binding: ActivityFeedbackBinding
        get() = mBinding!!

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }


    //********************************************** >页面初始化 ***********************************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityFeedbackBinding.inflate(layoutInflater).also { mBinding = it }.root)
        AnalyticsTracker.Analytics.logEvent("page_show_feedback")
        AnalyticsTracker.Analytics.logEvent("click_feedback")
        back(binding.rlyTitle)
        binding.tvSubmit.setOnClickListener {
            submitFeedback()
        }
    }


    //********************************************** >意见反馈 ***********************************************//
    private fun submitFeedback() {
        // Trimming with it <= ' ' strips spaces and control characters, so input made only of
        // whitespace, such as three spaces, becomes empty and is rejected.
        val message = binding.etMessage.text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(message)) {
            toast(R.string.s_please_input_what_you_want_to_feedback)
            return
        }
        // The contact field is checked only after the message passes, so the user sees one prompt
        // at a time.
        val contact = binding.etContact.text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(contact)) {
            toast(R.string.s_please_leave_your_contact_information)
            return
        }

        // The dialog opens before the request is sent, and nothing in this file closes it.
        getDialogManager().showProgressDialog()
        getMvpPresenter()!!.commitFeedback(message, contact)
        AnalyticsTracker.Analytics.logEvent("click_feedback_submit")
    }


}
