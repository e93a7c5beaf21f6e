/*
 * Loads a user's bills page by page for Paging 3 over RxJava, using the uid, type, date and
 * addType given at construction. Each load calls getBillList with a page size of 10 and the last
 * record id of the previous page. It then fills in each bill's category, title, icon and a
 * localized description chosen by bill category, gift type or product type, and wraps the list as
 * a page. Cursors are kept per instance, so a new source starts with none.
 */
package com.minevo.mobile.ui.me.bill.data

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil as DressMallUtils
import com.minevo.mobile.ui.me.bill.module.AccountBill
import com.minevo.mobile.ui.me.bill.module.Bill

import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * type selects both the category requested from the server and how decorateBills builds each
 * description.
 */
class BillRxPagingSource(
    private val services: BillApi,
    private val uid: Long,
    private val type: Int,
    private val date: String,
    private val addType: Int?
) : RxPagingSource<Int, Bill>() {

    /**
     * Cursor per page: the record id of its last bill, sent with the request for the next page.
     */
    private val lastRecordIds = ConcurrentHashMap<Int, Long>()

    /**
     * Refreshes from the page nearest the anchor. If that page has prevKey 2, the key is 3. For
     * page 1, prevKey is null, so nextKey 2 minus 1 gives 1. With no anchor position the result is
     * null.
     */
    override fun getRefreshKey(state: PagingState<Int, Bill>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    /**
     * The type parameter shadows the field: 2 names targetNick, and any other value, such as 11,
     * names srcNick. Bills whose own type is 3 keep their description, and gift type 10 picks the
     * lucky-gift string.
     */
    private fun setGiftDescription(item: Bill, type: Int) {
        if (item.type == 3) {
            return
        }
        if (item.giftType == 10) {
            item.billDes = (StringUtils.getString(R.string.s_1500_received_lucky_gift_, item.giftName,
                if (type == 2) item.targetNick else item.srcNick))
        } else {
            item.billDes = (StringUtils.getString(R.string.s_1500_received_gift_, item.giftName,
                if (type == 2) item.targetNick else item.srcNick))
        }
    }

    private fun setSentGiftDescription(item: Bill) {
        item.billDes = when (item.giftType) {
            10 -> StringUtils.getString(
                R.string.s_1500_sent_lucky_gift_, item.giftName, item.targetNick
            )
            // Only this branch leaves out targetNick, passing just the gift name.
            15 -> StringUtils.getString(
                R.string.s_1570_pk_sent_pk_prop_, item.giftName
            )
            else -> StringUtils.getString(
                R.string.s_1500_sent_gift_, item.giftName, item.targetNick
            )
        }
    }

    /**
     * Product types 1 and 2 choose purchased, renewed or sent text by the bill's own type 1, 2 or
     * 8, and blank the description for any other type. Product type 3 always uses the VIP string,
     * and other product types leave billDes untouched.
     */
    private fun setProductDescription(item: Bill) {
        when (item.productType) {
            1 -> {
                item.billDes = when (item.type) {
                    1 -> StringUtils.getString(
                        R.string.s_1500_purchased_headwear, item.productName, item.days
                    )
                    2 -> StringUtils.getString(
                        R.string.s_1500_renewed_headwear, item.productName, item.days
                    )
                    8 -> StringUtils.getString(
                        R.string.s_1500_sent_headwear, item.productName, item.days, item.targetNick
                    )
                    else -> ""
                }
            }
            2 -> {
                item.billDes = when (item.type) {
                    1 -> StringUtils.getString(
                        R.string.s_1500_purchased_ride, item.productName, item.days
                    )
                    2 -> StringUtils.getString(
                        R.string.s_1500_renewed_ride, item.productName, item.days
                    )
                    8 -> StringUtils.getString(
                        R.string.s_1500_sent_ride, item.productName, item.days, item.targetNick
                    )
                    else -> ""
                }
            }
            3 -> item.billDes = StringUtils.getString(
                R.string.s_1500_purchased_vip, item.productName, item.days
            )
            else -> {}
        }
    }

    /**
     * Edits the bills in place, and a null list does nothing. Categories other than 1, 2, 3, 8 and
     * 11 get a category, title and icon but no description.
     */
    private fun decorateBills(data: AccountBill) {
        data.billList?.forEach { bill ->
            bill.categoryType = type
            bill.title = BillManager.getInstance().item(type)
            bill.iconRes = BillManager.getInstance().icon(type)
            // The bill category decides how the description is built
            when (type) {
                1 -> setSentGiftDescription(bill)
                2, 11 -> setGiftDescription(bill, type)
                3 -> bill.billDes = StringUtils.getString(R.string.s_1500_reward_for_sending_lucky_gift_, bill.giftName,
                    bill.targetNick)
                8 -> {
                    setProductDescription(bill)
                }
            }
        }
    }

    /**
     * Page 1 has no previous key. A next key is set only when the page holds at least 10 bills, so
     * 7 bills on page 3 end the list there.
     */
    private fun toLoadResult(page: Int, response: AccountBill): LoadResult<Int, Bill> {
        val bills = response.billList ?: emptyList()
        return LoadResult.Page(
            data = bills,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (bills.isNotEmpty() && bills.size >= 10) page + 1 else null
        )
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Bill>> {
        val page = params.key ?: 1
        // Evaluates to 10 whatever loadSize is.
        val perSize = if (params.loadSize == 10) params.loadSize else 10
        // The cursor comes from the page before. Page 1 reads key 0, which is never stored, so it
        // sends null.
        return services.getBillList(uid, type, date, page, perSize, lastRecordIds[page - 1], addType)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .j { result ->
                val data = result.data ?: DressMallUtils.failSerialization("data is null")
                // 保存 lastRecordId
                data.billList?.lastOrNull()?.let { lastRecordIds[page] = it.recordId }
                // Runs after the cursor is saved and changes the same bill objects that go into
                // the page.
                decorateBills(data)
                toLoadResult(page, data)
            }
            .l { e ->
                LogUtils.e(e.message)
                // The lambda logs the message and turns the throwable into an error result.
                LoadResult.Error(e)
            }
    }
}
