/*
 * Shows up to three activity entries, one per radio button, each with an image that opens a web
 * page when tapped and a marker that stays visible until the entry is read. newInstance puts the
 * list into the arguments, initArguments reads it back, and initData wires the listeners, places
 * the markers and shows and reports the first entry. A restart toggle goes through the view model,
 * and invalidate stores the new value in AppConfigCache and mirrors it on the button. As a
 * DialogInterceptor, intercept keeps the chain and shows the dialog, and closing dismisses it and
 * then calls chain.process.
 */
package com.minevo.mobile.ui.dialog.activity

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.DialogActivityListBinding
import com.pelridor.xchat_core.home.ActivityListModel
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.ui.home.HomeFragmentEvents
import com.minevo.mobile.ui.web.CommonWebViewActivity
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import config.AppConfigCache
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description: 活动列表弹窗
 */
class ActivityListDialog : BaseDialogFragment(), DialogInterceptor, MavericksView {
    private val binding by viewBinding(DialogActivityListBinding::bind)

    /**
     * Holds the read-report requests; onDestroy clears it, which disposes any request still
     * pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set in intercept, used by the close button, and set back to null in onDestroy.
     */
    private var chain: DialogChain? = null

    private val viewModel: ActivityListViewModel by fragmentViewModel()

    /**
     * Indices 0, 1 and 2 map to rb_one, rb_two and rb_three, and entries past the third are never
     * shown. ifClick is changed in place once a read report succeeds.
     */
    private lateinit var data: ArrayList<ActivityListModel>

