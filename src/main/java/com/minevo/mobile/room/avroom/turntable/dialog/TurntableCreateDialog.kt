/*
 * Dialog that gathers a gold amount, a people count and a sign flag for creating a turntable. The
 * owner calls applyCreateInfo, which picks each default from the MmkvStore value when the server
 * options contain it, otherwise the first option, and then fills both lists. Row taps save the
 * value in the adapter and come back through onMoney or onPeople, which update the label and close
 * the lists. The create button passes the three current values to listener and dismisses.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.storage.MmkvStore
import decoration.SpaceItemDecoration
import app.turntable.text.MoneyCallback
import app.turntable.text.PeopleCallback
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogTurntableAddInfoBinding
import com.pelridor.xchat_core.bean.TurntableCreateInfo
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.turntable.adapter.MoneyAdapter
import com.minevo.mobile.room.avroom.turntable.adapter.PeopleAdapter
import com.minevo.mobile.room.avroom.turntable.constant.TurntableKey
import com.minevo.mobile.utils.weak
import kotlin.LazyThreadSafetyMode

/**
 * 转盘 创建
 */
class TurntableCreateDialog(context: Context)
    : AppCompatDialog(context, R.style.ErbanUserInfoDialog), MoneyCallback, PeopleCallback {

    /**
     * Gets onFinish from the rank icon and onStatus with the chosen values from the create button.
     */
    var listener by weak<TurntableStatusListener>()
    /**
     * Both adapters register this dialog as their callback. LazyThreadSafetyMode.NONE skips
     * locking, so their first use must happen on one thread.
     */
    private val moneyAdapter by lazy(LazyThreadSafetyMode.NONE) { MoneyAdapter().apply { listener = this@TurntableCreateDialog } }
    private val peopleAdapter by lazy(LazyThreadSafetyMode.NONE) { PeopleAdapter().apply { listener = this@TurntableCreateDialog } }
    private var binding: DialogTurntableAddInfoBinding
    /**
     * Starts true. applyCreateInfo can only turn it off, from a stored false; it never turns it
     * back on.
     */
    private var signChecked: Boolean = true
    /**
     * Kept so that repeated rule taps reuse one dialog instead of stacking new ones.
     */
    private var infoDialog: TurntableRuleDialog? = null

    init {
        binding = DialogTurntableAddInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            // Turns off background dimming. Width is the screen minus 24dp; for example, 1080px at
            // 3x density gives 1080 - 72 = 1008px, with a fixed 490dp height.
            it.attributes.dimAmount = 0f
            it.setLayout(
                    ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f),
                    ConvertUtils.dp2px(490f))
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.apply {
            ivTurntableRank.setOnClickListener { listener?.onFinish() }
            rootLayout.setOnClickListener { hideLists() }
            // The first tap creates the rule dialog; later taps show it again only if it is not
            // already visible.
            ivTurntableRule.setOnClickListener { infoDialog?.let { if (!it.isShowing) it.show() } ?: TurntableRuleDialog(context).let { infoDialog = it; it.show() } }
            ivTurntableClose.setOnClickListener { dismiss() }
            // The two lists are exclusive: opening one hides the other.
            tvMoneyBackground.setOnClickListener { binding.rvMoney.visibility = View.VISIBLE;binding.rvPe.visibility = View.GONE }
            tvPeopleBackground.setOnClickListener { binding.rvMoney.visibility = View.GONE;binding.rvPe.visibility = View.VISIBLE }
            // If applyCreateInfo never set the selections, both values sent are "0".
            tvCreate.setOnClickListener { listener?.onStatus(moneyAdapter.selectedMoney, peopleAdapter.selectedPeople, signChecked);dismiss() }
            ivMySelect.setOnClickListener { onSelected() }
            tvMyTip.setOnClickListener { onSelected() }
            // With no item animator, the full rebind after each tap redraws rows without change
            // animations.
            rvMoney.itemAnimator = null
            rvMoney.layoutManager = LinearLayoutManager(context)
            rvMoney.addItemDecoration(SpaceItemDecoration(rvMoney).apply {
                setSpace(ConvertUtils.dp2px(6f))
            })
            rvMoney.adapter = moneyAdapter
            rvPe.itemAnimator = null
            rvPe.layoutManager = LinearLayoutManager(context)
            rvPe.addItemDecoration(SpaceItemDecoration(rvPe).apply {
                setSpace(ConvertUtils.dp2px(6f))
            })
            rvPe.adapter = peopleAdapter

        }

    }

    /**
     * Called from root taps, both selection callbacks, dismiss and after data binding.
     */
    private fun hideLists() = binding.apply { rvMoney.visibility = View.GONE;rvPe.visibility = View.GONE }

    private fun onSelected() {
        // Saved at once, so the next applyCreateInfo restores this choice.
        signChecked = !signChecked
        MmkvStore.putValue(TurntableKey.SIGN.value, signChecked)
        binding.ivMySelect.setImageResource(if (signChecked) R.drawable.turntable_btn_chose else R.drawable.turntable_btn_nochoice)
    }

    /**
     * Example: saved "500" with golds ["100","500"] selects "500"; saved "300" falls back to
     * "100"; null or empty golds keep the previous selection. A null info skips the defaults but
     * still reaches bindData.
     */
    fun applyCreateInfo(info: TurntableCreateInfo?) {
        info?.let {
            val golds = it.golds
            val money = MmkvStore.getValue(TurntableKey.MONEY.value, "") as String
            if (money.isNotEmpty() && golds?.contains(money) == true) {
                moneyAdapter.selectedMoney = money
            } else if (golds != null && golds.size > 0) {
                moneyAdapter.selectedMoney = it.golds?.get(0) ?: "0"
            }
            val people = MmkvStore.getValue(TurntableKey.PEOPLE.value, "") as String
            val peoples = it.people
            if (people.isNotEmpty() && peoples?.contains(people) == true) {
                peopleAdapter.selectedPeople = people
            } else if (peoples != null && peoples.size > 0) {
                peopleAdapter.selectedPeople = it.people?.get(0) ?: "0"
            }

            val sign = MmkvStore.getValue(TurntableKey.SIGN.value, true) as Boolean
            // Only a stored false changes the flag.
            if (!sign) {
                signChecked = false
            }
        }
        bindData(info)
    }

    private fun bindData(info: TurntableCreateInfo?) {
        binding.ivMySelect.setImageResource(if (signChecked) R.drawable.turntable_btn_chose else R.drawable.turntable_btn_nochoice)
        binding.tvDefGold.text = moneyAdapter.selectedMoney
        binding.tvDefP.text = peopleAdapter.selectedPeople
        // The selections are set before the new data so that convert highlights the matching rows.
        moneyAdapter.setNewData(info?.golds)
        peopleAdapter.setNewData(info?.people)
        // 数据刷新后再隐藏列表
        binding.rvMoney.post { hideLists() }
    }

    override fun dismiss() {
        // Closes the lists so they start hidden on the next show.
        hideLists()
        super.dismiss()
    }

    override fun onMoney(money: String) {
        // The adapter has already stored and saved the value; here only the label is updated.
        hideLists()
        binding.tvDefGold.text = money
    }

    override fun onPeople(people: String) {
        hideLists()
        binding.tvDefP.text = people
    }

    override fun show() {
        // Any exception from showing is printed and swallowed, so the dialog may stay hidden
        // without the caller knowing.
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
