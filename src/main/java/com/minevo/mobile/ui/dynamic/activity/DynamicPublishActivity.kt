/*
 * Screen for writing a text post, attaching up to nine photos, optionally choosing a topic and
 * publishing through DynamicPresenter. Photos chosen in PictureSelector arrive in onResult, which
 * shows them in the grid and passes their local paths to the presenter to record in uploadedFiles.
 * Upload outcomes come back through the FileBatchUploadManager callbacks, which update that list
 * and close the progress dialog. On publish, the presenter builds the remote URLs and layout type
 * from uploadedFiles, and the submitting flag blocks repeat sends until a DynamicView callback
 * clears it.
 */
package com.minevo.mobile.ui.dynamic.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.androidx.widget.DrawableTextView
import com.qualerix.library_ninephoto.photopicker.model.UserPhoto
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityDynamicPublishBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.dynamic.DynamicResponseInfo
import com.pelridor.xchat_core.file.FileBatchUploadManager
import com.pelridor.xchat_core.file.FileManagerCallback
import com.pelridor.xchat_core.file.UploadFailureInfo
import com.pelridor.xchat_core.bean.UploadSucceedInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.extend.ExtendUtils
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import io.realm.RealmList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import dynamicmvp.DynamicCoreClient
import dynamicmvp.DynamicView
import analytics.AnalyticsTracker

/**
 * One instance handles three callback sets: DynamicView for publish outcomes, FileManagerCallback
 * for upload results and OnResultCallbackListener for the photo picker's selection.
 */
