/*
 * Lets a user pick a currency, a payout channel and a bank or wallet under that channel from popup
 * lists, then enter a holder name and account number and submit them to bind an account. Each
 * picker is a TextView: its tag holds the chosen key/label pair and its text holds the label.
 * onViewCreated fills in defaults from a TikipayInfo in the launching Intent, and one shared text
 * watcher re-checks the form on every change. Submitting calls TenapayApi.bindAccount and, on
 * success, asks the withdraw core for the user's withdraw info. That info arrives in
 * onGetWithdrawUserInfo, which hands it back to the activity and finishes.
 */
package com.minevo.mobile.feature.tenapaybindaccount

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
import watcher.SimpleTextWatcher
import app.storage.ToastUtils2
import com.qualerix.library_utils.log.LogUtil
import com.skydoves.balloon.Balloon
import com.pelridor.erban.databinding.BalloonTenapayListPanelBinding
import com.pelridor.erban.databinding.FragmentTenapayBindAccountBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TikipayInfo
import com.pelridor.xchat_core.bean.WithdrawInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.withdraw.IWithdrawCore
import com.pelridor.xchat_core.components.withdraw.IWithdrawCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.presenter.TenapayBindAccountPresenter
import com.minevo.mobile.data.service.TenapayApi
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo

@CreatePresenter(TenapayBindAccountPresenter::class)
class TenapayBindAccountFragment :
    BaseMvpFragment<Any, TenapayBindAccountPresenter>(),
    ChannelAdapter.OnItemSelectedListener, IMvpBaseView {

    companion object {
        @JvmStatic
        fun newInstance(): TenapayBindAccountFragment {
            return TenapayBindAccountFragment()
        }
    }

    /**
     * Set in onCreateView. Reading binding before that throws at the !! check.
     */
    private var _binding: FragmentTenapayBindAccountBinding? = null
    private val binding: FragmentTenapayBindAccountBinding
        get() = _binding!!

    /**
     * One watcher instance is shared by all five inputs, so the same object can be removed from
     * each of them in onDestroyView. Any change to any input re-evaluates the whole form.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            binding.submitButton.isEnabled = isFormValid()
        }
    }

    /**
     * The open popup and the picker it was opened from. onItemSelected writes the choice back to
     * anchorView and dismisses balloon.
     */
    private var balloon: Balloon? = null
    private var anchorView: TextView? = null
    private val tenapayPreloadModel by lazy { TenapayPreloadModel.createDefault() }

    /**
     * Existing account details from the launching Intent. Null means nothing was passed in, and
     * submitForm then sends bind mode 1 instead of 2.
     */
    private var tikipayInfo: TikipayInfo? = null

    /**
     * The anchor must be a TextView, or the cast throws. Height is 40 per item for up to five
     * items and is capped at 240 from six items on. For example, 3 items give 120 and 9 items give
     * 240, so longer lists scroll inside the recycler view.
     */
    private fun showPopup(anchorView: View, items: List<Pair<String, String>>) {
        this.anchorView = anchorView as TextView
        val builder = Balloon.Builder(requireContext())
        val binding = BalloonTenapayListPanelBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.adapter = ChannelAdapter(items)
            .also {
                // Registering the fragment routes every row tap to onItemSelected.
                it.listener = this
            }
        builder.setBackgroundColor(Color.TRANSPARENT)
        if (items.size < 6) {
            builder.setHeight(items.size * 40)
        } else {
            builder.setHeight(240)
        }
        builder.setWidth(235)
        builder.setLayout(binding.root)
        balloon = builder.build().also {
            it.showAlignBottom(anchorView)
        }
    }

    private fun showChannelPopup(anchorView: View) {
        // Each map entry becomes a key/label pair, in the map's iteration order.
        showPopup(anchorView, tenapayPreloadModel.channelItems.map { it.key to it.value })
    }

    private fun showCoinCategoryPopup(anchorView: View) {
        showPopup(anchorView, tenapayPreloadModel.coinCategoryItems.map { it.key to it.value })
    }

    private fun showBankChannelPopup(anchorView: View) {
        var items: Map<String, String>
        // The second list depends on the chosen channel: a BANK_CARD key shows bank items, and any
        // other key shows wallet items. The cast relies on onViewCreated having already stored a
        // Pair in the channel tag.
        if ((binding.channelTextView.tag as Pair<*, *>).first as String == "BANK_CARD") {
            items = tenapayPreloadModel.bankChannelItems
        } else {
            items = tenapayPreloadModel.walletChannelItems
        }
        showPopup(anchorView, items.map { it.key to it.value })
    }

    /**
     * All three picker labels and both edit texts must be non-blank. A null edit text value counts
     * as empty.
     */
    fun isFormValid(): Boolean {
        return !binding.coinCategoryTextView.text.isBlank() &&
                !binding.channelTextView.text.isBlank() &&
                !binding.walletChannelTextView.text.isBlank() &&
                !binding.usernameEditText.text?.toString().orEmpty().isBlank() &&
                !binding.phoneNumberEditText.text?.toString().orEmpty().isBlank()
    }

    override fun onItemSelected(item: Pair<String, String>) {
        anchorView?.tag = item
        anchorView?.text = item.second
        balloon?.dismiss()
        // Changing the channel makes the earlier bank or wallet pick stale. It is reset to the new
        // channel's default for the existing bankCode, and the number field's label and hint
        // switch between bank card and phone.
        if (anchorView?.id == binding.channelTextView.id) {
            val defaultWallet =
                tenapayPreloadModel.getDefaultWalletChannelItem(tikipayInfo?.bankCode, item.first)
            binding.walletChannelTextView.tag = defaultWallet
            binding.walletChannelTextView.text = defaultWallet.second
            if (item.first == "BANK_CARD") {
                binding.numberTypeTextView.text = getText(R.string.bank_number)
                binding.phoneNumberEditText.setHint(R.string.input_bank_card_number1)
            } else {
                binding.numberTypeTextView.text = getText(R.string.mobile_number)
                binding.phoneNumberEditText.setHint(R.string.input_phone1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTenapayBindAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same watcher object added in onViewCreated is removed here, one input at a time.
        binding.coinCategoryTextView.removeTextChangedListener(textWatcher)
        binding.channelTextView.removeTextChangedListener(textWatcher)
        binding.walletChannelTextView.removeTextChangedListener(textWatcher)
        binding.usernameEditText.removeTextChangedListener(textWatcher)
        binding.phoneNumberEditText.removeTextChangedListener(textWatcher)
    }

    /**
     * Reached through the withdraw core client after the getWithdrawUserInfo request that
     * submitForm makes on a successful bind.
     */
    @CoreClient(coreClientClass = IWithdrawCoreClient::class)
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onGetWithdrawUserInfo(withdrawInfo: WithdrawInfo) {
        dismissDialog()
        // The WithdrawInfo goes back to the launching screen under the extra key RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("RESULT_OK", withdrawInfo)
        })
        finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May be null. The null then flows into every getDefault call below.
        tikipayInfo = requireActivity().intent.getParcelableExtra("keyOfUIModel")
        binding.appToolBar.setOnLeftImgBtnClickListener { requireActivity().finish() }
        binding.coinCategoryTextView.setOnClickListener { showCoinCategoryPopup(it) }
        binding.channelTextView.setOnClickListener { showChannelPopup(it) }
        binding.walletChannelTextView.setOnClickListener { showBankChannelPopup(it) }
        binding.submitButton.setOnClickListener { submitForm() }
        // Watchers are attached before the default texts are written below, so writing those texts
        // already runs isFormValid and sets the button's first enabled state.
        binding.coinCategoryTextView.addTextChangedListener(textWatcher)
        binding.channelTextView.addTextChangedListener(textWatcher)
        binding.walletChannelTextView.addTextChangedListener(textWatcher)
        binding.usernameEditText.addTextChangedListener(textWatcher)
        binding.phoneNumberEditText.addTextChangedListener(textWatcher)

        tikipayInfo?.let {
            it.accountNumber?.let { account ->
                binding.phoneNumberEditText.setText(account)
            }
        }
        tikipayInfo?.let {
            it.accountHolderName?.let { name ->
                binding.usernameEditText.setText(name)
            }
        }
        val defaultCoinItem = tenapayPreloadModel.getDefaultCoinCategoryItem(tikipayInfo?.currency)
        val defaultChannelItem = tenapayPreloadModel.getDefaultChannelItem(tikipayInfo?.channel)
        val defaultWalletItem = tenapayPreloadModel.getDefaultWalletChannelItem(
            tikipayInfo?.bankCode,
            tikipayInfo?.channel
        )
        binding.coinCategoryTextView.text = defaultCoinItem.second
        binding.channelTextView.text = defaultChannelItem.second
        binding.walletChannelTextView.text = defaultWalletItem.second
        // The tags carry the keys that submitForm and showBankChannelPopup read. Every picker must
        // get a Pair tag here before either of those runs.
        binding.coinCategoryTextView.tag = defaultCoinItem
        binding.channelTextView.tag = defaultChannelItem
        binding.walletChannelTextView.tag = defaultWalletItem
        // The same label and hint switch as in onItemSelected, here chosen from the default
        // channel.
        if (defaultChannelItem.first == "BANK_CARD") {
            binding.numberTypeTextView.text = getText(R.string.bank_number)
            binding.phoneNumberEditText.setHint(R.string.input_bank_card_number1)
        } else {
            binding.numberTypeTextView.text = getText(R.string.mobile_number)
            binding.phoneNumberEditText.setHint(R.string.input_phone1)
        }
    }

    private fun submitForm() {
        if (!isFormValid()) {
            // An incomplete form shows a toast and sends nothing.
            toast(R.string.s_need_to_complete)
            return
        }
        // Keys come from the tags, not the visible labels. A null key is sent as an empty string.
        val currency = (binding.coinCategoryTextView.tag as Pair<*, *>).first?.toString() ?: ""
        val bankCode = (binding.walletChannelTextView.tag as Pair<*, *>).first?.toString() ?: ""
        val accountHolderName = binding.usernameEditText.text.toString()
        val accountNumber = binding.phoneNumberEditText.text.toString()
        val channel = (binding.channelTextView.tag as Pair<*, *>).first?.toString() ?: ""
        LogUtil.i(
            "TenapayBindAccountFragment",
            "currency: $currency, bankCode: $bankCode, channel: $channel"
        )
        showLoading()
        val disposable = TenapayApi.instance()
            .bindAccount(
                accountHolderName,
                accountNumber,
                bankCode,
                channel,
                currency,
                if (tikipayInfo == null) {
                    1
                } else {
                    2
                }
            ).observeOnMainThread(
                {
                    // Success does not close the screen here. It requests withdraw info, and its
                    // callback onGetWithdrawUserInfo finishes.
                    CoreManager.getCore(IWithdrawCore::class.java)
                        .getWithdrawUserInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)
                },
                { throwable ->
                    ToastUtils2.showShortToast(throwable.localizedMessage)
                    // On failure the loading dialog is dismissed and the form stays open, so the
                    // user can submit again.
                    dismissDialog()
                }
            )
        // Added to the base class's compositeDisposable so the subscription is disposed together
        // with it.
        disposable.addTo(compositeDisposable)
    }

}
