/*
 * Feedback form that reads two text fields and submits them through the presenter made by the
 * CreatePresenter annotation. A tap on the commit button calls onSubmitClicked, then
 * submitFeedback, which checks both fields in order. If both pass, it shows a progress dialog and
 * calls the presenter. The view binding is created in onCreate, and every later access uses !!, so
 * nothing may touch it before onCreate runs.
 */
package com.minevo.mobile.feature.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.EventTracker
import app.user.UserInfoView
import com.pelridor.erban.databinding.ActivityFeedbackBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.feature.me.MinePresenter
import app.storage.StringUtils

@CreatePresenter(
    MinePresenter::class
)
class FeedbackActivity : BaseMvpActivity<UserInfoView, MinePresenter>(), UserInfoView {
    /**
     * Null until onCreate inflates the layout.
     */
    private var binding: ActivityFeedbackBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        EventTracker.logEventWithParams("page_show_feedback")
        // This click event is logged when the screen opens, not on a tap.
        EventTracker.logEventWithParams("click_feedback")
        back(binding!!.toolbar)
        binding!!.commitButton.setOnClickListener { v ->
            onSubmitClicked(v)
        }
    }

    private fun onSubmitClicked(v: View) {
        submitFeedback()
    }

    private fun submitFeedback() {
        // The trim removes leading and trailing characters at or below a space, such as spaces,
        // tabs and newlines, so "  hi\n" becomes "hi". A field holding only whitespace counts as
        // empty.
        val title = getBinding().contactEditText.getText().toString().trim { it <= ' ' }
        // The fields are checked one at a time. The first empty one shows its toast and ends the
        // submit, so the second field is only checked once this one has text.
        if (StringUtils.isEmpty(title)) {
            toast(R.string.s_please_input_what_you_want_to_feedback)
            return
        }
        val conntent = getBinding().contentEditText.getText().toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(conntent)) {
            toast(R.string.s_please_leave_your_contact_information)
            return
        }
        // The progress dialog is shown before the presenter call, and it is not dismissed anywhere
        // in this class.
        loadingDialog.showProgressDialog()
        mvpPresenter!!.commitFeedback(title, conntent)
        // This event is logged only after both fields pass the checks.
        EventTracker.logEventWithParams("click_feedback_submit")
    }

    /**
     * Throws if called before onCreate has set the binding.
     */
    private fun getBinding(): ActivityFeedbackBinding {
        return binding!!
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }
}
