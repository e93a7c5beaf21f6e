/*
 * Shows a bottom-sheet dialog listing the guards of a queried user in the current room. The query
 * uid arrives through the fragment arguments. Once the view exists, a GET request is sent with the
 * session ticket, uid, room id and query uid. On success it fills the title, a total line with the
 * gold number tinted, and a recycler of guard entries. On failure it only logs. The binding is
 * created in setContentLayout, and the callback writes to it only while the fragment is still
 * added.
 */
package com.minevo.mobile.room.avroom.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelridor.erban.databinding.DialogGuardListBinding
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.bean.GuardListInfo
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.adapter.GuardListAdapter
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil

class GuardListDialog : BaseDialogFragment<Any>() {

    private var _binding: DialogGuardListBinding? = null
    /**
     * This throws if it is read before setContentLayout has created the binding.
     */
    private val binding get() = _binding!!

    /**
     * Set in initArguments, which must run before onViewCreated reads it for the request.
     */
    private lateinit var mQueryUid: String


    companion object {

        fun newInstance(queryUid: String): GuardListDialog {
            val args = Bundle()
            args.putString("KEY_QUERY_UID", queryUid)
            val fragment = GuardListDialog()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initArguments(args: Bundle) {
        // A missing argument becomes an empty query uid instead of leaving the field
        // uninitialised.
        mQueryUid = args.getString("KEY_QUERY_UID","")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val params = CommonParamUtil.buildCommonParams()
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        // When no room is current, the request sends "0" as the room id.
        params["roomId"] = (AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L).toString()
        params["queryUid"] = mQueryUid

        OkHttpManager.getInstance().getRequest(
            UriProvider.getGuardList(),
            params,
            object : HttpRequestCallBack<GuardListInfo>() {
                override fun onSuccess(message: String?, response: GuardListInfo?) {

                    response ?: return
                    // The response can arrive after the dialog has been closed. Touching the
                    // binding or resources then would fail, so late results are dropped.
                    if (!this@GuardListDialog.isAdded) return

                    binding.guardTitleText.text = response.title
                    val format =
                        String.format(getString(R.string.s_this_round_of_gold_coins, "" + response.goldNum))
                    // The span tints the last N characters, where N is the digit count of goldNum,
                    // so the number must end the formatted string. For example, a goldNum of 1500
                    // colours the final 4 characters.
                    binding.totalText.text = SpannableStringBuilder(format).apply {
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#ff67cc")), length - response.goldNum.toString().length, length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // A fresh layout manager and adapter are attached on each success, replacing
                    // any earlier ones.
                    binding.guardRecycler.apply {
                        layoutManager = LinearLayoutManager(context)
                        val adapter = GuardListAdapter().apply {
                            setNewData(response.list)
                        }
                        setAdapter(adapter)
                        setHasFixedSize(true)
                    }

                }

                // Failures leave the dialog unchanged and log only when a message is present.
                override fun onFailure(code: Int, msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        LogUtils2.e(msg)
                    }
                }

            })

    }

    override fun setContentLayout(parent: ViewGroup): View {
        _binding = DialogGuardListBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun setWindowLayout(window: Window?) {
        // The window spans the full width and takes its height from the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setWindowAnimations(): Int = R.style.bottom_dialog_anim_style
    override fun setGravity() = Gravity.BOTTOM

    /**
     * Touching outside the dialog cancels it.
     */
    override fun setOnTouchOutSideCancel(): Boolean = true
}
