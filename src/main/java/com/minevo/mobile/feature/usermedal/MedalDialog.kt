/*
 * Shows one medal in a full-screen dialog with its picture or animation, the name and text of one
 * achievement level, and a row of level buttons. setMedal must run before show, because show reads
 * the stored medal and selected grade to draw the first level. Tapping a level button stores that
 * grade, moves the highlight and redraws the detail, and tapping the root layout closes the
 * dialog. The picture is loaded again on every redraw, and an animated one is downloaded and
 * parsed in a coroutine tied to the dialog's lifecycle.
 */
package com.minevo.mobile.feature.usermedal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView
import com.pelridor.xchat_core.bean.AchievementDetail
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga

import kotlinx.coroutines.launch

import util.CollectionUtils

/**
 * The views are built in init, so the layout and click listeners exist before setMedal or show is
 * called.
 */
class MedalDialog @JvmOverloads constructor(context: Context) :
        AppCompatDialog(context, R.style.mateDialogStyle), View.OnClickListener {
    private var context: Context? = null
    private var medalImageView: SVGALifecycleImageView? = null
    private var levelLayout: View? = null
    private var level3Layout: View? = null
    private var level2Layout: View? = null
    private var level1Layout: View? = null
    private var nickNameText: TextView? = null
    private var descriptionText: TextView? = null
    private var timeText: TextView? = null
    /**
     * This is null until setMedal is called, and until then showMedalDetail draws nothing.
     */
    private var medal: Medal? = null
    /**
     * 当前用户在勋章墙看到的是哪个等级 1, 2, 3中的一个
     * 当选中某个等级的时候，值就会变成等级对应的值
     */
    private var selectedGrade = -1

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        this.context = context
        setContentView(R.layout.dialog_medal_info)
        window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        medalImageView = findViewById(R.id.dialog_medal_info_medal_image_view)
        levelLayout = findViewById(R.id.ll_level)
        level3Layout = findViewById(R.id.ll_level3)
        level2Layout = findViewById(R.id.ll_level2)
        level1Layout = findViewById(R.id.ll_level1)
        nickNameText = findViewById(R.id.nick_name_text_view)
        descriptionText = findViewById(R.id.description_text_view)
        timeText = findViewById(R.id.tv_time)
        level1Layout!!.setOnClickListener(this)
        level2Layout!!.setOnClickListener(this)
        level3Layout!!.setOnClickListener(this)
        findViewById<View>(R.id.root_layout)!!.setOnClickListener(this)
    }

    /**
     * 默认展示的是拥有的等级的
     */
    private fun showMedalDetail(grade: Int) {
        // For a medal with an animated picture, the file is fetched and parsed at 200 by 200
        // inside lifecycleScope, and any exception is only logged, which leaves the view as it
        // was. Other medals load their plain picture at 300 by 300.
        if (medal != null) {
            if (medal!!.isHasVggPic) {
                lifecycleScope.launch {
                    try {
                        val vggUrl = medal!!.vggUrl
                        val file = downloadEffectFile(vggUrl)
                        val entitySVGAParser = loadSvga(file, 200, 200)
                        medalImageView?.showSvga(entitySVGAParser)
                    } catch (e: Exception) {
                        LogUtil.e(
                                "MedalDialog", e.localizedMessage)
                    }
                }
            } else {
                medalImageView!!.loadPicture(
                        context!!,
                        medal!!.url,
                        300,
                        300
                )
            }
            // The grade picks the achievement entry: 1 or lower uses index 0, 2 uses index 1 and 3
            // uses index 2, so the list must hold at least that many entries. A grade above 3
            // binds nothing, which leaves the texts and highlight unchanged.
            if (CollectionUtils.isNotEmpty(medal!!.achievementDetail)) {
                if (grade <= 1) {
                    bindAchievement(medal!!.achievementDetail!![0])
                } else if (grade == 2) {
                    bindAchievement(medal!!.achievementDetail!![1])
                } else if (grade == 3) {
                    bindAchievement(medal!!.achievementDetail!![2])
                }
            }
        }
    }

    /**
     * 切换指定等级
     */
    private fun updateLevelBackgrounds() {
        // Highlights one of the three level buttons and resets the other two. Grade 0 is treated
        // like 1, and any other value, such as the starting -1, changes no background.
        when (selectedGrade) {
            1, 0 -> {
                level1Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_select_10)
                level2Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_10)
                level3Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_10)
            }
            2 -> {
                level2Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_select_10)
                level1Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_10)
                level3Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_10)
            }
            3 -> {
                level3Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_select_10)
                level2Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_10)
                level1Layout!!.setBackgroundResource(R.drawable.shape_black_round_line_10)
            }
        }
    }

    /**
     * 绑定成就
     */
    private fun bindAchievement(medalDetail: AchievementDetail) {
        nickNameText!!.text = medalDetail.name
        descriptionText!!.text = medalDetail.detail
        medal?.let { medal ->
            if (medal.type == 2) {
                // Medals of type 2 hide the level row, so their levels cannot be switched by
                // tapping.
                levelLayout!!.visibility = View.GONE
            } else {
                levelLayout!!.visibility = View.VISIBLE
            }
        } ?: run {
            levelLayout!!.visibility = View.VISIBLE
        }

        // This runs after the texts are set, so the highlight follows selectedGrade even when the
        // dialog first opens.
        updateLevelBackgrounds()
    }

    /**
     * 勋章详情
     */
    fun setMedal(medal: Medal) {
        this.medal = medal
        // The medal's own grade becomes the level shown on opening. For example, grade 2 shows
        // achievement index 1 and highlights the second button.
        selectedGrade = medal.grade
    }

    /**
     * Each level button stores its grade, moves the highlight and then redraws the detail, which
     * also reloads the picture.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.root_layout -> dismiss()
            R.id.ll_level1 -> {
                selectedGrade = 1
                updateLevelBackgrounds()
                showMedalDetail(selectedGrade)
            }
            R.id.ll_level2 -> {
                selectedGrade = 2
                updateLevelBackgrounds()
                showMedalDetail(selectedGrade)
            }
            R.id.ll_level3 -> {
                selectedGrade = 3
                updateLevelBackgrounds()
                showMedalDetail(selectedGrade)
            }
        }
    }

    override fun show() {
        super.show()
        // Draws the detail on every show, using the grade last stored by setMedal or by a level
        // tap.
        showMedalDetail(selectedGrade)
    }
}
