/*
 * Shows a bottom-sheet dialog that loads a game list through GamePanelViewModel, renders it into
 * an Epoxy-driven recycler view, and forwards each tap to the delegate before dismissing itself.
 * initData registers a listener on the async gameList and only then calls loadGameList. When a
 * non-empty list arrives, roomType chooses the layout: a plain grid with a capped height for type
 * 3, or a sectioned panel with fixed interactive entries for any other type. newInstance writes
 * the room type into the arguments, and a missing value falls back to 3.
 */
package com.minevo.mobile.feature.gamepanel

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.StringUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelridor.erban.databinding.DialogSheetBottomGamePanelBinding
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.bean.GameModel
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.base.simple.withAsyncModels
import com.minevo.mobile.utils.RoomType
import com.minevo.mobile.utils.weak

class GamePanelDialog : BaseDialogFragment(), MavericksView {

    private val binding by viewBinding(DialogSheetBottomGamePanelBinding::bind)

    /**
     * Every callback goes through ?., so with no delegate set a tap still dismisses the dialog but
     * notifies nothing.
     */
    var delegate by weak<GamePanelCallback?>()

    private val viewModel: GamePanelViewModel by fragmentViewModel()

    private val roomType: Int by lazy {
        // Reads the value newInstance stores under "room_type". If the arguments are absent or the
        // value is not an Int, it yields 3, which selects the grid path in initData.
        arguments?.get("room_type") as? Int ?: 3
    }

    override val layoutId: Int = R.layout.dialog_sheet_bottom_game_panel

    override fun handleArguments(arguments: Bundle?) {

    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
    }

    /**
     * The order of controller.add calls is the display order: header, lucky pulls, gift wall,
     * wheel, red package, second header, then the games. Each fixed entry calls a different
     * delegate method and then dismisses.
     */
    private fun addPanelModels(controller: EpoxyController, gameList: List<GameModel>) {
        GameColumnTextItemModel().apply {
            id("gameItemColumnTextWithHolder1");
            columnText(StringUtils.getString(R.string.s_1530_interactive_games))
        }.also { controller.add(it) }

        // The switches are read only while models are built, so a later change shows up only on
        // the next build.
        if (Constants.luckypullsSwitch) {
            GameItemModel().apply {
                id("lucky_pulls")
                interactiveGame(true)
                interactiveGameRes(R.drawable.ic_lucky_pulls_flag)
                interactiveGameText(StringUtils.getString(R.string.lucky_pulls_game))
                onInteractiveClick {
                    delegate?.onRetry()
                    dismiss()
                }
            }.also { controller.add(it) }
        }

        GameItemModel().apply {
            id("ic_popular_gifts_wall")
            interactiveGame(true)
            interactiveGameRes(R.mipmap.ic_popular_gifts_wall)
            interactiveGameText(StringUtils.getString(R.string.s_gift_wall))
            onInteractiveClick {
                delegate?.onLoadMore()
                dismiss()
            }
        }.also { controller.add(it) }

        // 不是房主和管理员的不能看大转盘
        if (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin()) {
            GameItemModel().apply {
                id("turntable_ic_minimize")
                interactiveGame(true)
                interactiveGameRes(R.drawable.turntable_ic_minimize)
                interactiveGameText(StringUtils.getString(R.string.s_1280_wheel))
                onInteractiveClick {
                    delegate?.onCloseClick()
                    dismiss()
                }

            }.also { controller.add(it) }
        }

        if (Constants.luckyBagSwitch) {
            GameItemModel().apply {
                id("ic_red_package")
                interactiveGame(true)
                interactiveGameRes(R.drawable.ic_red_package)
                interactiveGameText(StringUtils.getString(R.string.s_1340_red_package))
                onInteractiveClick {
                    delegate?.onDismiss()
                    dismiss()
                }
            }.also { controller.add(it) }
        }

        GameColumnTextItemModel().apply {
            id("gameItemColumnTextWithHolder2")
            columnText(StringUtils.getString(R.string.s_1530_fun_games))
        }.also { controller.add(it) }

        // For example, 8 games are added directly as grid items, while 9 games all go into a
        // single GridCarouselModel.
        if (gameList.size <= LIST_THRESHOLD) {
            gameList.forEach {
                GameItemModel().apply {
                    // The id comes from the GameModel's hashCode, whereas addGameGridItems keys
                    // items by the game's id field.
                    id(it.hashCode())
                    gameModel(it)
                    onInteractiveClick {
                        handleGameSelected(it)
                    }
                }.also { model -> controller.add(model) }
            }
        } else {
            // 轮播
            val models: MutableList<EpoxyModel<*>> = mutableListOf()
            gameList.forEach {
                GameItemModel().apply {
                    id(it.hashCode())
                    gameModel(it)
                    onInteractiveClick {
                        handleGameSelected(it)
                    }
                }.apply {
                    models.add(this)
                }
            }
            GridCarouselModel().apply {
                id("internalLinearCarousel")
                hasFixedSize(true)
                models(models)
            }.also { controller.add(it) }
        }
    }

