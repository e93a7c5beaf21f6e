/*
 * Shows a full-width dialog with an auto-rotating banner of activity items passed in as a
 * parcelable list, and acts as one step of a DialogChain. handleArguments must fill models before
 * initContentView builds the banner; otherwise the banner is left unset. Each item counts as read
 * when it is first shown or selected: it is reported once through UserService, and when every item
 * is read TabChangeBus is notified. A toggle goes through the view model's check, and invalidate
 * saves the result to KeyValueStore. The other image dismisses the dialog and resumes the chain.
 */
package com.minevo.mobile.feature.dialog.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.DialogActivityListBinding
import com.pelridor.xchat_core.bean.ActivityListModel
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.feature.home.TabChangeBus
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import app.storage.KeyValueStore
import io.reactivex.rxkotlin.addTo

class ActivityListDialog : BaseDialogFragment(), MavericksView, DialogInterceptor {

    /**
     * Filled only by handleArguments; missing arguments or a missing key yield an empty list,
     * which makes setupBanner skip the banner.
     */
    private lateinit var models: ArrayList<ActivityListModel>
    private val viewModel: ActivityListViewModel by fragmentViewModel()
    private val binding: DialogActivityListBinding by viewBinding(DialogActivityListBinding::bind)

    /**
     * Set by intercept and dropped in onDestroy; dismissAndProceed uses it to hand control to the
     * next dialog.
     */
    private var chain: DialogChain? = null

    companion object {
        @JvmStatic
        fun newInstance(data: ArrayList<ActivityListModel>): ActivityListDialog {
            return ActivityListDialog().apply {
                // The "data" key must match the key read back in handleArguments.
                arguments = bundleOf("data" to data)
            }
        }
    }

    override fun handleArguments(arguments: Bundle?) {
        // API 33 and later use the typed overload, older versions the deprecated untyped one; both
        // fall back to an empty list.
        models = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("data", ActivityListModel::class.java) ?: ArrayList()
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList("data") ?: ArrayList()
        }
        width = ScreenUtils.getAppScreenWidth()
    }

    override val layoutId: Int = R.layout.dialog_activity_list

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        setupBanner()

    }

    override fun initData() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.secondImageView.setOnClickListener { dismissAndProceed(it) }
        // Restores the saved choice before any view-model state arrives, so the toggle matches
        // what was last stored.
        binding.firstImageView.setSelected(
            KeyValueStore.getBoolean("activity_list_dialog_restart", false)
        )
        ClickUtils.applySingleDebouncing(binding.firstImageView) { view -> toggleRestart(view) }
    }

    /**
     * Dismisses before calling process so the next chained dialog runs after this one closes; with
     * no chain it only dismisses.
     */
    private fun dismissAndProceed(view: View) {
        dismiss()
        chain?.process()
    }

    private fun toggleRestart(view: View) {
        // Asks for the inverse of the current selection rather than flipping it here; invalidate
        // applies and stores the result, e.g. unselected leads to check(true) and a stored true.
        viewModel.check(!binding.firstImageView.isSelected)
    }

    private fun setupBanner() {
        if (::models.isInitialized && models.isNotEmpty()) {
            // 默认第1个查看
            models.getOrNull(0)?.let { markAsRead(it) }

            // Banner 指示器大小
             val indicatorSize = TypedValue.applyDimension(
                 TypedValue.COMPLEX_UNIT_DIP,
                 12 / 2f,
                 android.content.res.Resources.getSystem().displayMetrics
             ).toInt()



            // The adapter gets the same models list, so page positions in onPageSelected index
            // straight into models.
            binding.banner.setAdapter(object : BannerImageAdapter<ActivityListModel>(models) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: ActivityListModel,
                    position: Int,
                    size: Int
                ) {
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                    holder.imageView.loadPicture(holder.imageView.context, data.eventPic, 0, 0)

                }
            })
                .addBannerLifecycleObserver(this)
                .setLoopTime(5000)
                .setIndicator(binding.indicator, false)
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorWidth(indicatorSize, indicatorSize)
                .setIndicatorHeight(indicatorSize)
                .setIndicatorNormalColor(ColorUtils.getColor(R.color.white_alpha_30))
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Revisiting a page sends no request, because markAsRead returns early for
                        // items already marked.
                        models.getOrNull(position)?.let { markAsRead(it) }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                .setOnBannerListener { data, pos ->
                    onBannerClick(data, pos)
                }
        }
    }

    private fun onBannerClick(data: Any?, pos: Int) {
        // Clicks on data of any other type are ignored, and a blank skipUri opens nothing.
        if (data !is ActivityListModel) {
            return
        }

        data.skipUri
            .takeIf {
                !it.isBlank()
            }
            ?.let {
                CommonWebViewActivity.start(appContext, it)
            }
    }

    private fun markAsRead(model: ActivityListModel) {
        if (model.ifClick) {
            return
        }
        // ifClick is set only after a successful response; a failure is only printed, so the item
        // is reported again the next time it is selected.
        UserService.instance
            .reportActivityClick(model.eventId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ serviceResult ->
                if (serviceResult.isSuccess) {
                    model.ifClick = true

                    // 全部已读
                    if (models.all { it.ifClick }) {
                        TabChangeBus.notifyTabChanged()
                    }
                }
            }, { e -> e.printStackTrace() })
            .addTo(disposables)
    }

    /**
     * Initialised at construction, before any markAsRead call; onDestroy clears it so pending
     * report results are dropped.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onDestroyView() {
        // Detaches the click listener so the banner holds no reference to this fragment after the
        // view is gone.
        binding.banner.setOnBannerListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        chain = null
        super.onDestroy()
        disposables.clear()
    }

    override fun clear() {
        // Dismisses only while attached and showing, so a call before show or after dismissal does
        // nothing.
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    override fun intercept(chain: DialogChain) {
        // Stores the chain before showing so dismissAndProceed can continue it; with no activity
        // the dialog is not shown and the chain does not advance.
        this.chain = chain
        chain.activity?.supportFragmentManager?.let {
            show(it, "ActivityListDialog")
        }
    }

    override fun invalidate() {
        withState(viewModel) {
            val restart = it.check
            // A null check value means no toggle has happened yet, so the stored value and the
            // view stay as they are.
            if (restart != null) {
                KeyValueStore.putBoolean("activity_list_dialog_restart", restart)
                binding.firstImageView.setSelected(restart)
            }
        }
    }

}
