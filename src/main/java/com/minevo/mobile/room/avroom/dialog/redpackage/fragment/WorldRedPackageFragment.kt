/*
 * Shows the world red-package form with the logged-in user's avatar and nick, a coin-amount line
 * and a wealth-requirement line. getRootLayout inflates the binding, which must happen before
 * initiate runs. initiate fills in the initial state, and the fragment registers itself as the
 * coin list's SelectItemViewDelegate, so each selection comes back through onItemSelected.
 * onItemSelected rewrites the coin text and looks up the requirement for the selected position.
 * Pressing confirm sends only the selected coins to the dialog delegate's onCoinsChanged.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelridor.erban.databinding.FragmentWorldRedPackageDistributeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RoomRedPackageDialogDelegate
import com.minevo.mobile.room.avroom.dialog.redpackage.widget.SelectItemViewDelegate
import com.minevo.mobile.room.presenter.RoomFinishView
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.minevo.mobile.utils.weak

@CreatePresenter(value = RoomFramePresenter::class)
class WorldRedPackageFragment: BaseMvpFragment<RoomFinishView, RoomFramePresenter>(), RoomFinishView, SelectItemViewDelegate {
    private lateinit var _binding: FragmentWorldRedPackageDistributeBinding

    /**
     * Parsed once, on first use, from the JSON int list in Constants.luckyBagLevelReq. A null or
     * blank value yields an empty list, which hides requirement updates. For example, "[0,10,50]"
     * gives three requirements.
     */
    private val _sectionList by lazy { loadLevelRequirements() }
    private fun loadLevelRequirements(): List<Int> {
        return if (Constants.luckyBagLevelReq.isNullOrBlank()
        ) {
            emptyList()
        } else GsonUtils.fromJson(Constants.luckyBagLevelReq, object : TypeToken<List<Int>>(){}.type)
    }

    private var _delegate: RoomRedPackageDialogDelegate? by weak()

    fun setDelegate(delegate: RoomRedPackageDialogDelegate?) {
        this._delegate = delegate
    }

    override fun initiate() {
        _binding.redPackageSend.setOnClickListener(this::onConfirmClick)
        // This registration is what makes coin selections reach onItemSelected.
        _binding.coinsList._delegate = this

        val userInfo = mvpPresenter.loginUserInfo
        // A missing user or nick shows as an empty name.
        _binding.nick.text = truncateNick(userInfo?.nick ?: "")
        _binding.avatar.loadPicture(
            mContext,
            userInfo?.avatar ?: "",
            SIZE_SMALL_HEAD_PORTRAIT,
            SIZE_SMALL_HEAD_PORTRAIT,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            0,
            true
        )
        _binding.contentCoins.isSelected = true
        _binding.contentCoins.text = getString(
            R.string.room_red_package_world_content_coins,
            _binding.coinsList._selectItemData
        )
        // Before any selection the requirement shown is the one at index 0.
        showRequiredWealth(0)
    }

    /**
     * 点击确定按钮
     */
    private fun onConfirmClick(view: View) {
        // Only the coin selection is forwarded, and a null delegate makes this a no-op.
        _delegate?.onCoinsChanged(_binding.coinsList._selectItemData)
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentWorldRedPackageDistributeBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onItemSelected(
        _selectItemType: Int,
        result: String,
        position: Int
    ) {
        _binding.contentCoins.text = getString(R.string.room_red_package_world_content_coins,  result)
        showRequiredWealth(position)
    }

    private fun showRequiredWealth(position: Int) {
        if (_sectionList.isEmpty()) return
        // The selected position indexes the requirement list directly. With the list [0,10,50],
        // selecting position 2 shows 50.
        _binding.coinsDes.text = getString(R.string.s_1530_wealth_required, _sectionList[position].toString())
    }

    private fun truncateNick(nick: String): String {
        // A nick of 8 or more characters keeps its first 8 and gets "...". Even an exactly
        // 8-character name like "abcdefgh" becomes "abcdefgh...".
        return if (nick.length >= MAX_DISPLAY_COUNT) {
            nick.substring(0, MAX_DISPLAY_COUNT) + "..."
        } else {
            nick
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = WorldRedPackageFragment()

        private const val MAX_DISPLAY_COUNT = 8
    }

}