    /**
     * This is the grid path. It adds one item per game, with no headers and no fixed entries.
     */
    private fun addGameGridItems(controller: EpoxyController, gameList: List<GameModel>) {
        gameList.forEach {
            GameItemModel().apply {
                id(it.id)
                gameModel(it)
                onInteractiveClick {
                    handleGameSelected(it)
                }
            }.also { model -> controller.add(model) }
        }
    }

    /**
     * The shared tap handler. It notifies the delegate first, then dismisses.
     */
    private fun handleGameSelected(gameModel: GameModel) {
        delegate?.onGameClick(gameModel)
        dismiss()
    }

    override fun initData() {
        viewModel.onAsync(
            GamePanelState::gameList,
            uniqueOnly(),
        ) {
            // uniqueOnly skips repeated equal values. An empty list returns before the recycler is
            // touched, so any models already shown stay in place.
            if (it.isEmpty()) return@onAsync

            binding.recyclerView.withAsyncModels {
                if (roomType == 3) {
                    // 限制游戏面板的高度，根据游戏列表的个数动态调整
                    limitRecyclerHeight(it.size)
                    addGameGridItems(this, it)
                } else {
                    addPanelModels(this, it)
                }
            }
        }

        // Loading starts only after the listener is registered. Results reach the recycler only
        // through that listener.
        viewModel.loadGameList()
    }

    /**
     * 游戏列表 item 大于8个，限制游戏面板的高度，否则高度适配
     */
    private fun limitRecyclerHeight(size: Int) {
        // With 9 or more games the height becomes 280dp, converted with the system display
        // metrics. With 8 or fewer, the layout params stay unchanged and the height fits the
        // content. The cast requires the recycler's parent to be a FrameLayout.
        if (size > LIST_THRESHOLD) {
            binding.recyclerView.apply {
                val lp = layoutParams as FrameLayout.LayoutParams
                lp.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 280F,
                    Resources.getSystem().displayMetrics
                ).toInt()
                layoutParams = lp
            }
        }
    }

    override fun invalidate() {

    }

    companion object {
        /**
         * Both the carousel switch in addPanelModels and the height cap in limitRecyclerHeight use
         * this limit.
         */
        const val LIST_THRESHOLD = 8

        @JvmStatic
        @JvmOverloads
        fun newInstance(@RoomType roomType: Int): GamePanelDialog {
            // Sets no dimming, bottom gravity and full width. The room type is stored under the
            // key that the roomType property reads.
            return GamePanelDialog().apply {
                dimAmount = 0f
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                arguments = bundleOf(
                    "room_type" to roomType,
                )
            }
        }

        @JvmField
        val TAG: String = GamePanelDialog::class.java.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
