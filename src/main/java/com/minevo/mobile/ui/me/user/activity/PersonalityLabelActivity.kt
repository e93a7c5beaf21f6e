/*
 * Lets the user pick either charm labels or interest and feature labels from resource arrays,
 * preselects the ones the cached login user already has, and previews the current choice as tags
 * in a flow layout. onCreate reads two intent flags and then runs initView, initLabelData and
 * setOnListener in that order. Every change to a selection rebuilds the preview from the
 * presenter's list of selected labels. The title bar's right action either returns the choice to
 * the caller as a string extra or, for interest and feature labels in upload mode, saves it
 * through the presenter, whose updateUserInfo callback closes the screen.
 */
package com.minevo.mobile.ui.me.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import util.CollectionUtils
import com.pelridor.erban.databinding.ActivityPersonalLabelBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserLabelInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.me.MinePresenter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import labels.LabelsUtils
import app.user.UserInfoView as MineView

/**
 * 个性标签页
 */
@CreatePresenter(MinePresenter::class)
class PersonalityLabelActivity : BaseMvpActivity<MineView, MinePresenter>(), MineView {

    private lateinit var mBinding: ActivityPersonalLabelBinding

    /**
     * isCharm decides which label groups are filled and which result extra is produced; isUpload
     * is read only in the non-charm branch of submitSelection.
     */
    private var isCharm = false
    private var isUpload = false

