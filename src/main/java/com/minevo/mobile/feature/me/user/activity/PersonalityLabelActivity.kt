/*
 * Lets the user pick profile labels in one of two modes, chosen by boolean extras that start()
 * puts on the intent. In charm mode a single group, labelsInterest, is filled from the charm
 * array. Otherwise two groups are filled: labelsCharm from the Interest array and labelsFeatures
 * from the Features array. The starting selections come from the cached login user through
 * presenter index helpers. Every selection change rebuilds the tagFlowLayout preview. Submitting
 * either returns an encoded label string through setResult, or, in upload mode, sends it as the
 * signature through the presenter and finishes when updateUserInfo is called back.
 */
package com.minevo.mobile.feature.me.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.pelridor.erban.databinding.ActivityPersonalLabelBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.UserLabelInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.feature.me.MinePresenter
import app.helper.label.UserLabelUtils
import app.user.UserInfoView
import util.CollectionUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

@CreatePresenter(MinePresenter::class)
class PersonalityLabelActivity : BaseMvpActivity<UserInfoView, MinePresenter>(), UserInfoView {

    /**
     * Both flags are read once from the intent in onCreate and decide the layout, the preview
     * source and the submit path.
     */
    private var isCharm: Boolean = false
    private var isUpload: Boolean = false

    /**
     * The cached login user; submitLabels does nothing while this is null.
     */
    private var userInfo: UserInfo? = null

    private var inflater: LayoutInflater? = null

    /**
     * Created lazily by getEditedUserInfo and reused across submits.
     */
    private var editedUserInfo: UserInfo? = null

    private lateinit var binding: ActivityPersonalLabelBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flags are read before the layout is set up, because the toolbar title and the
        // binding's isCharm variable depend on them.
        isCharm = intent.getBooleanExtra(PersonalityLabelActivity.KEY_CHARM, false)

