/*
 * Lets a user write a text post, attach up to nine gallery images, pick a topic and publish it.
 * Picking images goes through PictureSelector, which answers in onResult; that method shows the
 * images in the grid and hands their paths to the presenter. The upload callbacks success and
 * failure then update uploadedInfos and close the progress dialog. Submitting joins uploadedInfos
 * into one URL string for publishDynamic, and the DynamicView callbacks clear the submitting
 * guard. Topic choice returns through onActivityResult with request code 100, and the upload
 * callback is registered in onCreate and unregistered in onDestroy.
 */
package com.minevo.mobile.feature.dynamic.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import analytics.EventTracker
import app.core.CoreManagerSingleton
import app.storage.StringUtils
import app.ui.view.DynamicView
import com.blankj.utilcode.util.ConvertUtils
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.xchat_core.bean.UserPhoto
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.pelridor.erban.databinding.ActivityDynamicPublishBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicResponseInfo
import com.pelridor.xchat_core.bean.UploadFailureInfo
import com.pelridor.xchat_core.bean.UploadSucceedInfo
import com.pelridor.xchat_core.components.file.FileBatchUploadManager
import com.pelridor.xchat_core.components.file.FileManagerCallback
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.extend.isValidText
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves as the presenter's view, as the upload callback registered with FileBatchUploadManager,
 * and as the listener passed to forResult, so onResult and onCancel are the picker's answers.
 */
