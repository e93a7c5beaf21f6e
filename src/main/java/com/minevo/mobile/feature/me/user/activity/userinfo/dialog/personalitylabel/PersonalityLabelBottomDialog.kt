/*
 * Bottom sheet that lets the logged-in user pick personality labels, either charm labels or
 * interest and feature labels depending on the preload model's isCharm. onCreate inflates the
 * binding and copies the flags. onStart sizes the window, fills the selectable label lists from
 * string arrays, preselects the user's saved labels, and wires selection listeners. Each selection
 * change rebuilds a flow of chosen labels through showLabels. Closing the dialog reports the
 * interest and feature selections to the delegate along with a cached copy of the user info.
 */
package com.minevo.mobile.feature.me.user.activity.userinfo.dialog.personalitylabel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import util.CollectionUtils
import com.donkingliang.labels.LabelsView
import com.pelridor.erban.databinding.DialogBottomPersonalLabelBinding
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import app.storage.StringUtils
import app.helper.label.UserLabelUtils

/**
 * 个性标签底部弹窗。
 */
class PersonalityLabelBottomDialog(
    private val preloadModel: PersonalityLabelPreloadModel,
    val userInfoActivity: UserInfoActivity,
) :
    AppCompatDialog(userInfoActivity) {
    /**
     * Set in initLabels from the cached login user. It stays null when there is none, and dismiss
     * then reports nothing.
     */
    private var userInfo: UserInfo? = null  //原始本地用户信息
    /**
     * Created lazily by getCacheUserInfo and kept for the life of the dialog, so repeated
     * dismisses pass the same instance.
     */
    private var cacheUserInfo: UserInfo? = null  //临时的用户信息
    private var layoutInflater: LayoutInflater? = null
    private var binding: DialogBottomPersonalLabelBinding? = null
    /**
     * Both flags are copied from preloadModel in onCreate. Before that they are false.
     */
    private var isCharm = false
    private var isUpload = false
    //事件回调
    var delegate by weak<PersonalityLabelBottomDialogDelegate>()
    private val dialogManager by lazy { userInfoActivity.getLoadingDialog() }

    /**
     * Every close reports the selection, including cancel and outside touches, since
     * Dialog.cancel() ends in dismiss(). Only interest and feature selections are passed; charm
     * selections are not. Without a cached login user nothing is reported, as there is no profile
     * to keep the labels for. Requires onCreate to have run.
     */
    override fun dismiss() {
        super.dismiss()
        // Reading the selections after super.dismiss still works because the binding outlives the
        // window.
        if (userInfo == null) return
        val labelInterests = requireBinding().interestLabels.getSelectLabelDatas<String>()
        val labelFeatures = requireBinding().featureLabels.getSelectLabelDatas<String>()
        // The !! assumes the label views return non-null selection lists.
        delegate?.onLabelsConfirmed(labelInterests!!, labelFeatures!!, isUpload, getCacheUserInfo())
    }

    /**
     * Turns selected indexes into label text. For example, labels [A, B, C] with selection [2, 0]
     * give [C, A] in selection order. Either list being empty gives an empty list.
     */
    fun getSelectedLabels(labelsView: LabelsView): List<String> {
        val labels = labelsView.getLabels<String>()
        val selectLabels = labelsView.selectLabels
        return if (CollectionUtils.isNotEmpty(labels) && CollectionUtils.isNotEmpty(selectLabels)) {
            selectLabels.map {
                labels[it!!]
            }
        } else {
            ArrayList()
        }
    }

    //初始化选中的标签
    private fun initLabels() {
        // Only one mode's label views are filled, so the other mode's views keep no labels.
        if (isCharm) { //魅力标签
            val labelCharms = context.resources.getStringArray(R.array.charm)
            requireBinding().charmLabels.setLabels(arrayListOf<String>().apply { addAll(labelCharms.toList()) })
        } else { //兴趣标签&特征标签
            val labelInterests = context.resources.getStringArray(R.array.Interest)
            requireBinding().interestLabels.setLabels(arrayListOf<String>().apply { addAll(labelInterests.toList()) })
            val labelFeatures = context.resources.getStringArray(R.array.Features)
            requireBinding().featureLabels.setLabels(arrayListOf<String>().apply { addAll(labelFeatures.toList()) })
        }
        // The user is read here, not from preloadModel. This runs on every onStart, so reopening
        // the dialog reselects from the current cached login user.
        userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        applyUserInfo(userInfo)
    }

    private fun applyUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) return
        this.userInfo = userInfo
        // The flow starts with the label list derived from the user's stored data. Later selection
        // changes replace it with the labels currently picked.
        val showLabels = if (isCharm) {
            UserLabelUtils.getCharmLabels(userInfo)
        } else {
            UserLabelUtils.getUserLabels(userInfo)
        }
        showLabels(showLabels!!)
        if (isCharm) {
            val labelFeatures = requireBinding().charmLabels.getLabels<String>()
            // Each saved label is matched by its text against the labels on screen. For example,
            // screen [A, B, C] with saved [C, X] selects [2], and X is dropped.
            val featureSelectIndexes: ArrayList<Int> = getCharmSelectIndexes(userInfo, labelFeatures)
            if (CollectionUtils.isNotEmpty(featureSelectIndexes)) {
                requireBinding().charmLabels.setSelects(featureSelectIndexes)
            }
        } else {
            val labelInterests = requireBinding().interestLabels.getLabels<String>()
            val interestSelectIndexes = getInterestSelectIndexes(userInfo, labelInterests)
            //特征
            val labelInterests2 = requireBinding().featureLabels.getLabels<String>()
            val featureSelectIndexes = getFeatureSelectIndexes(userInfo, labelInterests2)
            // setSelects is called only when there is something to select, so the default
            // selection state is left alone otherwise.
            if (CollectionUtils.isNotEmpty(interestSelectIndexes)) {
                requireBinding().interestLabels.setSelects(interestSelectIndexes)
            }
            if (CollectionUtils.isNotEmpty(featureSelectIndexes)) {
                requireBinding().featureLabels.setSelects(featureSelectIndexes)
            }
        }
    }

    // 布局解释器
    private fun initLayoutInflater() {
        layoutInflater = LayoutInflater.from(userInfoActivity)
    }

    /**
     * Unlike the feature and charm versions, this returns null rather than an empty list when the
     * signature is empty, it fails to parse, or it has no interests.
     */
    fun getInterestSelectIndexes(
        userInfo: UserInfo?,
        labelInterest: MutableList<String>,
    ): ArrayList<Int>? {
        // Interest and feature labels are parsed from the signature text, while charm labels come
        // from the separate charm field.
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.signature)) {
            val info = UserLabelUtils.parseUserLabelInfo(userInfo)
            if (info != null) {
                val labels = info.userInterest
                if (CollectionUtils.isNotEmpty(labels)) {
                    val selectInterestIndices = arrayListOf<Int>().apply {
                        labels.forEach { label ->
                            val index = labelInterest.indexOf(label)
                            if (index != -1) {
                                add(index)
                            }
                        }
                    }
                    return selectInterestIndices
                }
            }
        }
        return null
    }

    private fun getFeatureSelectIndexes(
        userInfo: UserInfo?,
        labelFeatures: MutableList<String>,
    ): ArrayList<Int> {
        // Same matching as interests, but every early exit returns an empty list.
        if (userInfo == null || !StringUtils.isNotEmpty(userInfo.signature)) return ArrayList()
        val info = UserLabelUtils.parseUserLabelInfo(userInfo) ?: return ArrayList()
        val labels = info.userFeatures
        if (!CollectionUtils.isNotEmpty(labels)) return ArrayList()
        val selectFeatureIndices = arrayListOf<Int>().apply {
            labels.forEach { label ->
                val index = labelFeatures.indexOf(label)
                if (index != -1) {
                    add(index)
                }
            }
        }
        return selectFeatureIndices
    }

    private fun getCharmSelectIndexes(
        userInfo: UserInfo?,
        charmLabel: MutableList<String>,
    ): ArrayList<Int> {
        // Charm labels are parsed from userInfo.charm, not from the signature.
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.charm)) {
            val labels = UserLabelUtils.parseCharmList(userInfo.charm)
            if (CollectionUtils.isNotEmpty(labels)) {
                val selectCharmIndices = ArrayList<Int>().apply {
                    labels.forEach { label ->
                        val index = charmLabel.indexOf(label)
                        if (index != -1) {
                            add(index)
                        }
                    }
                }
                return selectCharmIndices
            }
        }
        return ArrayList()
    }

    private fun showLabels(allLabels: List<String>) {
        // A new TagAdapter is set on each refresh, so the flow always shows exactly the given
        // list.
        requireBinding().labelsFlow.adapter = object : TagAdapter<String?>(allLabels) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                // layoutInflater must already be set, which is why onStart calls
                // initLayoutInflater before initLabels.
                val view = layoutInflater!!.inflate(R.layout.layout_labels_item_tag, requireBinding().labelsFlow, false) as TextView
                view.text = t
                return view
            }
        }
    }

    private fun refreshCharmLabels() {
        val labelCharm = getSelectedLabels(requireBinding().charmLabels)
        val selectLabels = labelCharm
        //刷新展示的标签
        showLabels(selectLabels)
    }

    private fun bindLabelListeners() {
        // The listeners ignore the change details and recompute from the current selection of
        // every view involved.
        requireBinding().charmLabels.setOnLabelSelectChangeListener { _, _, _, _ ->
            refreshCharmLabels()
        }
        requireBinding()
            .featureLabels.setOnLabelSelectChangeListener { _, _, _, _ ->
                refreshInterestAndFeatureLabels()
            }
        requireBinding()
            .interestLabels.setOnLabelSelectChangeListener { _, _, _, _ ->
                refreshInterestAndFeatureLabels()
            }
    }

    private fun refreshInterestAndFeatureLabels() {
        val labelInterest = getSelectedLabels(requireBinding().interestLabels)
        val labelFeature = getSelectedLabels(requireBinding().featureLabels)
        // Interests come first, then features, so the flow keeps that order. Duplicates across the
        // two groups are kept.
        val selectLabels = arrayListOf<String>()
        if (CollectionUtils.isNotEmpty(labelInterest)) {
            selectLabels.addAll(labelInterest)
        }
        if (CollectionUtils.isNotEmpty(labelFeature)) {
            selectLabels.addAll(labelFeature)
        }
        //刷新展示的标签
        showLabels(selectLabels)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here, so requireBinding may only be used from onCreate onward.
        binding = DialogBottomPersonalLabelBinding.inflate(LayoutInflater.from(userInfoActivity), null, false)
        setContentView(requireBinding().root)
        isCharm = preloadModel.isCharm
        isUpload = preloadModel.isUpload
        // Passes the mode to the layout binding, which picks which label groups are shown.
        requireBinding().isCharm = isCharm
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.dimAmount = 0.3f
        window?.attributes?.gravity = Gravity.BOTTOM
        // The sheet takes 62% of the screen height; for example, a 2000 px screen gives 1240 px.
        val windowHeight = (Dimens.screenHeight * 0.62F).toInt()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight)
        setCanceledOnTouchOutside(true)
        initLayoutInflater()
        initLabels()
        // Listeners are attached after the initial selections, so the first flow contents come
        // from applyUserInfo's label list.
        bindLabelListeners()
    }

    /**
     * Builds a blank UserInfo that carries only userDesc from the loaded user. This needs userInfo
     * to be non-null, which dismiss checks before calling.
     */
    private fun getCacheUserInfo(): UserInfo {
        if (cacheUserInfo == null) {
            cacheUserInfo = UserInfo()
            cacheUserInfo!!.userDesc = userInfo!!.userDesc
        }
        return cacheUserInfo!!
    }

    /**
     * Throws a NullPointerException if called before onCreate has inflated the binding.
     */
    private fun requireBinding(): DialogBottomPersonalLabelBinding = binding!!
}
