/*
 * Shows one page of gifts for the gift type given in its arguments as a four-column Epoxy grid,
 * filled from NewGiftListViewModel. The view model's giftList and updateGiftList states are copied
 * into the controller's models, and taps on items go through the controller to the listener set
 * with setOnGiftSelectedListener. Two UiMessageUtils listeners are added in initContentView and
 * removed in onDestroy: one for page selection by id, one for received gifts. When the view is
 * destroyed, the current selection may be saved with updateGift, and initData restores it from
 * getUpdateGiftList when the list loads again. Create the fragment with newInstance so that both
 * arguments are present before the lazy fields read them.
 */
package com.minevo.mobile.room.newgift

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.UiMessageUtils
import com.bumptech.glide.Glide
import com.pelridor.erban.databinding.FragmentGiftListBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.pelridor.xchat_core.utils.loadImage
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.MavericksFragment
import com.minevo.mobile.room.newgift.model.NewGiftModel
import com.minevo.mobile.room.newgift.models.NewGiftListWithHolderModel
import com.minevo.mobile.room.newgift.vm.NewGiftListState
import com.minevo.mobile.room.newgift.vm.NewGiftListViewModel

class NewGiftListFragment : MavericksFragment() {

    private val binding by viewBinding(FragmentGiftListBinding::bind)
    private val giftListViewModel: NewGiftListViewModel by fragmentViewModel()
    /**
     * The value is -1 when the argument is missing or is not an Int.
     */
    private val giftType by lazy {
        arguments?.get(KEY_GIFT_TYPE) as? Int ?: -1
    }
    /**
     * This is the index given to newInstance. It is compared with message ids and with the view
     * model's selected position, and it is -1 when missing.
     */
    private val position by lazy {
        arguments?.get(KEY_POSITION) as? Int ?: -1
    }

    private val controller = NewGiftListController()
    private var onGiftSelected: ((model: NewGiftModel?) -> Unit)? = null

    /**
     * Messages are ignored until isLoaded is true and the message object is an Int. Every such id
     * is stored in the view model, but only a matching position resets the grid. For example, with
     * position 2, an id of 2 selects item 0 and scrolls to the top, while an id of 3 only updates
     * the view model.
     */
    private val giftMessageListener =
        UiMessageUtils.UiMessageCallback { msg ->
            if (isLoaded && msg.getObject() is Int) {
                val id = msg.getObject() as Int
                giftListViewModel.setSelectedPosition(id)
                if (position != -1 && position == id) {
                    controller.selectedPosition = 0
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }

    /**
     * Acts only in fragments whose giftType is 3. When the received info reports 0 or fewer gifts
     * left, the selection moves back to item 0 after 250 ms.
     */
    private val giftReceiveListener =
        UiMessageUtils.UiMessageCallback { msg ->
            if (msg.getId() == 88888888 && msg.getObject() is GiftReceiveInfo) {
                val giftReceiveInfo = msg.getObject() as GiftReceiveInfo
                if (3 == giftType) {
                    giftListViewModel.refreshGiftList(giftReceiveInfo)

                    if (giftReceiveInfo.userGiftPurseNum <= 0) {
                        postDelayed(250) {
                            controller.selectedPosition = 0
                        }
                    }
                }
            }
        }

    override val layoutId: Int = R.layout.fragment_gift_list

    override fun handleArguments(arguments: Bundle?) = Unit

    override fun onFirstResume() {
        super.onFirstResume()
        // The controller gets giftType before the list is requested, so it is already set when
        // models arrive.
        controller.giftType = giftType
        giftListViewModel.getGiftList(giftType)
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        registerMessages(true)
        initEpoxyRecycler()
    }

    fun getEpoxyRecyclerView(): EpoxyRecyclerView = binding.recyclerView

    override fun initData() {
        // A saved selection is applied only when its giftType matches this page. selectedPosition
        // is set before models, so the rebuild already shows it. The grid scrolls only for
        // positions above 6, after 100 ms, and only if the fragment is still added and visible.
        // For example, a saved position of 9 scrolls, but 4 does not.
        giftListViewModel.onAsync(NewGiftListState::giftList, uniqueOnly()) {
            var needSelectedGift = false
            val updateGiftList = giftListViewModel.getUpdateGiftList()
            if (updateGiftList != null && giftType == updateGiftList.giftType) {
                needSelectedGift = true
                controller.selectedPosition = updateGiftList.position
            }

            controller.models = it
            if (needSelectedGift && updateGiftList != null && giftType == updateGiftList.giftType) {
                if (updateGiftList.position > 6) {
                    postDelayed(100) {
                        if (isAdded && isVisible) {
                            binding.recyclerView.smoothScrollToPosition(updateGiftList.position)
                        }
                    }
                }
            }
        }

        // Updated lists replace the models without touching the selection.
        giftListViewModel.onAsync(NewGiftListState::updateGiftList, uniqueOnly()) {
            controller.models = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instances that initContentView added. Clearing the callbacks
        // drops the references to the host's lambda.
        registerMessages(false)
        controller.onGiftClickSelectedListener = null
        onGiftSelected = null
    }

    override fun onDestroyView() {
        // The selection is saved only when this page matches either the view model's selected
        // position or InfoDialog.getCurrentPosition(). Otherwise nothing is stored.
        if (giftListViewModel.getSelectedPosition() == position || InfoDialog.getCurrentPosition() == position) {
            giftListViewModel.updateGift(giftType, position, controller.selectedPosition)
        }
        super.onDestroyView()
    }

    override fun invalidate() = Unit

    companion object {
        private const val KEY_GIFT_TYPE = "giftType"
        private const val KEY_POSITION = "position"

        @JvmStatic
        fun newInstance(giftType: Int, position: Int) =
            NewGiftListFragment().apply {
                val bundle =
                    bundleOf(KEY_GIFT_TYPE to giftType, KEY_POSITION to position)
                arguments = bundle
            }
    }

    fun setOnGiftSelectedListener(listener: ((NewGiftModel?) -> Unit)?) {
        onGiftSelected = listener
    }

    private fun initEpoxyRecycler() {
        // Turning off the item animator stops change animations when the models rebind.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = GridLayoutManager(appContext, 4)
        controller.onGiftClickSelectedListener = {
            notifyGiftSelected(it)
        }
        // The VIP level is read once, at setup, and is not refreshed afterwards.
        controller.userVipLevel = giftListViewModel.getVipId()
        binding.recyclerView.setController(controller)
        binding.recyclerView.setItemSpacingDp(5)
        // Preload gift images for the items about to scroll into view
        binding.recyclerView.addGlidePreloader(
            Glide.with(this),
            preloader = glidePreloader<NewGiftListWithHolderModel> { requestManager, model, _ ->
                requestManager.loadImage(model.giftModel.giftUrl, true, SIZE_DEFAULT_GIFT, SIZE_DEFAULT_GIFT)
                    .placeholder(R.drawable.ic_room_gift_placeholder)
                    .error(R.drawable.ic_room_gift_placeholder)
            }
        )
    }

    private fun notifyGiftSelected(model: NewGiftModel?) {
        onGiftSelected?.invoke(model)
    }

    private fun registerMessages(isAdd: Boolean) {
        if (isAdd) {
            // Adding and removing use the same property instances, so removeListener can match
            // what was added.
            UiMessageUtils.getInstance().addListener(1888, giftMessageListener)
            UiMessageUtils.getInstance().addListener(88888888, giftReceiveListener)
        } else {
            UiMessageUtils.getInstance().removeListener(1888, giftMessageListener)
            UiMessageUtils.getInstance().removeListener(88888888, giftReceiveListener)
        }
    }
}