@CreatePresenter(DynamicPresenter::class)
class DynamicPublishActivity() : BaseMvpActivity<DynamicView, DynamicPresenter>(),
    DynamicView, FileManagerCallback,
    OnResultCallbackListener<LocalMedia> {

    private lateinit var binding: ActivityDynamicPublishBinding

    private lateinit var etContent: EditText
    private lateinit var toolbar: AppToolBar
    private lateinit var adapter: PublishPhotoAdapter

    private lateinit var dtPublish: DrawableTextView

    /**
     * Read from the intent and used only in onCreate to label tvTopic; an empty title shows the
     * prompt string instead.
     */
    private var topicTitle: String = ""
    /**
     * Holds only the newest picked batch and stays null until the first onResult, so success
     * cannot dismiss the dialog before any batch exists.
     */
    private var photos: List<UserPhoto>? = null

    // 上传的个数，达到上传个数时需要关闭进度条
    private var uploadCount: AtomicInteger = AtomicInteger(0)

    private lateinit var llTopic: View
    private lateinit var tvTopic: TextView

    /**
     * True when opened from a topic list: the topic row then ignores taps and a finished publish
     * sends "onDynamicPublishTopic" instead of "onDynamicPublish".
     */
    private var isTopicList = false
    /**
     * Zero when no topic is chosen; it starts from the intent and is replaced by the topic
     * picker's result.
     */
    private var topicId: Long = 0

    /**
     * Blocks repeat submits; set in onSubmitClick and cleared only by showDynamicResponse,
     * showDynamicError or onDynamicCleared.
     */
    private var submitting = false

    // 上传成功的文件
    private val uploadedInfos: CopyOnWriteArrayList<UploadSucceedInfo> = CopyOnWriteArrayList()

    /**
     * A missing extra or one that is not a String both give "", which leaves etContent empty.
     */
    private val defShowText: String by lazy {
        intent?.extras?.get("defShowText") as? String
            ?: ""
    }

    /**
     * Only releases the submit guard; the toast, notification and finish happen in
     * onDynamicCleared.
     */
    override fun showDynamicResponse(dynamicResponseInfo: DynamicResponseInfo?) {
        submitting = false
    }

    /**
     * Releasing the guard lets the user tap publish again, and a null or empty message shows no
     * toast.
     */
    override fun showDynamicError(errorMsg: String?) {
        submitting = false
        if (StringUtils.isNotEmpty(errorMsg)) {
            toast(errorMsg)
        }
    }

    override fun onDynamicCleared() {
        submitting = false
        toast(R.string.s_operate_successfully)
        // 通知监听者动态已发布
        if (isTopicList) {
            CoreManager.notifyClients(CoreManagerSingleton::class.java, "onDynamicPublishTopic")
        } else {
            CoreManager.notifyClients(CoreManagerSingleton::class.java, "onDynamicPublish")
        }
        finish()
    }

    /**
     * A cancelled or data-less result changes nothing. A result without TOPIC_ID sets topicId to
     * 0, and a missing title blanks the label rather than restoring the prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // 100 is the request code passed to start in onTopicClick.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                topicId = resultData.getLongExtra("TOPIC_ID", 0L)
                val title = resultData.getStringExtra("TOPIC_TITLE")
                tvTopic.text = title ?: ""
            }
        }
    }

    override fun failure(uploadFailureInfo: UploadFailureInfo?) {
        // The photo that failed leaves the list, so its local path is never published as an
        // address, and the user is told why.
        val localUrl = uploadFailureInfo?.localUrl ?: return
        // Matching is by local path, so every entry with that path is dropped, duplicates
        // included.
        uploadedInfos.removeAll { it.localUrl == localUrl }
        // The dialog closes on the first failure, even while other files in the batch are still
        // uploading.
        loadingDialog.dismissDialog()
        toast(uploadFailureInfo.message)
    }

    /**
     * A cancelled pick leaves the grid, uploads and dialog as they were.
     */
    override fun onCancel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventTracker.logEvent("page_show_moment")
        // Each lookup ends in !!, so a layout without one of these ids throws here during
        // onCreate.
        dtPublish = findViewById<DrawableTextView>(R.id.dt_publish)!!
        llTopic = findViewById<View>(R.id.ll_topic)!!
        etContent = findViewById<EditText>(R.id.et_content)!!
        toolbar = findViewById<AppToolBar>(R.id.toolbar)!!
        tvTopic = findViewById<TextView>(R.id.tv_topic)!!
        if (defShowText.isValidText()) {
            etContent.setText(defShowText)
        }

        // The cap of 9 matches the picker limit 9 - adapter.data.size; with 3 images already
        // shown, the gallery allows 6 more.
        adapter =
            PublishPhotoAdapter(this, pickerListener).apply { setMaxSelect(9) }

        binding.recycler.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        // Four columns with 8dp gaps; false keeps the spacing off the outer edges of the grid.
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(4, ConvertUtils.dp2px(8.0f), false))
        binding.recycler.adapter = adapter


        // These extras are always written by start, so a missing value here means the activity was
        // launched some other way.
        isTopicList = intent.getBooleanExtra("IS_TOPIC_LIST", false)
        topicId = intent.getLongExtra("TOPIC_ID", 0)
        topicTitle = intent.getStringExtra("TOPIC_TITLE") ?: ""
        back(toolbar)

        if (StringUtils.isNotEmpty(topicTitle)) {
            tvTopic.text = topicTitle
        } else {
            tvTopic.text = getString(R.string.s_please_select_todays_hot_topic)
        }
        // Without this registration, success and failure never reach this activity; the matching
        // unregister is in onDestroy.
        FileBatchUploadManager.newInstance().registerFileManagerCallback(this, this)
        dtPublish.setOnClickListener(::onSubmitClick)
        tvTopic.setOnClickListener(::onTopicClick)
    }

    override fun onDestroy() {
        FileBatchUploadManager.newInstance().unregisterFileManagerCallback(this)
        super.onDestroy()
    }

    companion object {

        /**
         * Every extra is always put, so omitted arguments arrive as 0 and "", and an empty
         * topicContent shows the prompt label.
         */
        fun start(
            ctx: Context,
            isTopic: Boolean,
            topicId: Long = 0,
            topicContent: String = "",
            defShowText: String = "",
        ) {
            val intent = Intent(ctx, DynamicPublishActivity::class.java)
            intent.putExtra("TOPIC_TITLE", topicContent)
            intent.putExtra("IS_TOPIC_LIST", isTopic)
            intent.putExtra("TOPIC_ID", topicId)
            intent.putExtra("defShowText", defShowText)
            ctx.startActivity(intent)
        }
    }

    /**
     * Property initializers run during construction, so this listener exists before onCreate
     * passes it to the adapter.
     */
    private val pickerListener = object : PublishPhotoAdapter.OnAddPicClickListener {
        // The remaining allowance is computed at tap time from the images already in the adapter.
        override fun onAddPicClick() {
            val selectorStyle: PictureSelectorStyle = createPictureSelectorStyle()
            // Open the gallery to pick images
            PictureSelector.create(this@DynamicPublishActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setCompressEngine(ImageFileCompressEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPageStrategy(true)
                .isDisplayCamera(false)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setImageSpanCount(3)
                .isFilterSizeDuration(true)
                .isBmp(false)
                .isGif(false)
                .isWebp(false)
                .setMaxSelectNum(9 - adapter.data.size)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(this@DynamicPublishActivity)
        }
    }

    /**
     * The event is logged before the guard, so repeated taps are logged even when ignored. Text
     * that is empty after trimming is rejected even if photos are attached.
     */
    private fun onSubmitClick(v: View) {
        EventTracker.logEvent("click_moment_submit")
        var content = etContent.text.toString().trim()
        if (submitting) return
        if (StringUtils.isNotEmpty(content)) {
            submitting = true
            loadingDialog.showProgressDialog(getString(R.string.waiting_text), false)
            // Uses whatever uploadedInfos holds at tap time, including failures already removed by
            // failure().
            val url = mvpPresenter.joinRemoteUrls(uploadedInfos)
            mvpPresenter.publishDynamic(
                content,
                topicId,
                url,
                mvpPresenter.getPicTypeFlag(uploadedInfos)
            )
        } else {
            toast(R.string.s_what_you_feel_at_the_moment)
        }
    }

    private fun onTopicClick(v: View) {
        // In topic-list mode the topic is fixed, so the row does nothing; 100 is the code
        // onActivityResult checks.
        if (!isTopicList) {
            DynamicTopicSelectListActivity.start(this, topicId, 100)
        }
    }

    /**
     * A new batch is appended to images already shown, or replaces the adapter data when it is
     * empty. The counter and photos then cover only this batch: with 2 images shown and 3 picked,
     * photos has size 3 and the dialog closes after 3 successes.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (adapter.data.isNotEmpty()) {
            adapter.addData(result)
        } else {
            adapter.replaceData(result)
        }
        adapter.notifyDataSetChanged()
        loadingDialog.showProgressDialog(getString(R.string.waiting_text), true)
        val files: MutableList<String> =
            result.map { it.availablePath }.toMutableList()
        uploadCount.set(0)
        mvpPresenter.addLocalPhotos(uploadedInfos, files)
        photos = mvpPresenter.buildUserPhotos(files)
    }

    override fun success(uploadSucceedInfo: UploadSucceedInfo?) {
        // A null info is still passed to the presenter and still counts toward the batch.
        mvpPresenter.replaceUploadedPhoto(uploadedInfos, uploadSucceedInfo)
        uploadCount.incrementAndGet()

        // Dismisses once the running success count reaches the size of the latest picked batch;
        // uploadCount is reset in onResult for each new batch, while photos holds only the
        // newest batch.
        if (photos != null && uploadCount.get() >= photos!!.size) {
            loadingDialog.dismissDialog()
        }
    }


}
