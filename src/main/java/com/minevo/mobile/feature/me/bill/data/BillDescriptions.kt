/*
 * Holds one process-wide lookup of display data for bill records: a title and an icon per category
 * code 1–12, and per-category tables that turn a bill type code into a localized label. Every
 * table is filled from string and drawable resources in init. reload clears and refills each
 * string table in place, so the text follows the resources as they resolve at that moment.
 * labelsByCategory holds references to those same arrays, so it stays current without being
 * rebuilt. Unknown codes give 0 for icons and an empty string for titles.
 */
package com.minevo.mobile.feature.me.bill.data

import android.util.SparseArray
import android.util.SparseIntArray

import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
class BillDescriptions private constructor() {
    companion object {
        @Volatile
        private var instance: BillDescriptions? = null

        /**
         * Double-checked locking: the outer null check skips the lock once the instance exists,
         * and the inner one stops two threads that both saw null from each building an instance.
         * The !! on return cannot fail, because the block just before sets instance whenever it
         * was null.
         */
        fun getInstance(): BillDescriptions {
            instance ?: synchronized(this) {
                instance ?: BillDescriptions().also { instance = it }
            }
            return instance!!
        }
    }
    /**
     * Category code to title; codes 1, 2 and 11 share the gift-record title, 4 and 10 the
     * official-transaction title, and 9 and 12 the exchange title.
     */
    private val titles = SparseArray<String>(12)

    /**
     * Category code to drawable id; reload does not touch it, so it keeps what init put in.
     */
    private val iconResIds = SparseIntArray(12)

    /**
     * The numbers are initial capacities only; SparseArray grows past them, as roomLabels and
     * gameLabels do.
     */
    private val coinLabels = SparseArray<String>(5)
    private val officialLabels = SparseArray<String>(3)
    private val roomLabels = SparseArray<String>(10)
    private val gameLabels = SparseArray<String>(11)
    private val eventLabels = SparseArray<String>(8)
    private val diamondLabels = SparseArray<String>(2)
    private val exchangeLabels = SparseArray<String>(1)
    private val admissionLabels = SparseArray<String>(1)

    // Category -> (bill type -> label)
    private val labelsByCategory = SparseArray<SparseArray<String>>(10)

    /**
     * Runs inside getInstance before instance is assigned, so every table is complete before any
     * caller can see the object.
     */
    init {
        populateTitles()
        populateIconResIds()

        populateCoinLabels()
        populateOfficialLabels()
        populateRoomLabels()
        populateGameLabels()
        populateEventLabels()
        populateDiamondLabels()
        populateExchangeLabels()
        populateAdmissionLabels()

        // A type code only has meaning within its category: 1000 reads as the coin "in" label
        // under category 4 but as the exchanged-into-coins label under category 12.
        labelsByCategory.apply {
            put(4, coinLabels)
            put(10, officialLabels)
            put(5, roomLabels)
            put(6, gameLabels)
            put(7, eventLabels)
            put(9, diamondLabels)
            put(12, exchangeLabels)
            put(11, admissionLabels)
        }
    }

    /**
     * Each table is emptied and then refilled with the same keys, and the strings are read again
     * from resources. labelsByCategory needs no update because it points at these same arrays.
     */
    fun reload() {
        titles.clear()
        coinLabels.clear()
        officialLabels.clear()
        roomLabels.clear()
        gameLabels.clear()
        eventLabels.clear()
        diamondLabels.clear()
        exchangeLabels.clear()
        admissionLabels.clear()

        populateTitles()
        populateCoinLabels()
        populateOfficialLabels()
        populateRoomLabels()
        populateGameLabels()
        populateEventLabels()
        populateDiamondLabels()
        populateExchangeLabels()
        populateAdmissionLabels()
    }

    /**
     * Returns 0 for a type with no icon, such as 13. 0 is never a valid Android resource id, so
     * callers can test for it.
     */
    fun getIconResId(type: Int): Int = iconResIds.get(type, 0)

