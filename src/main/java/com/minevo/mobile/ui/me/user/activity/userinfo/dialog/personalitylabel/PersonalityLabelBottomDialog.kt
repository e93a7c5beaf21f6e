/*
 * Shows a bottom sheet where the logged-in user picks personality labels. It runs in one of two
 * modes taken from preloadModel: charm mode, with a single charm label view, or normal mode, with
 * separate interest and feature views. onCreate inflates the binding and reads the mode flags.
 * onStart styles the window, loads the label choices from string arrays, preselects the labels
 * saved on the cached login user, and then attaches listeners so each selection change rebuilds
 * the labelAll preview. Every dismissal passes the selected interests and features to the
 * delegate, together with a UserInfo that carries only the description.
 */
package com.minevo.mobile.ui.me.user.activity.userinfo.dialog.personalitylabel

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.donkingliang.labels.LabelsView
import com.pelridor.erban.databinding.DialogBottomPersonalLabelBinding
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import label.LabelListParser
import util.CollectionUtils

/**
 * preloadModel supplies only the mode flags. userInfoActivity serves as the dialog's context, the
 * source of the inflater and the dialog manager.
 */
class PersonalityLabelBottomDialog(
    private val preloadModel: PreloadModel,
    val userInfoActivity: UserInfoActivity
) : AppCompatDialog(userInfoActivity) {

    /**
     * Both flags are copied from preloadModel in onCreate. isCharm decides which label views are
     * filled and which parser call supplies the preview.
     */
    private var isCharm: Boolean = false
    private var isFeatureMode: Boolean = false
    /**
     * Set from the cached login user in initLabels. While it stays null, dismiss skips saving, and
     * descUserInfo relies on it being non-null.
     */
    private var currentUser: UserInfo? = null
    /**
     * Built on the first read of descUserInfo and reused afterwards, so a later change to
     * currentUser's description does not reach it.
     */
    private var descUserInfoCache: UserInfo? = null

    private var inflater: LayoutInflater? = null
    /**
     * Because it is called through ?., a null delegate means the selections are silently not
     * saved.
     */
    var delegate: PersonalityLabelBottomDialogDelegate? by weak()

    private val dialogManager by lazy { userInfoActivity.getDialogManager() }

    private var _binding: DialogBottomPersonalLabelBinding? = null


    /**
     * Throws if read before onCreate sets _binding, so onStart, dismiss and LabelAdapter all
     * depend on onCreate having run.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogBottomPersonalLabelBinding.inflate(LayoutInflater.from(userInfoActivity), null, false)
        setContentView(binding.root)
        isCharm = preloadModel.isCharm
        isFeatureMode = preloadModel.featureMode
        // Passes the charm flag into the layout binding after it is read from preloadModel.
        binding.isCharm = isCharm
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        // Dims the background to 0.3 and pins the sheet to the bottom, full width and 62% of
        // screen height (for example, a 2000 px screen gives 1240 px).
        window?.attributes?.dimAmount = 0.3F
        window?.attributes?.gravity = Gravity.BOTTOM

        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, (Dimens.screenHeight * 0.62f).toInt())
        }
        setCanceledOnTouchOutside(true)

        // initInflater must run before initLabels, because filling the preview creates
        // LabelAdapter views, which use inflater!!. Listeners are attached last, so the initial
        // preselection does not trigger rebuilds. All of this runs again each time the dialog
        // starts.
        initInflater()
        initLabels()
        bindLabelListeners()
    }

    override fun dismiss() {
        // The bindings are still usable after super.dismiss() because _binding is never cleared.
        // Every dismissal, including a tap outside, hands the current selections to the delegate,
        // unless there is no cached login user whose profile would keep them.
        super.dismiss()
        if (currentUser == null) return
        val labelInterests: MutableList<String> = binding.labelInterest.getSelectLabelDatas()
        val labelFeatures: MutableList<String> = binding.labelFeatures.getSelectLabelDatas()
        // Charm selections are not passed here, only the interest and feature selections plus
        // isFeatureMode.
        delegate?.saveUserLabels(
            labelInterests,
            labelFeatures,
            isFeatureMode,
            descUserInfo
        )
    }

    /**
     * Each selection change rebuilds labelAll from the current selections: the charm ones in charm
     * mode, otherwise interests followed by features.
     */
    private fun bindLabelListeners() {
        binding.labelCharm.setOnLabelSelectChangeListener { _, _, _, _ ->
            updateCharmLabelAdapter()
        }

        binding.labelFeatures.setOnLabelSelectChangeListener { _, _, _, _ ->
            updateInterestAdapters()
        }
        binding.labelInterest.setOnLabelSelectChangeListener { _, _, _, _ ->
            updateInterestAdapters()
        }
    }

    /**
     * A null user leaves currentUser unchanged and changes nothing. Otherwise, the parser's labels
     * seed the preview, and the saved labels are mapped to indexes among the displayed options and
     * preselected. An empty result skips setSelects.
     */
    private fun applyUserInfo(userInfo: UserInfo?) {
        userInfo ?: return
        currentUser = userInfo
        val labels = if (isCharm) {
            LabelListParser.getCharmLabels(userInfo)
        } else {
            LabelListParser.getAllLabels(userInfo)
        }
        setLabelAdapter(labels)
        if (isCharm) {
            val charmLabel: MutableList<String> = binding.labelCharm.getLabels()
            val charmSelects = getCharmSelects(userInfo, charmLabel)
            if (CollectionUtils.isNotEmpty(charmSelects)) {
                binding.labelCharm.setSelects(charmSelects)
            }
        } else {
            val labelInterests: MutableList<String> = binding.labelInterest.getLabels()
            val interestSelects = getInterestSelects(userInfo, labelInterests)
            val labelFeatures: MutableList<String> = binding.labelFeatures.getLabels()
            val featureSelects = getFeatureSelects(userInfo, labelFeatures)
            if (CollectionUtils.isNotEmpty(interestSelects)) {
                binding.labelInterest.setSelects(interestSelects)
            }
            if (CollectionUtils.isNotEmpty(featureSelects)) {
                binding.labelFeatures.setSelects(featureSelects)
            }
        }
    }

    /**
     * Each call swaps in a new adapter, so the whole preview is redrawn rather than updated item
     * by item.
     */
    private fun setLabelAdapter(allLabels: MutableList<String>) {
        val adapter = LabelAdapter(allLabels, this)
        binding.labelAll.setAdapter(adapter)
    }

    private fun updateCharmLabelAdapter() {
        val labelCharms = binding.labelCharm
        val labels = getSelectedLabels(labelCharms)
        setLabelAdapter(labels)
    }

    /**
     * Keeps interests before features. For example, interests [A] and features [B, C] give a
     * preview of [A, B, C].
     */
    private fun updateInterestAdapters() {
        val labelInterests = binding.labelInterest
        val interestLabels = getSelectedLabels(labelInterests)

        val labelFeatures = binding.labelFeatures
        val featureLabels = getSelectedLabels(labelFeatures)
        val allLabels: MutableList<String> = arrayListOf()
        if (interestLabels.isNotEmpty()) {
            allLabels.addAll(interestLabels)
        }
        if (featureLabels.isNotEmpty()) {
            allLabels.addAll(featureLabels)
        }
        setLabelAdapter(allLabels)
    }

    // Lazily created user info that carries only the current user's description
    private val descUserInfo: UserInfo
        get() {
            if (descUserInfoCache == null) {
                descUserInfoCache = UserInfo()
                descUserInfoCache!!.userDesc = currentUser!!.userDesc
            }
            return descUserInfoCache!!
        }

    /**
     * Maps each parsed charm to its index among the displayed options and drops any that are not
     * shown. For example, options [x, y, z] and charms [z, q] give [2]. Returns an empty list when
     * the user has no charm string.
     */
    private fun getCharmSelects(userInfo: UserInfo?, charmLabel: MutableList<String>): ArrayList<Int> {
        var labelSelects: ArrayList<Int> = ArrayList()
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.charm)) {
            val userCharms = LabelListParser.parseCharmLabels(userInfo.charm)
            if (CollectionUtils.isNotEmpty(userCharms)) {
                val labelSet = ArrayList<Int>()
                for (interest in userCharms) {
                    charmLabel.indexOf(interest).takeIf { it != -1 }?.let { labelSet.add(it) }
                }
                labelSelects = labelSet
            }
        }
        return labelSelects
    }

    /**
     * Reads the interests from the signature through the parser and maps them to option indexes.
     * Unlike the other two mappers, it returns null instead of an empty list when there is no
     * signature, no parsed info, or no interests.
     */
    fun getInterestSelects(userInfo: UserInfo?, labelInterest: MutableList<String>): ArrayList<Int>? {
        var labelSelects: ArrayList<Int>? = null
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.signature)) {
            val labelInfo = LabelListParser.getUserLabelInfo(userInfo)
            if (labelInfo != null) {
                val userInterestLabels = labelInfo.userInterest
                if (CollectionUtils.isNotEmpty(userInterestLabels)) {
                    val labelSet = ArrayList<Int>()
                    for (interest in userInterestLabels) {
                        val index = labelInterest.indexOf(interest)
                        if (index != -1) {
                            labelSet.add(index)
                        }
                    }
                    labelSelects = labelSet
                }
            }
        }
        return labelSelects
    }

    /**
     * The same mapping for features, but it always returns a list, which is empty when nothing
     * matches.
     */
    private fun getFeatureSelects(userInfo: UserInfo?, labelFeatures: MutableList<String>): ArrayList<Int> {
        val labelSelects = ArrayList<Int>()
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.signature)) {
            val labelInfo = LabelListParser.getUserLabelInfo(userInfo)
            if (labelInfo != null) {
                val userFeaturesLabels = labelInfo.userFeatures
                if (CollectionUtils.isNotEmpty(userFeaturesLabels)) {
                    val labelSet = ArrayList<Int>()
                    for (interest in userFeaturesLabels) {
                        val index = labelFeatures.indexOf(interest)
                        if (index != -1) {
                            labelSet.add(index)
                        }
                    }
                    labelSelects.addAll(labelSet)
                }
            }
        }
        return labelSelects
    }

    /**
     * In charm mode only labelCharm receives options; otherwise the interest and feature views get
     * their own arrays. The cached login user then drives the preselection.
     */
    private fun initLabels() {
        if (isCharm) {
            val labelStrArrays = context.resources.getStringArray(R.array.charm)
            val labelLists = ArrayList<String>(labelStrArrays.toList())
            binding.labelCharm.setLabels(labelLists)
        } else {
            val interestStrArrays = context.resources.getStringArray(R.array.Interest)
            val interestList = ArrayList<String>(interestStrArrays.toList())
            binding.labelInterest.setLabels(interestList)
            val featuresStrArrays = context.resources.getStringArray(R.array.Features)
            val featureList = ArrayList<String>(featuresStrArrays.toList())
            binding.labelFeatures.setLabels(featureList)
        }
        currentUser = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        applyUserInfo(currentUser)
    }

    private fun initInflater() {
        inflater = LayoutInflater.from(userInfoActivity)
    }


    /**
     * Each tag uses labelAll as its layout parent with attachToRoot false, so the FlowLayout adds
     * the view itself. It relies on the inflater set in initInflater.
     */
    class LabelAdapter(list: MutableList<String>, private val dialog: PersonalityLabelBottomDialog) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout, position: Int, data: String?): View {
            val labelItemTag = dialog.inflater!!.inflate(
                R.layout.layout_labels_item_tag,
                dialog.binding.labelAll,
                false
            ) as TextView
            labelItemTag.text = data
            return labelItemTag
        }
    }

    /**
     * Turns selected positions into label text in the order selectLabels lists them. For example,
     * labels [a, b, c] with selection [2, 0] give [c, a]. The result is a new empty list if either
     * list is empty.
     */
    fun getSelectedLabels(labelsView: LabelsView): MutableList<String> {
        val labels: List<String> = labelsView.getLabels()
        val selectLabels = labelsView.selectLabels
        if (CollectionUtils.isNotEmpty(labels) && CollectionUtils.isNotEmpty(selectLabels)) {
            val selects: MutableList<String> = ArrayList<String>()
            for (pos in selectLabels) {
                selects.add(labels[pos])
            }
            return selects
        } else {
            return arrayListOf()
        }
    }
}