    // 当前展示的栏目 跳转的url
    private lateinit var skipUri: String

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle or key gives an empty list, so every getOrNull lookup returns null, all
        // markers hide and the image falls back to the empty drawable.
        data = (bundle?.getParcelableArrayList("data") ?: arrayListOf<ActivityListModel>())
        setDialogWidth(ScreenUtils.getAppScreenWidth())
    }

    override fun getLayoutId(): Int = R.layout.dialog_activity_list

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        applyDialogStyle()
    }

    /**
     * The first entry is shown and reported here because the first button's content is never
     * passed through the checked-change listener.
     */
    override fun initData() {
        // 绑定单选按钮变化事件
        bindRadioListener()
        // 点击事件
        bindClickListeners()
        // 设置图片序号位置
        layoutNumberViews()
        // 初始化图片
        updateEventImage(R.id.rb_one)
        // 设置第一个已读
        markItemAsRead(R.id.rb_one)
    }

    //MARK:初始化点击事件
    private fun bindClickListeners() {
        binding.ivActivityImage.setOnClickListener {
            openSkipUri()
        }
        binding.tvClose.setOnClickListener { onCloseClick(it) }
        // Restores the stored toggle state, or false if none was saved.
        binding.ivRestart.isSelected = AppConfigCache.getBoolean("activity_list_dialog_restart", false)
        // Debounced so a burst of taps sends one toggle; the button is not changed here but in
        // invalidate, once the view model state changes.
        ClickUtils.applySingleDebouncing(binding.ivRestart) { onRestartToggle(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
        // Dismissing first and then processing the chain lets the dialog chain go on after this
        // dialog closes.
        chain?.process()
    }

    private fun onRestartToggle(view: View) {
        viewModel.setRestartEnabled((!binding.ivRestart.isSelected))
    }

    //MARK:按钮被选中后读取当前活动
    private fun markItemAsRead(checkedId: Int) {
        // 0 means nothing to report: the slot has no entry, the entry is already read, or the id
        // is not one of the three buttons. An entry whose eventId is 0 is therefore never
        // reported.
        var eventId = 0
        when (checkedId) {
            R.id.rb_one -> {
                val rbOneData = data.getOrNull(0)
                if (rbOneData != null) {
                    if (!rbOneData.ifClick) {
                        eventId = rbOneData.eventId
                    }
                }
            }

            R.id.rb_two -> {
                val rbOneData = data.getOrNull(1)
                if (rbOneData != null) {
                    if (!rbOneData.ifClick) {
                        eventId = rbOneData.eventId
                    }
                }
            }

            R.id.rb_three -> {
                val rbOneData = data.getOrNull(2)
                if (rbOneData != null) {
                    if (!rbOneData.ifClick) {
                        eventId = rbOneData.eventId
                    }
                }
            }

            else -> {
            }
        }
        if (eventId == 0) return
        val subscribe = UserService.instance.reportActivityClick(eventId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isSuccess()) {
                    // 把这个事件设置成已读
                    data.forEachIndexed { index, activityListModel ->
                        if (activityListModel.eventId == eventId) {
                            activityListModel.ifClick = true
                            when (index) {
                                0 -> binding.oneNumberView.visibility = View.GONE
                                1 -> binding.twoNumberView.visibility = View.GONE
                                2 -> binding.threeNumberView.visibility = View.GONE
                            }
                        }
                    }
                    // All entries, not only the three shown, must be read before the global event
                    // is sent.
                    if (data.all { it.ifClick }) {
                        // 全部被点击发出全局事件
                        HomeFragmentEvents.notifyAllActivitiesRead()
                    }
                }
            }) {
                // A failure is only printed, so the entry stays unread and is reported again the
                // next time its button is selected.
                it.printStackTrace()
            }
        subscribe.addTo(disposables)
    }

    //MARK:设置番号数字位置 并初始化是否已读状态
    private fun layoutNumberViews() {
        // measureView returns the group's measured width at index 0 and height at index 1.
        val rbLocation = SizeUtils.measureView(binding.radioGroup)
        val resources = Resources.getSystem()
        val num4 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        )
        // The group's height is split into three equal rows with integer division, and each marker
        // is centred on its row and raised by 4dp. Example: height 300px at density 3 gives num4 =
        // 12 and iv1y = 100, so the markers sit at y = 38, 138 and 238.
        val iv1y = rbLocation[1] / 3
        binding.oneNumberView.y = ((iv1y / 2) - num4)
        binding.twoNumberView.y = ((iv1y + (iv1y / 2)) - num4)
        binding.threeNumberView.y = ((iv1y * 2 + (iv1y / 2)) - num4)
        binding.oneNumberView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Each marker's start margin is the group's measured width less 4dp, rounded down.
            marginStart = rbLocation[0] - num4.toInt()
        }
        binding.twoNumberView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = rbLocation[0] - num4.toInt()
        }
        binding.threeNumberView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = rbLocation[0] - num4.toInt()
        }
        // 是否已读
        val rbOneData = data.getOrNull(0)
        if (rbOneData != null) {
            // A marker shows only for an entry that exists and is unread.
            binding.oneNumberView.visibility = if (rbOneData.ifClick) View.GONE else View.VISIBLE
        } else {
            binding.oneNumberView.visibility = View.GONE
        }
        val rbOneDat2 = data.getOrNull(1)
        if (rbOneDat2 != null) {
            binding.twoNumberView.visibility = if (rbOneDat2.ifClick) View.GONE else View.VISIBLE
        } else {
            binding.twoNumberView.visibility = View.GONE
        }
        val rbO3 = data.getOrNull(2)
        if (rbO3 != null) {
            binding.threeNumberView.visibility = if (rbO3.ifClick) View.GONE else View.VISIBLE
        } else {
            binding.threeNumberView.visibility = View.GONE
        }
    }

    /**
     * Tab选择后底部背景色切换
     */
    private fun bindRadioListener() {
        // Each selection first reports the entry as read, then swaps the background, then loads
        // that entry's image and link.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            // 对应的位置设置为被点击
            markItemAsRead(checkedId)
            // 切换背景色
            updateRadioBackground(checkedId, group)
            // 变更图片
            updateEventImage(checkedId)
        }
    }

    //MARK:切换背景色
    private fun updateRadioBackground(checkedId: Int, group: RadioGroup) {
        // rb_one and any other id fall to the first background.
        when (checkedId) {
            R.id.rb_three -> group.setBackgroundResource(
                R.drawable.bitmap_bg_activity_event_three
            )

            R.id.rb_two -> group.setBackgroundResource(
                R.drawable.bitmap_bg_activity_event_two
            )

            else -> group.setBackgroundResource(
                R.drawable.bitmap_bg_activity_event_one
            )
        }
    }

    //MARK:变更图片
    private fun updateEventImage(checkedId: Int) {
        val limit = data.getOrNull(2)
        // Any id other than rb_one or rb_two selects the third entry.
        val rbOneData = when (checkedId) {
            R.id.rb_one -> {
                data.getOrNull(0)
            }

            R.id.rb_two -> {
                data.getOrNull(1)
            }

            else -> {
                limit
            }
        }
        // 记录该系列显示的 当前活动的跳转url
        skipUri = ""
        if (rbOneData != null) {
            skipUri = rbOneData.skipUri
        }
        binding.ivActivityImage.loadPicture(
            appContext,
            rbOneData?.eventPic?.let { if (it.isEmpty()) R.drawable.ic_activity_list_empty else it }
            , width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 259f, Resources.getSystem().displayMetrics
            ).toInt(),
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 397f, Resources.getSystem().displayMetrics
            ).toInt(),
            placeholder = R.drawable.ic_activity_list_empty,
            error = R.drawable.ic_activity_list_empty,
            topLeft = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, Resources.getSystem().displayMetrics
            ).toInt(), onlyTopLeft = true
        )
    }

    override fun invalidate() = withState(viewModel) {
        // A null value means no toggle has happened yet, so nothing is stored or changed.
        val isFull = it.restartEnabled
        if (isFull != null) {
            AppConfigCache.putBoolean("activity_list_dialog_restart", isFull)
            binding.ivRestart.isSelected = isFull
        }
    }

    override fun intercept(chain: DialogChain) {
        this.chain = chain
        // With no activity the dialog is not shown, and the chain is not advanced from here.
        chain.activity?.supportFragmentManager?.let {
            show(it, "ActivityListDialog")
        }
    }

    override fun clear() {
        // Only dismisses when the fragment is attached and visible.
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    //MARK:打开跳转链接
    private fun openSkipUri() {
        // Guards against a tap before any image has set the link, and against entries with no
        // link.
        if (this::skipUri.isInitialized && skipUri.isNotEmpty()) {
            CommonWebViewActivity.start(appContext, skipUri)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ArrayList<ActivityListModel>): ActivityListDialog {
            val fragment = ActivityListDialog()
            val args = Bundle()
            // The key must match the one read in initArguments.
            args.putParcelableArrayList("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.chain = null
        disposables.clear()
    }

}