    /**
     * SparseArray.get yields null for a missing key, which becomes an empty string here.
     */
    fun getTitle(type: Int): String = titles[type] ?: ""

    /**
     * Types 1014 and 1029 map to the same exchanged-from-diamonds text.
     */
    private fun populateDiamondLabels() {
        diamondLabels.apply {
            put(1014, StringUtils.getString(R.string.s_1500_exchanged_from_diamonds))
            put(1029, StringUtils.getString(R.string.s_1500_exchanged_from_diamonds))
        }
    }

    /**
     * Types 14 and 1013 share the coins-agent recharge text. The label for 1001 here differs from
     * the one for 1001 under the official category.
     */
    private fun populateCoinLabels() {
        coinLabels.apply {
            put(20, StringUtils.getString(R.string.empty_s_1500_official_deduction1))
            put(14, StringUtils.getString(R.string.s_1500_recharged_through_the_coins_agent))
            put(1000, StringUtils.getString(R.string.s_1500_in))
            put(1001, StringUtils.getString(R.string.empty_s_1500_official_giving1))
            put(1013, StringUtils.getString(R.string.s_1500_recharged_through_the_coins_agent))
        }
    }

    private fun populateExchangeLabels() {
        exchangeLabels.put(1000, StringUtils.getString(R.string.s_1500_exchanged_into_coins))
    }

    private fun populateAdmissionLabels() {
        admissionLabels.put(3, StringUtils.getString(R.string.s_1500_earnings_of_room_admission_fee))
    }

    private fun populateOfficialLabels() {
        officialLabels.apply {
            put(4, StringUtils.getString(R.string.s_1500_official_giving))
            put(1001, StringUtils.getString(R.string.s_1500_salary_calculation))
            put(1002, StringUtils.getString(R.string.s_1500_official_deduction))
        }
    }

    private fun populateEventLabels() {
        eventLabels.apply {
            put(1004, StringUtils.getString(R.string.s_1500_reward_for_daily_check))
            put(1017, StringUtils.getString(R.string.s_1500_rewards_for_the_weekly_top3_agencies))
            put(1022, StringUtils.getString(R.string.s_1500_rewards_for_event_host_task))
            put(1025, StringUtils.getString(R.string.s_1500_rewards_for_host_weekly_task))
            put(1026, StringUtils.getString(R.string.s_1500_rewards_for_president_weekly_task))
            put(1028, StringUtils.getString(R.string.s_1500_rewards_for_event_ss_agency))
            put(1035, StringUtils.getString(R.string.s_1500_reward_for_event_room_gift_wrap))
            put(1038, StringUtils.getString(R.string.s_1500_rewards_for_event_friend_invitation))
        }
    }

    /**
     * Uses the same 1–12 keys as populateTitles. Codes that share a title also share an icon, and
     * code 3 also uses the gift-record icon although its title is the return record.
     */
    private fun populateIconResIds() {
        iconResIds.apply {
            put(1, R.drawable.ic_bill_gift_record)
            put(2, R.drawable.ic_bill_gift_record)
            put(3, R.drawable.ic_bill_gift_record)
            put(4, R.drawable.ic_bill_official_transaction)
            put(5, R.drawable.ic_bill_room_interactive)
            put(6, R.drawable.ic_bill_room_game)
            put(7, R.drawable.ic_bill_event_reward)
            put(8, R.drawable.ic_bill_shopping)
            put(9, R.drawable.ic_bill_exchange)
            put(10, R.drawable.ic_bill_official_transaction)
            put(11, R.drawable.ic_bill_gift_record)
            put(12, R.drawable.ic_bill_exchange)
        }
    }

