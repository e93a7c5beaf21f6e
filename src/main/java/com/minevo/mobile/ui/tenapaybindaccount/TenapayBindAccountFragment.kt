/*
 * A form for binding a payout account. The user picks a currency, a channel and a bank or wallet
 * channel from pop-up lists built from TenapayPreloadModel data, and types a holder name and an
 * account number. Each picker TextView keeps the chosen (key, label) pair in its tag and shows the
 * label as its text; submit sends the keys. A shared text watcher enables the submit button only
 * while all five fields are non-blank. A successful bind asks the withdraw core to reload user
 * info, and onGetWithdrawUserInfo hands that info back to the calling activity as its result.
 */
package com.minevo.mobile.ui.tenapaybindaccount

import watcher.SimpleTextWatcher
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualerix.library_utils.log.LogUtil
import com.skydoves.balloon.Balloon
import com.pelridor.erban.databinding.BalloonTenapayListPanelBinding
import com.pelridor.erban.databinding.FragmentTenapayBindAccountBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.withdraw.IWithdrawCore
import com.pelridor.xchat_core.withdraw.IWithdrawCoreClient
import com.pelridor.xchat_core.withdraw.bean.TikipayInfo
import com.pelridor.xchat_core.withdraw.bean.WithdrawInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.data.service.ChessMessageService
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo

@CreatePresenter(TenapayBindAccountPresenter::class)
class TenapayBindAccountFragment : BaseMvpFragment<IMvpBaseView, TenapayBindAccountPresenter>(),
    PanelListAdapter.OnItemSelectedListener, IMvpBaseView {

    /**
     * Set in onCreateView; reading binding while this is null throws.
     */
    private var _binding: FragmentTenapayBindAccountBinding? = null
    /**
     * The open pop-up and the picker that opened it, so onItemSelected knows which field to fill
     * and what to dismiss.
     */
    private var balloon: Balloon? = null
    private var anchorView: TextView? = null
    private val preloadModelLazy: Lazy<TenapayPreloadModel> = lazy {
        TenapayPreloadModel.getInstance()
    }
    private val binding: FragmentTenapayBindAccountBinding
        get() = _binding!!
    private val preloadModel: TenapayPreloadModel get() = preloadModelLazy.value
    companion object {
        @JvmStatic
        fun newInstance(): TenapayBindAccountFragment = TenapayBindAccountFragment()
    }

    /**
     * One watcher is added to all five inputs, and every edit recomputes whether submit is
     * enabled.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            binding.submitButton.isEnabled = isInputValid()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
        }
    }
    /**
     * Previously bound account read from the host intent in onViewCreated, or null when there is
     * none; it drives prefilling and the mode number sent by submit.
     */
    private var tikipayInfo: TikipayInfo? = null

    /**
     * anchorView must be a TextView, or the cast throws.
     */
    private fun showBalloon(anchorView: View, items: List<Pair<String, String>>) {
        this.anchorView = anchorView as TextView

        val context = requireContext()
        val balloonBuilder = Balloon.Builder(context)

        val listPanelBinding = BalloonTenapayListPanelBinding.inflate(LayoutInflater.from(context))
        val recyclerView = listPanelBinding.recyclerView
        // The fragment registers itself as listener, so a tapped row goes to onItemSelected.
        val adapter = PanelListAdapter(items).also {
            it.setOnItemSelectedListener(this)
        }
        recyclerView.adapter = adapter


        balloonBuilder.setBackgroundColor(Color.TRANSPARENT)
        // Below six items the height is 40 per row, so 3 items give 120; six or more are capped at
        // 240.
        if (items.size < 6) {
            balloonBuilder.setHeight(items.size * 40)
        } else {
            balloonBuilder.setHeight(240)
        }
        balloonBuilder.setWidth(235)
        balloonBuilder.setLayout(listPanelBinding.root)

        balloon = balloonBuilder.build()
        this.balloon?.T0(anchorView)
    }

    private fun showChannelBalloon(view: View) {
        // Each map entry becomes a (key, label) pair, in the map's iteration order.
        val mappingData = preloadModel.channelItems
        val items = mappingData.map { Pair(it.key, it.value) }
        showBalloon(view, items)
    }

    private fun showCoinCategoryBalloon(view: View) {
        val mappingData = preloadModel.coinCategoryItems
        val items = mappingData.map { Pair(it.key, it.value) }
        showBalloon(view, items)
    }

    private fun showBankChannelBalloon(view: View) {
        // Requires channel.tag to already hold a Pair, which onViewCreated sets. A "BANK_CARD" key
        // lists bank channels; any other key lists wallet channels.
        val selectedChannel = (binding.channel.tag as Pair<*, *>).first as String
        val mappingData = if (selectedChannel == "BANK_CARD") {
            preloadModel.bankChannelItems
        } else {
            preloadModel.walletChannelItems
        }
        val items = mappingData.map { Pair(it.key, it.value) }
        showBalloon(view, items)
    }

    private fun submit() {
        // Checked again here because the button can be pressed even if the enabled state is out of
        // date.
        if (!isInputValid()) {
            toast(R.string.s_need_to_complete)
            return
        }
        // The keys come from the tags, not the shown labels, and a null key becomes an empty
        // string.
        val currency = (binding.coinCategory.tag as Pair<*, *>).first?.toString() ?: ""
        val bankCode = (binding.walletChannel.tag as Pair<*, *>).first?.toString() ?: ""
        val channel = (binding.channel.tag as Pair<*, *>).first?.toString() ?: ""
        val accountHolderName = binding.accountHolderName.text.toString()
        val accountNumber = binding.accountNumber.text.toString()
        // Only the last four digits of the account number are logged.
        LogUtil.i("TenapayBindAccountFragment", "currency: $currency, bankCode: $bankCode, accountNumber: ***${accountNumber.takeLast(4)}, channel: $channel")
        showLoading()
        // The last argument is 1 when no existing account was passed in and 2 when one was.
        ChessMessageService.getInstance().bindTikipayAccount(accountHolderName, accountNumber, bankCode, channel,
            currency, if(tikipayInfo == null) 1 else 2)
        .observeOnMainThread({
            // On success the loading dialog stays open; it is dismissed in onGetWithdrawUserInfo
            // once the reloaded info arrives.
            CoreManager.getCore(IWithdrawCore::class.java).getWithdrawUserInfo(CoreManager.getCore(
                IAuthCore::class.java).currentUid)
        }, {
            // On failure the error is only logged and the loading dialog closed, so the form stays
            // filled for a retry.
            LogUtils2.e(it.localizedMessage)
            dismissDialog()
        })
            .addTo(compositeDisposable)
    }

    /**
     * Blank means empty or whitespace only. The three pickers count as filled once a label has
     * been set as their text.
     */
    fun isInputValid(): Boolean {
        val coinCategoryContent = binding.coinCategory.text
        val bankChannelContent = binding.channel.text
        val walletChannelContent = binding.walletChannel.text
        val accountHolderName = binding.accountHolderName.text?.toString()?:""
        val accountNumber = binding.accountNumber.text?.toString()?:""
        return coinCategoryContent.isNotBlank() &&
                bankChannelContent.isNotBlank() &&
                walletChannelContent.isNotBlank() &&
                accountHolderName.isNotBlank() &&
                accountNumber.isNotBlank()
    }

    override fun onItemSelected(item: Pair<String, String>) {
        // Writing the text fires the text watcher, so the submit state updates too.
        this.anchorView?.tag = item
        this.anchorView?.text = item.second
        this.balloon?.dismiss()
        // Changing the channel resets the wallet channel to that channel's default, passing the
        // stored bankCode, and switches the number field between bank card and mobile number.
        if (this.anchorView?.id == binding.channel.id) {
            val defaultWalletChannelItem =
                preloadModel.getDefaultWalletChannelItem(tikipayInfo?.bankCode, item.first)
            binding.walletChannel.tag = defaultWalletChannelItem
            binding.walletChannel.text = defaultWalletChannelItem.second
            if (item.first == "BANK_CARD") {
                binding.accountNumberLabel.text = getText(R.string.bank_number)
                binding.accountNumber.setHint(R.string.input_bank_card_number1)
            } else  {
                binding.accountNumberLabel.text = getText(R.string.mobile_number)
                binding.accountNumber.setHint(R.string.input_phone1)
            }
        }
    }

    /**
     * 创建视图
     *
     * @param inflater 可将 XML 定义的视图实例化
     * @param container 将自身插入父容器中
     * @param savedInstanceState 保存当前状态
     * @return 为该 Fragment 返回的视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps the binding in _binding before returning its root view.
        return FragmentTenapayBindAccountBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    /**
     * 当视图被移除时调用
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher from each of the five fields it was added to in onViewCreated.
        binding.coinCategory.removeTextChangedListener(textWatcher)
        binding.channel.removeTextChangedListener(textWatcher)
        binding.walletChannel.removeTextChangedListener(textWatcher)
        binding.accountHolderName.removeTextChangedListener(textWatcher)
        binding.accountNumber.removeTextChangedListener(textWatcher)
    }

    /**
     * Called as an IWithdrawCoreClient callback. It closes the loading dialog opened in submit,
     * then returns the WithdrawInfo to the caller under the extra "RESULT_OK" with
     * Activity.RESULT_OK before finishing.
     */
    @CoreClient(coreClientClass = IWithdrawCoreClient::class)
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onGetWithdrawUserInfo(withdrawInfo: WithdrawInfo) {
        dismissDialog()
        val activity = requireActivity()
        val intent = Intent().apply {
            putExtra("RESULT_OK", withdrawInfo)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showSwitchRoomDialog(roomId: Long, type: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomId, type)
    }

    /**
     * 视图创建完成后的回调
     *
     * @param view 视图
     * @param savedInstanceState 保存当前状态的 Bundle 对象
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the extra that TenapayBindAccountActivity.createIntent stored; it is null when the
        // caller passed none.
        tikipayInfo = requireActivity().intent.getParcelableExtra("keyOfUIModel")
        // Listeners are attached before the fields are prefilled, so the setText and text calls
        // below also run the watcher and set the initial submit state.
        binding.titleBar.setOnLeftImgBtnClickListener { requireActivity().finish() }
        binding.coinCategory.setOnClickListener { showCoinCategoryBalloon(it) }
        binding.channel.setOnClickListener { showChannelBalloon(it) }
        binding.walletChannel.setOnClickListener { showBankChannelBalloon(it) }
        binding.submitButton.setOnClickListener { submit() }
        binding.coinCategory.addTextChangedListener(textWatcher)
        binding.channel.addTextChangedListener(textWatcher)
        binding.walletChannel.addTextChangedListener(textWatcher)
        binding.accountHolderName.addTextChangedListener(textWatcher)
        binding.accountNumber.addTextChangedListener(textWatcher)
        // Only non-null stored values overwrite the empty inputs.
        if (tikipayInfo?.accountNumber != null) {
            binding.accountNumber.setText(tikipayInfo?.accountNumber)
        }
        if (tikipayInfo?.accountHolderName != null) {
            binding.accountHolderName.setText(tikipayInfo?.accountHolderName)
        }
        // With no stored account the defaults are looked up with null arguments.
        val defaultCoinCategoryItem = preloadModel.getDefaultCoinCategoryItem(tikipayInfo?.currency)
        val defaultChannelItem = preloadModel.getDefaultChannelItem(tikipayInfo?.channel)
        val defaultWalletChannelItem = preloadModel
            .getDefaultWalletChannelItem(tikipayInfo?.bankCode, tikipayInfo?.channel)
        binding.coinCategory.text = defaultCoinCategoryItem.second
        binding.channel.text = defaultChannelItem.second
        binding.walletChannel.text = defaultWalletChannelItem.second
        // The tags must be set here, because showBankChannelBalloon and submit cast them to Pair.
        binding.coinCategory.tag = defaultCoinCategoryItem
        binding.channel.tag = defaultChannelItem
        binding.walletChannel.tag = defaultWalletChannelItem
        // Uses the same label and hint rule as onItemSelected, based on the default channel key.
        if (defaultChannelItem.first == "BANK_CARD") {
            binding.accountNumberLabel.text = getText(R.string.bank_number)
            binding.accountNumber.setHint(R.string.input_bank_card_number1)
        } else  {
            binding.accountNumberLabel.text = getText(R.string.mobile_number)
            binding.accountNumber.setHint(R.string.input_phone1)
        }
    }
}