        isUpload = intent.getBooleanExtra(PersonalityLabelActivity.KEY_UPLOAD, false)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_label)

        binding!!.toolbar.setTitle(getString(if (isCharm) R.string.charm_part else R.string.personality_label))

        binding!!.isCharm = isCharm

        // initToolbar must come before initLabelData: it creates inflater, which the tag adapter's
        // getView dereferences once bindUserLabels installs an adapter.
        initToolbar()

        initLabelData()

        setOnListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.unbind()
    }

    /**
     * Only the upload path ends here: it closes the dialog shown in submitLabels and leaves the
     * screen.
     */
    override fun updateUserInfo(userInfo: UserInfo) {
        loadingDialog.dismiss()
        if (isUpload) {
            finish()
        }

    }


    private fun initToolbar() {
        back(binding!!.toolbar
        )

        inflater = LayoutInflater.from(this@PersonalityLabelActivity)

        binding!!.toolbar.setOnRightTitleClickListener { submitLabels() }

    }

    private fun setOnListener() {

        // In charm mode the preview mirrors only this group's selection.
        binding!!.labelsInterest.setOnLabelSelectChangeListener { _, _, _, _ -> loadInterestLabels() }


        // In two-group mode, a change in either group rebuilds the merged preview.
        binding!!.labelsFeatures.setOnLabelSelectChangeListener { _, _, _, _ -> showMergedLabels() }


        binding!!.labelsCharm.setOnLabelSelectChangeListener { _, _, _, _ -> showMergedLabels() }


    }

    private fun submitLabels() {
        if (userInfo == null) {
            return
        }

        if (isCharm) {
            val selectLabels = binding!!.labelsInterest.getSelectLabelDatas<String>()
            // Negating isNotEmpty treats a null or empty selection as nothing chosen.
            if (!CollectionUtils.isNotEmpty(selectLabels)) {
                toast("未选择任何标签")
                return
            }

            val charmResult = UserLabelUtils.encodeLabels(selectLabels)
            val returnIntent = Intent()
            returnIntent.putExtra(KEY_RESULT_PART, charmResult)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            val selectCharms = binding!!.labelsCharm.getSelectLabelDatas<String>()
            val selectInterests = binding!!.labelsFeatures.getSelectLabelDatas<String>()
            // The submit is refused only when both groups are empty; one non-empty group is
            // enough.
            if (!CollectionUtils.isNotEmpty(selectCharms) && !CollectionUtils.isNotEmpty(selectInterests)) {
                toast("未选择任何标签")
                return
            }
            loadingDialog.show()
            val infoLabel = UserLabelInfo()
            // The selection from labelsCharm goes into userInterest and the one from
            // labelsFeatures into userFeatures, matching how bindUserLabels restores them.
            if (CollectionUtils.isNotEmpty(selectCharms)) {
                infoLabel.userInterest = selectCharms
            }
            if (CollectionUtils.isNotEmpty(selectInterests)) {
                infoLabel.userFeatures = selectInterests
            }
            val label = UserLabelUtils.encodeLabelInfo(infoLabel)

            if (isUpload) {
                // The edited copy carries only userDesc from the cached user plus the new
                // signature. The loading dialog stays open until updateUserInfo closes it.
                val newUserInfo = getEditedUserInfo()
                newUserInfo.signature = label
                mvpPresenter!!.updateUserInfo2(newUserInfo)
            } else {
                // Without upload, the caller gets the encoded label info under KEY_RESULT_LABEL
                // and must save it itself.
                val returnIntent = Intent()
                returnIntent.putExtra(
                    PersonalityLabelActivity.KEY_RESULT_LABEL, UserLabelUtils.encodeLabelInfo(
                        infoLabel
                    )
                )
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }

        }

    }

    /**
     * Every call swaps in a new adapter over the given list. Each tag is inflated without
     * attaching it, so the FlowLayout can add it.
     */
    private fun setTagAdapter(allLabels: List<String>) {
        binding!!.tagFlowLayout.adapter = object : TagAdapter<String>(allLabels) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = inflater!!.inflate(R.layout.layout_labels_item_tag, binding!!.tagFlowLayout, false) as TextView
                tv.text = s
                return tv
            }
        }
    }

    private fun bindUserLabels(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }

        this.userInfo = userInfo
        // The first preview comes from the labels UserLabelUtils extracts from the user, not from
        // the groups' selections.
        val labels = if (isCharm) UserLabelUtils.getCharmLabels(userInfo) else UserLabelUtils.getUserLabels(
            userInfo
        )
        setTagAdapter(labels)
        if (isCharm) {
            // Presenter index helpers match the user's saved labels against this group's current
            // labels, so setLabels in initLabelData must already have run.
            val selectCharm =
                mvpPresenter!!.getCharmLabelIndexes(userInfo, binding!!.labelsInterest.getLabels<String>())
            if (CollectionUtils.isNotEmpty(selectCharm)) {
                binding!!.labelsInterest.setSelects(selectCharm)
            }
        } else {
            // Interest indexes are taken against labelsCharm and feature indexes against
            // labelsFeatures, the same pairing submitLabels uses when writing.
            val selectCharms =
                mvpPresenter!!.getInterestLabelIndexes(userInfo, binding!!.labelsCharm.getLabels<String>())
            val selectInterests =
                mvpPresenter!!.getFeatureLabelIndexes(userInfo, binding!!.labelsFeatures.getLabels<String>())

            if (CollectionUtils.isNotEmpty(selectCharms)) {
                binding!!.labelsCharm.setSelects(selectCharms)
            }
            if (CollectionUtils.isNotEmpty(selectInterests)) {
                binding!!.labelsFeatures.setSelects(selectInterests)
            }
        }
    }

    private fun loadInterestLabels() {
        setTagAdapter(mvpPresenter!!.getSelectedLabels(binding!!.labelsInterest))
    }

    /**
     * Charm selections come first, then feature selections: selecting [a] and [b, c] shows the
     * preview [a, b, c].
     */
    private fun showMergedLabels() {
        val selectCharms = mvpPresenter!!.getSelectedLabels(binding!!.labelsCharm)
        val selectInterests = mvpPresenter!!.getSelectedLabels(binding!!.labelsFeatures)
        val labels = ArrayList<String>()
        if (CollectionUtils.isNotEmpty(selectCharms)) {
            labels.addAll(selectCharms)
        }
        if (CollectionUtils.isNotEmpty(selectInterests)) {
            labels.addAll(selectInterests)
        }
        setTagAdapter(labels)
    }

    /**
     * Relies on userInfo being non-null, which submitLabels checks before it calls this.
     */
    private fun getEditedUserInfo(): UserInfo {
        if (editedUserInfo == null) {
            editedUserInfo = UserInfo()
            editedUserInfo!!.userDesc = userInfo!!.userDesc
        }
        return editedUserInfo!!
    }

    private fun initLabelData() {
        if (isCharm) {
            // The resource string array is copied into a mutable ArrayList before it is handed to
            // the label view.
            binding!!.labelsInterest.setLabels(ArrayList(listOf(*resources.getStringArray(R.array.charm))))
        } else {
            binding!!.labelsCharm.setLabels(ArrayList(listOf(*resources.getStringArray(R.array.Interest))))
            binding!!.labelsFeatures.setLabels(ArrayList(listOf(*resources.getStringArray(R.array.Features))))
        }
        // Uses only the cached login user, with no fetch, so the starting selection reflects
        // whatever is cached.
        userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        bindUserLabels(userInfo)
    }

    companion object {
        /**
         * Public keys a caller reads in onActivityResult: KEY_RESULT_PART for charm mode,
         * KEY_RESULT_LABEL for the non-upload two-group mode.
         */
        val KEY_RESULT_PART = "Charm"
        val KEY_RESULT_LABEL = "Signature"

        private val KEY_UPLOAD = "KEY_UPLOAD"
        private val KEY_CHARM = "KEY_CHARM"

        /**
         * Requires a FragmentActivity so the result returns to it under requestCode; isUpload only
         * changes behaviour in two-group mode.
         */
        fun start(context: FragmentActivity, isCharm: Boolean, isUpload: Boolean, requestCode: Int) {
            val intent = Intent(context, PersonalityLabelActivity::class.java).apply {
                putExtra(KEY_UPLOAD, isUpload)
                putExtra(KEY_CHARM, isCharm)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

}