    /**
     * Keys fall in two ranges, below 1000 and from 1000 up. Entries are not in key order, which
     * does not matter, because SparseArray.put keeps its keys sorted.
     */
    private fun populateGameLabels() {
        gameLabels.apply {
            put(12, StringUtils.getString(R.string.s_1500_investment_of_game_teen_patti))
            put(13, StringUtils.getString(R.string.s_1500_investment_of_game_fruit_loops))
            put(17, StringUtils.getString(R.string.s_1500_investment_of_game_ferris_wheel))
            put(19, StringUtils.getString(R.string.s_1500_investment_of_game_crazy_draw))
            put(22, StringUtils.getString(R.string.s_1500_investment_of_game_roulette))
            put(24, StringUtils.getString(R.string.s_1530_investment_for_game_lucky_fruit))
            put(25, StringUtils.getString(R.string.s_1580_investment_of_game_dargon_king))
            put(27, StringUtils.getString(R.string.s_1590_investment_of_game_greedy))
            put(1011, StringUtils.getString(R.string.s_1500_reward_for_game_teen_patti))
            put(1012, StringUtils.getString(R.string.s_1500_reward_for_game_fruit_loops))
            put(1009, StringUtils.getString(R.string.s_1500_reward_for_gift_bomb))
            put(1021, StringUtils.getString(R.string.s_1500_reward_for_game_ferris_wheel))
            put(1023, StringUtils.getString(R.string.s_1500_reward_for_game_crazy_draw))
            put(1031, StringUtils.getString(R.string.s_1500_reward_for_game_roulette))
            put(1045, StringUtils.getString(R.string.s_1530_reward_for_ame_lucky_fruit))
            put(1054, StringUtils.getString(R.string.s_1580_reward_of_game_dargon_king))
            put(1058, StringUtils.getString(R.string.s_1590_reward_of_game_greedy))
        }
    }

    private fun populateRoomLabels() {
        roomLabels.apply {
            put(6, StringUtils.getString(R.string.s_1500_sent_lucky_bag))
            put(11, StringUtils.getString(R.string.s_1500_pay_the_entrance_fee_for_the_wheel_of_fortune))
            put(15, StringUtils.getString(R.string.s_1500_payment_for_customized_room_theme_uploaded_))
            put(18, StringUtils.getString(R.string.s_1500_sent_bullet_in_the_room))
            put(23, StringUtils.getString(R.string.s_1500_payment_of_admission_fee_for_the_room))
            put(1003, StringUtils.getString(R.string.s_1500_refund_for_customized_room_theme))
            put(1005, StringUtils.getString(R.string.s_1500_received_the_lucky_bag_from_the_user))
            put(1010, StringUtils.getString(R.string.s_1500_reward_of_wheel_of_fortune))
            put(1040, StringUtils.getString(R.string.s_1500_refund_for_wheel_of_fortune_dismissing))
            put(1041, StringUtils.getString(R.string.s_1500_refund_for_lucky_bag))
            put(1050, StringUtils.getString(R.string.s_1570_pk_rewards_for_participating_in_pk))
        }
    }

    /**
     * Each string is fetched through StringUtils at call time, so the call from reload picks up
     * the values the resources give at that moment.
     */
    private fun populateTitles() {
        titles.apply {
            put(1, StringUtils.getString(R.string.s_1500_gift_record))
            put(2, StringUtils.getString(R.string.s_1500_gift_record))
            put(3, StringUtils.getString(R.string.s_1500_return_record))
            put(4, StringUtils.getString(R.string.s_1500_official_transacation))
            put(5, StringUtils.getString(R.string.s_1500_room_interactive))
            put(6, StringUtils.getString(R.string.s_1500_room_game))
            put(7, StringUtils.getString(R.string.s_1500_event_reward))
            put(8, StringUtils.getString(R.string.s_1500_shopping))
            put(9, StringUtils.getString(R.string.s_1500_exchange))
            put(10, StringUtils.getString(R.string.s_1500_official_transacation))
            put(11, StringUtils.getString(R.string.s_1500_gift_record))
            put(12, StringUtils.getString(R.string.s_1500_exchange))
        }
    }
}