@CreatePresenter(DynamicPresenter::class)
class DynamicPublishActivity : BaseMvpActivity<DynamicView, DynamicPresenter>(), DynamicView,
    FileManagerCallback, OnResultCallbackListener<LocalMedia> {

    /**
     * When true, tapping the topic label does nothing, and a successful publish notifies
     * onDynamicPublishTopic instead of onDynamicPublish.
     */
    private var isTopicList = false
    /**
     * Stays 0 until a topic is passed in or picked, and is sent as-is to publishDynamic.
     */
    private var topicId = 0L
    private var topicTitle = ""

    // 多张图片上传
    private val uploadedFiles: CopyOnWriteArrayList<UploadSucceedInfo> = CopyOnWriteArrayList()
    /**
     * Holds only the most recent pick's photos; its size is the target count that success()
     * compares against.
     */
    private var selectedPhotos: RealmList<UserPhoto>? = null
    /**
     * Reset to 0 on each pick and raised once per successful upload.
     */
    private var uploadCount: AtomicInteger = AtomicInteger(0)

    /**
     * Set just before publishDynamic and cleared by any of the three DynamicView callbacks, so
     * taps in between publish nothing.
     */
    private var submitting: Boolean = false

    /**
     * Empty when the extra is missing or is not a String.
     */
    private val defShowText: String by lazy {
        (intent?.extras?.get("defShowText") as? String) ?: ""
    }

    private lateinit var binding: ActivityDynamicPublishBinding
    private lateinit var toolbar: AppToolBar
    private lateinit var etContent: EditText
    private lateinit var tvTopic: TextView
    private lateinit var llTopic: View
    private lateinit var dtPublish: DrawableTextView
    private lateinit var adapter: DynamicPublishAdapter

    /**
     * Opens the gallery for still images only, without camera, BMP, GIF or WebP, in three columns,
     * with Glide loading and file compression.
     */
    private val photoPickListener = object : DynamicPublishAdapter.PhotoPickListener {
        override fun onPickClick() {
            val style = createPictureSelectorStyle()
            val selector = PictureSelector.create(this@DynamicPublishActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(style)
                .setCompressEngine(ImageFileCompressEngine())
                .setSelectionMode(0x00000002)
                .isPageStrategy(true)
                .isDisplayCamera(false)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setImageSpanCount(3)
                .isFilterSizeDuration(true)
                .isBmp(false).isGif(false).isWebp(false)
            // Caps the pick at the free slots, so with 3 photos already in the grid the user may
            // pick 6 more, matching setMaxSize(9).
            selector.setMaxSelectNum(9 - adapter.data.size)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(this@DynamicPublishActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before the findViewById calls below can
        // find these views.
        binding = ActivityDynamicPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.onEvent("page_show_moment")
        dtPublish = findViewById(R.id.dt_publish)
        llTopic = findViewById(R.id.ll_topic)
        etContent = findViewById(R.id.et_content)
        toolbar = findViewById(R.id.toolbar)
        tvTopic = findViewById(R.id.tv_topic)
        if (ExtendUtils.hasContent(defShowText)) {
            etContent.setText(defShowText)
        }
        adapter = DynamicPublishAdapter(this, photoPickListener)
        adapter.setMaxSize(9)
        binding.recyclerView.run {
            // Four-column grid with 8dp gaps, converted to pixels for the decoration.
            layoutManager = FullyGridLayoutManager(this@DynamicPublishActivity, 4, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingItemDecoration(4, ConvertUtils.dp2px(8f), false))
            // Inside run, a bare adapter would mean the RecyclerView's own property, so the
            // qualified name is needed to assign the activity's adapter.
            adapter = this@DynamicPublishActivity.adapter
        }
        isTopicList = intent.getBooleanExtra("IS_TOPIC_LIST", false)
        topicId = intent.getLongExtra("TOPIC_ID", 0L)
        topicTitle = intent.getStringExtra("TOPIC_TITLE") ?: ""
        back(toolbar)
        // Shows the passed topic title, or a prompt string when none was given.
        tvTopic.text = if (StringUtils.isNotEmpty(topicTitle)) topicTitle else getString(R.string.s_please_select_todays_hot_topic)
        // Paired with the unregister in onDestroy, so no upload callback reaches this screen after
        // it is destroyed.
        FileBatchUploadManager.newInstance().registerFileManagerCallback(this, this)
        dtPublish.setOnClickListener { view ->
            AnalyticsTracker.onEvent("click_moment_submit")
            val content = etContent.text.toString().trim()
            // The check runs after the analytics event, so every tap is logged but only the first
            // one publishes until submitting is cleared.
            if (submitting) return@setOnClickListener
            // Content is trimmed first, so input of only spaces becomes empty and shows the toast;
            // photos alone cannot be published.
            if (StringUtils.isNotEmpty(content)) {
                submitting = true
                getDialogManager().showProgressDialog(getString(R.string.waiting_text), false)
                // URLs and layout type are read from uploadedFiles at tap time, so the post
                // carries only the entries present then.
                getMvpPresenter().publishDynamic(
                    content,
                    topicId,
                    getMvpPresenter().joinRemoteUrls(uploadedFiles),
                    getMvpPresenter().getPhotoLayoutType(uploadedFiles)
                )
            } else {
                toast(R.string.s_what_you_feel_at_the_moment)
            }
        }
        tvTopic.setOnClickListener { view ->
            if (!isTopicList) {
                // Request code 100 is the one onActivityResult checks to read the chosen topic
                // back.
                DynamicTopicSelectListActivity.startForResult(this, topicId, 100)
            }
        }
    }

    override fun onDestroy() {
        FileBatchUploadManager.newInstance().unregisterFileManagerCallback(this)
        super.onDestroy()
    }

    /**
     * Appends to a non-empty grid and replaces an empty one, then redraws it all.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (adapter.data.isNotEmpty()) {
            adapter.addData(result)
        } else {
            adapter.setData(result)
        }
        adapter.notifyDataSetChanged()
        getDialogManager().showProgressDialog(getString(R.string.waiting_text), true)
        // Each picked item contributes its availablePath as the local path passed to the
        // presenter.
        val localUrls = result.map { it.availablePath }.toMutableList()
        uploadCount.set(0)
        getMvpPresenter().addLocalUrls(uploadedFiles, localUrls)
        // Overwrites the earlier pick, so the dialog's close count covers only this batch.
        selectedPhotos = getMvpPresenter().toUserPhotos(localUrls)
    }

    override fun onCancel() {}

    override fun success(uploadSucceedInfo: UploadSucceedInfo?) {
        getMvpPresenter().replaceUploadInfo(uploadedFiles, uploadSucceedInfo)
        uploadCount.incrementAndGet()
        // The progress dialog from onResult closes once successful uploads reach the size of the
        // latest pick; failure() closes it at once.
        if (selectedPhotos != null && uploadCount.get() >= selectedPhotos!!.size) {
            getDialogManager().dismissDialog()
        }
    }

    override fun failure(uploadFailureInfo: UploadFailureInfo?) {
        // The photo that failed leaves the list, so its local path is never published as an
        // address, and the user is told why.
        val localUrl = uploadFailureInfo?.localUrl ?: return
        // Drops every entry that carries this path, duplicates included.
        uploadedFiles.removeAll { it.localUrl == localUrl }
        getDialogManager().dismissDialog()
        toast(uploadFailureInfo.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the topic selector's request code with RESULT_OK; a missing TOPIC_ID extra
        // falls back to 0.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.let {
                topicId = it.getLongExtra("TOPIC_ID", 0L)
                tvTopic.text = it.getStringExtra("TOPIC_TITLE")
            }
        }
    }

    // region DynamicView Implementation
    override fun onPublishSuccess() {
        // Notifies DynamicCoreClient listeners by method name, chosen by isTopicList, then closes
        // the screen.
        submitting = false
        toast(R.string.s_operate_successfully)
        val callbackMethod = if (isTopicList) "onDynamicPublishTopic" else "onDynamicPublish"
        CoreManager.notifyClients(DynamicCoreClient::class.java, callbackMethod)
        finish()
    }
    override fun onPublishFailed(errorMsg: String?) {
        submitting = false
        // An empty or null message shows no toast.
        if (StringUtils.isNotEmpty(errorMsg)) { toast(errorMsg!!) }
    }
    override fun onPublishResponse(data: DynamicResponseInfo?) {
        // Only clears the guard; no other state changes here.
        submitting = false
    }
    // endregion

    companion object {
        /**
         * Puts each argument under the extra key that onCreate reads; topicContent is stored as
         * TOPIC_TITLE.
         */
        fun start(
            ctx: Context,
            isTopic: Boolean,
            topicId: Long = 0L,
            topicContent: String = "",
            defShowText: String = ""
        ) {
            val intent = Intent(ctx, DynamicPublishActivity::class.java)
            intent.putExtra("TOPIC_TITLE", topicContent)
            intent.putExtra("IS_TOPIC_LIST", isTopic)
            intent.putExtra("TOPIC_ID", topicId)
            intent.putExtra("defShowText", defShowText)
            ctx.startActivity(intent)
        }
    }
}
