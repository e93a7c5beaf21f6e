/*
 * Shows one hot-room list item: bind copies a HotRoomItemUIModel into the views of the inflated
 * ItemHotRoomBinding. The animated frame comes from a locally cached effect file parsed as SVGA.
 * If no cached file exists, the frame is hidden, a download starts, and a successful download
 * calls bind again for the same model. boundModel records the latest bound model so that a late
 * parse or download callback for an earlier model is ignored once the view has been reused. Rank
 * and anchor-level icons are looked up by resource name at runtime, and releaseSvga stops and
 * clears a running frame animation.
 */
package com.minevo.mobile.feature.home.comeacross

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.databinding.ItemHotRoomBinding
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import java.io.File

class HotRoomItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the item layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ItemHotRoomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Compared by identity (===) in the async callbacks, not by data-class equality.
     */
    private var boundModel: HotRoomItemUIModel? = null

    /**
     * Builds the mipmap name from the level, e.g. 4 gives ic_anchor_lv4. getIdentifier returns 0
     * when no such resource exists, and bind only passes levels 3 to 5.
     */
    private fun getAnchorLvIcon(lv: Int): Int {
        return context.resources.getIdentifier("ic_anchor_lv$lv", "mipmap", context.packageName)
    }

    /**
     * pos is already 1-based here, e.g. pos 2 gives ic_home_top2 for a recommend list and
     * ic_home_local_top2 otherwise.
     */
    private fun getTopIcon(pos: Int, isRecommend: Boolean): Int {
        val iconName = if (isRecommend) {
            "ic_home_top$pos"
        } else {
            "ic_home_local_top$pos"
        }
        return context.resources.getIdentifier(iconName, "mipmap", context.packageName)
    }

    /**
     * Views are set on both branches of each check so that a recycled view shows nothing left over
     * from the previous model.
     */
    fun bind(itemUIModel: HotRoomItemUIModel) {
        boundModel = itemUIModel
        binding.ivFhdFlag.isVisible = itemUIModel.hasFhd
        binding.ivPkFlag.isVisible = itemUIModel.isRoomPkActive()
        binding.marqueeView.setText(itemUIModel.title)
        if (itemUIModel.hasFrameVggPic) {
            // 特效框
            val localFilePath = EffectFileDownloadManager.getLocalFilePath(itemUIModel.frameUrl)
            if (localFilePath.isNotBlank()) {
                binding.roomFrame.isVisible = true
                val mFileInputStream = File(localFilePath)
                // The cached file is decoded at 150 by 150. The callbacks arrive later and may
                // find the view already bound to another model.
                SVGAParserManager.decodeFromInputStream(
                    mFileInputStream,
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // The result is applied only while this model is still bound and the
                            // frame view is visible, so a late parse changes nothing.
                            if (boundModel === itemUIModel && binding.roomFrame.isVisible) {
                                val drawable = SVGADrawable(videoItem)
                                binding.roomFrame.setImageDrawable(drawable)
                                binding.roomFrame.startAnimation()
                            }
                        }

                        // Parse failure hides the frame without checking boundModel.
                        override fun onError() {
                            if (binding.roomFrame.isVisible) {
                                binding.roomFrame.isVisible = false
                            }
                        }


                    }, 150, 150
                )
            } else {
                // The frame stays hidden while the file downloads.
                binding.roomFrame.isVisible = false
                EffectFileDownloadManager.download(
                    itemUIModel.frameUrl,
                    object : DownloadCallback {
                        override fun onFailure(e: Throwable) {
                            LogUtil.e("failed to download room cover box")
                        }

                        override fun onSuccess(filePath: String) {
                            // Re-running bind looks up the cached path again, so the new file is
                            // parsed through the branch above.
                            if (boundModel === itemUIModel) {
                                bind(itemUIModel)
                            }
                        }

                    },
                )
            }

        } else {
            binding.roomFrame.isVisible = false
        }
        // The cover is requested at 100dp square, bypassing the memory cache, and decoded as a GIF
        // when isAvatarGif is set.
        binding.roomCoverView.loadPicture(
            context = context,
            url = itemUIModel.roomFrameUrl,
            width = 100.dpToPx(),
            height = 100.dpToPx(),
            placeholder = R.drawable.ic_room_cover_placeholder,
            error = R.drawable.ic_room_cover_placeholder,
            centerCrop = true,
            skipMemoryCache = true,
            isGif = itemUIModel.isAvatarGif
        )

        // 房间的推荐
        if (itemUIModel.isRecommendList) {  // 推荐列表
            // With havaRecommend, position is treated as 1-based, so 1 to 3 map straight to icons.
            // Otherwise position is 0-based and 1 is added, so position 2 gives ic_home_top3.
            if (itemUIModel.showTop) {
                if (itemUIModel.havaRecommend) {
                    if (itemUIModel.position == 1 || itemUIModel.position == 2 || itemUIModel.position == 3) {
                        // 设置推荐排名
                        binding.topIconView.isVisible = true
                        binding.topIconView.setImageResource(
                            getTopIcon(
                                itemUIModel.position,
                                true
                            )
                        )
                    } else {
                        // 隐藏排名
                        binding.topIconView.isVisible = false
                    }
                } else {
                    if (itemUIModel.position == 0 || itemUIModel.position == 1 || itemUIModel.position == 2) {
                        // 设置推荐排名
                        binding.topIconView.isVisible = true
                        binding.topIconView.setImageResource(
                            getTopIcon(
                                itemUIModel.position + 1,
                                true
                            )
                        )
                    } else {
                        // 隐藏排名
                        binding.topIconView.isVisible = false
                    }
                }
            } else {
                // 隐藏排名
                binding.topIconView.isVisible = false
            }

        } else {
            // Outside the recommend list, positions 0 to 2 show the local icons ic_home_local_top1
            // to ic_home_local_top3, and any other position hides the rank.
            if (itemUIModel.showTop) {
                if (itemUIModel.position == 0 || itemUIModel.position == 1 || itemUIModel.position == 2) {
                    binding.topIconView.isVisible = true
                    // 设置普通房的排名
                    binding.topIconView.setImageResource(
                        getTopIcon(
                            itemUIModel.position + 1,
                            false
                        )
                    )
                } else {
                    // 隐藏排名
                    binding.topIconView.isVisible = false
                }
            } else {
                // 隐藏排名
                binding.topIconView.isVisible = false
            }
        }
        // 主播等级显示
        if (itemUIModel.region == 1) {
            // Region 1 never shows the anchor level.
            binding.anchorLevelView.isVisible = false
        } else {
            // Only levels 3, 4 and 5 get an icon; every other level hides the view.
            if (itemUIModel.anchorLv == 3 || itemUIModel.anchorLv == 4 || itemUIModel.anchorLv == 5) {
                binding.anchorLevelView.isVisible = true
                binding.anchorLevelView.setImageResource(getAnchorLvIcon(itemUIModel.anchorLv))
            } else {
                binding.anchorLevelView.isVisible = false
            }
        }

        // Any non-blank password marks the room as locked.
        if (itemUIModel.roomPwd.isNullOrBlank()) {
            binding.lockedView.isVisible = false
        } else {
            binding.lockedView.isVisible = true
        }
        // 房间在线人数
        binding.onlineNumTipsView.updateOnlineNum(itemUIModel.popularity, true)
        // Only recomType 2 shows iconView.
        if (itemUIModel.recomType == 2) {
            binding.iconView.isVisible = true
        } else {
            binding.iconView.isVisible = false
        }
        // A null or empty country hides the flag.
        if (TextUtils.isEmpty(itemUIModel.country)) {
            binding.countryImageView.isVisible = false
        } else {
            val countryInfo =
                CountryService.getCountryInfoByCode(itemUIModel.country ?: "")
            // An unknown country code leaves the flag view's visibility and image as they were.
            if (countryInfo != null) {
                binding.countryImageView.loadPicture(
                    context = binding.countryImageView.context,
                    url = countryInfo.countryIcon,
                    width = 0,
                    height = 0
                )
            }
        }
        // Region 1 shows the recommend label for recomType 1 and the tag picture and name
        // otherwise. Every other region labels the room by its roomType.
        if (itemUIModel.region == 1) {
            if (itemUIModel.recomType == 1) {
                binding.labelView.showRecommendLabel()
            } else {
                binding.labelView.bindLabel(itemUIModel.tagPict, itemUIModel.tagName)
            }
        } else {
            binding.labelView.bindRoomType(itemUIModel.roomType)
        }
    }

    /**
     * Acts only while the frame is animating: it stops the animation and then clears the frame
     * view.
     */
    fun releaseSvga() {
        if (binding.roomFrame.isAnimating) {
            LogUtils.e("recycledSVGA")
            binding.roomFrame.stopAnimation(true)
            binding.roomFrame.clear()
        }
    }

    fun reset() {

    }

    fun release() {

    }
}