    private var userInfo: UserInfo? = null
    /**
     * Built on first use by editableUserInfo and reused after that.
     */
    private var editUserInfo: UserInfo? = null
    /**
     * Set in initView; getView in setupLabelAdapter dereferences it with !!, so initView must run
     * before any preview tag is inflated.
     */
    private var inflater: LayoutInflater? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCharm = intent.getBooleanExtra("KEY_CHARM", false)
        isUpload = intent.getBooleanExtra("KEY_UPLOAD", false)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_label)
        mBinding.titleBar.setTitle(getString(if (isCharm) R.string.charm_part else R.string.personality_label))
        mBinding.isCharm = isCharm
        // initView comes first so that inflater exists before initLabelData builds the first
        // adapter.
        initView()
        initLabelData()
        setOnListener()
    }

    /**
     * Replaces the whole adapter on every call, so the preview always shows exactly the given
     * list; an empty list shows no tags.
     */
    private fun setupLabelAdapter(labels: List<String>) {
        mBinding.tagFlowLayout.adapter = object : TagAdapter<String>(labels) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = inflater!!.inflate(R.layout.layout_labels_item_tag, mBinding.tagFlowLayout, false) as TextView
                tv.text = s
                return tv
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }

    /**
     * A null user leaves the screen unchanged. The choice lists must already be filled by
     * setLabels, because the presenter matches the user's labels against them to get the indexes
     * to preselect. An empty index list leaves the current selection as it is.
     */
    private fun updateUserInfoLabels(userInfo: UserInfo?) {
        if (userInfo != null) {
            this.userInfo = userInfo
            val labels = if (isCharm) {
                LabelsUtils.getCharmLabels(userInfo)
            } else {
                LabelsUtils.getAllLabels(userInfo)
            }
            setupLabelAdapter(labels)
            if (isCharm) {
                val charmIndexes = mvpPresenter!!.getCharmLabelIndexes(userInfo, mBinding.labelCharm.getLabels<String>())
                if (CollectionUtils.isNotEmpty(charmIndexes)) {
                    mBinding.labelCharm.selects = charmIndexes
                }
            } else {
                val interestIndexes = mvpPresenter!!.getInterestLabelIndexes(userInfo, mBinding.labelInterest.getLabels<String>())
                val featureIndexes = mvpPresenter!!.getFeatureLabelIndexes(userInfo, mBinding.labelFeatures.getLabels<String>())
                if (CollectionUtils.isNotEmpty(interestIndexes)) {
                    mBinding.labelInterest.selects = interestIndexes
                }

                if (CollectionUtils.isNotEmpty(featureIndexes)) {
                    mBinding.labelFeatures.selects = featureIndexes
                }
            }
        }
    }

    /**
     * Charm mode shows only the charm group in the preview.
     */
    private fun refreshCharmLabels() {
        val charmLabels = mvpPresenter!!.getSelectedLabels(mBinding.labelCharm)
        setupLabelAdapter(charmLabels)
    }

    /**
     * Interest labels come first, then feature labels, and duplicates are kept. For example,
     * interests [A, B] and features [C] give the preview A, B, C.
     */
    private fun refreshInterestAndFeatureLabels() {
        val interestLabels = mvpPresenter!!.getSelectedLabels(mBinding.labelInterest)
        val featureLabels = mvpPresenter!!.getSelectedLabels(mBinding.labelFeatures)
        val allLabels = ArrayList<String>()
        if (CollectionUtils.isNotEmpty(interestLabels)) {
            allLabels.addAll(interestLabels)
        }
        if (CollectionUtils.isNotEmpty(featureLabels)) {
            allLabels.addAll(featureLabels)
        }
        setupLabelAdapter(allLabels)
    }

    /**
     * Created once, copying only userDesc from userInfo; userInfo must be non-null, which
     * submitSelection checks before it gets here.
     */
    private val editableUserInfo: UserInfo
        get() {
            if (editUserInfo == null) {
                editUserInfo = UserInfo()
                //默认签名不变 就用之前的。
                editUserInfo!!.userDesc = userInfo!!.userDesc
            }
            return editUserInfo!!
        }

    private fun initLabelData() {
        if (isCharm) {
            mBinding.labelCharm.setLabels(ArrayList(listOf(*resources.getStringArray(R.array.charm))))
        } else {
            mBinding.labelInterest.setLabels(ArrayList(listOf(*resources.getStringArray(R.array.Interest))))
            mBinding.labelFeatures.setLabels(ArrayList(listOf(*resources.getStringArray(R.array.Features))))
        }
        // When there is no cached user, nothing is preselected and submitSelection does nothing.
        userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        updateUserInfoLabels(userInfo)
    }

    private fun initView() {
        back(mBinding.titleBar)
        inflater = LayoutInflater.from(this)
        mBinding.titleBar.setOnRightTitleClickListener { submitSelection() }
    }

    /**
     * Returns without any feedback when userInfo is null.
     */
    private fun submitSelection() {
        if (userInfo == null) return
        if (isCharm) {
            val charmData = mBinding.labelCharm.getSelectLabelDatas<String>()
            if (CollectionUtils.isNotEmpty(charmData)) {
                // The charm branch never uploads: it always returns the "Charm" extra with
                // RESULT_OK, whatever isUpload is.
                val charmString = LabelsUtils.toCharmString(charmData)
                val intent = Intent()
                intent.putExtra("Charm", charmString)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                toast("未选择任何标签")
            }

        } else {
            val interestData = mBinding.labelInterest.getSelectLabelDatas<String>()
            val featureData = mBinding.labelFeatures.getSelectLabelDatas<String>()
            // One non-empty group is enough; an empty group is simply not set on the
            // UserLabelInfo.
            if (CollectionUtils.isNotEmpty(interestData) || CollectionUtils.isNotEmpty(featureData)) {
                // The progress dialog is dismissed only in updateUserInfo.
                getDialogManager().showProgressDialog()
                val labelInfo = UserLabelInfo()
                if (CollectionUtils.isNotEmpty(interestData)) labelInfo.userInterest = interestData
                if (CollectionUtils.isNotEmpty(featureData)) labelInfo.userFeatures = featureData
                val saveSignature = LabelsUtils.toSignatureString(labelInfo)
                if (isUpload) {
                    // The UserInfo sent to the presenter carries only signature and the copied
                    // userDesc.
                    val userInfo = editableUserInfo
                    userInfo.signature = saveSignature
                    mvpPresenter!!.saveUserInfo(userInfo)
                } else {
                    val intent = Intent()
                    intent.putExtra("Signature", LabelsUtils.toSignatureString(labelInfo))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                toast("未选择任何标签")
            }
        }
    }

    /**
     * All three listeners ignore their arguments and rebuild the preview from the whole current
     * selection; interest and features share one refresh, so the preview shows both groups.
     */
    private fun setOnListener() {
        mBinding.labelCharm.setOnLabelSelectChangeListener { _, _, _, _ ->
            refreshCharmLabels()
        }
        mBinding.labelFeatures.setOnLabelSelectChangeListener { _, _, _, _ ->
            refreshInterestAndFeatureLabels()
        }
        mBinding.labelInterest.setOnLabelSelectChangeListener { _, _, _, _ ->
            refreshInterestAndFeatureLabels()
        }
    }

    /**
     * Called by the presenter after a save; it dismisses the dialog and closes the screen only in
     * upload mode.
     */
    override fun updateUserInfo(userInfo: UserInfo) {
        getDialogManager().dismissDialog()
        if (isUpload) {
            finish()
        }
    }

    companion object ActivityLauncher {

        /**
         * 跳转个性标签页
         * @param context 请求的activity
         * @param isCharm  是否是魅力标签
         * @param upload   用于上传
         * @param requestCode  requestCode
         */
        fun start(context: FragmentActivity, isCharm: Boolean, upload: Boolean, requestCode: Int) {
            // These extra keys must match the ones read in onCreate; the result reaches the
            // caller's onActivityResult under requestCode.
            val intent = Intent(context, PersonalityLabelActivity::class.java)
            intent.putExtra("KEY_UPLOAD", upload)
            intent.putExtra("KEY_CHARM", isCharm)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
