/*
 * Fetches dress-up mall data through one DressUpMallApi client and reshapes it for the screens.
 * The home response becomes a flat list of section objects. The user's items get a leading
 * "Nothing" choice plus the index to select. The three product lists come as PagingData streams.
 * Each method subscribes at once, passes results to callbacks and returns the Disposable, so the
 * caller must dispose it to stop delivery.
 */
package com.minevo.mobile.feature.dressupmall

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.PagingRx
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.module.UserDressUp
import com.minevo.mobile.feature.dressupmall.second.ProductsEntranceRxPagingSource
import com.minevo.mobile.feature.dressupmall.second.ProductsHeadWearRxPagingSource
import com.minevo.mobile.feature.dressupmall.second.ProductsRideRxPagingSource
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.unwrap
import app.dressup.Product
import app.dressup.SecondProduct
import app.dressupmall.BannerSection
import app.dressupmall.BestSellers
import app.dressupmall.Placeholder
import app.dressupmall.Title
import io.reactivex.disposables.Disposable

class DressUpMallRepository {

    /**
     * Created once per repository and handed to every paging source built below.
     */
    private val dataManager = RxNet.create(DressUpMallApi::class.java)

    /**
     * 获取装扮商城主页数据
     */
    fun getDressUpMallHomeData(uid: Long, successBlock: (data: List<Any>) -> Unit): Disposable {
        return dataManager.getDressUpMallHomeData(uid = uid)
                .unwrap()
                .observeOnMainThread({
                    // Entries in order: a banner section (only when banners exist), a placeholder,
                    // the best-sellers title and block, the new-arrivals title, then the new
                    // products.
                    val list = mutableListOf<Any>()

                    /** 轮播 */
                    val banners = it.banners
                    if (!banners.isNullOrEmpty()) {
                        list.add(BannerSection(banners))
                    }

                    /** 占位 */
                    list.add(Placeholder())

                    /** 商城热门 */
                    val title = Title(StringUtils.getString(R.string.mine_dress_up_mall_best_sellers), R.drawable.ic_dress_up_mall_hot_label)
                    list.add(title)
                    // Copied into a mutable list so it can be padded; a null hot list counts as
                    // empty.
                    val hotList = it.hotList.orEmpty().toMutableList()
                    if (hotList.isNotEmpty()) {
                        list.add(BestSellers(hotList))

                        // This pads the hot list to at least three entries by appending to
                        // hotList after it has been passed to BestSellers. For example, 1 hot
                        // item gets 2 empty products.
                        if (hotList.count() < 3) {
                            /** 不足三个，填充 */
                            val count: Int = 3 - hotList.count()
                            for (index in 0 until count) {
                                hotList.add(Product.newEmptyInstance())
                            }
                        }
                    } else {
                        // With no hot items, the block still holds three empty products.
                        val products = mutableListOf<Product>()
                        /** 没有值则填充占位 */
                        for (index in 0 until 3) {
                            products.add(Product.newEmptyInstance())
                        }
                        list.add(BestSellers(products))
                    }

                    /** 商城新品 */
                    val title2 = Title(StringUtils.getString(R.string.mine_dress_up_mall_new_arrivals), R.drawable.ic_dress_up_mall_new_label)
                    list.add(title2)
                    val newList = it.newList
                    if (!newList.isNullOrEmpty()) {
                        // New products go into the flat list one by one, not inside a section.
                        // Fewer than three are padded, so 1 product is followed by 2 empty ones,
                        // and no products give 6 empty ones.
                        list.addAll(newList)

                        if (newList.count() < 3) {
                            /** 不足三个，填充 */
                            val count: Int = 3 - newList.count()
                            for (index in 0 until count) {
                                list.add(Product.newEmptyInstance())
                            }
                        }
                    } else {
                        /** 没有值则填充占位 */
                        for (index in 0 until 6) {
                            list.add(Product.newEmptyInstance())
                        }
                    }

                    successBlock(list)
                })
    }

    /**
     * 获取装扮商城进场列表分页数据
     */
    fun getMallEntranceListData(uid: Long
                                , styleType: Int
                                , pagingData: (data: PagingData<SecondProduct>) -> Unit): Disposable =
            PagingRx.getObservable(
                    Pager(PagingConfig(pageSize = 10),
                            pagingSourceFactory = { ProductsEntranceRxPagingSource(dataManager, uid, styleType) })
            ).subscribe {
                // Each PagingData emitted is passed on. Pager calls the factory for a fresh paging
                // source on each refresh, and PagingConfig asks for pages of 10.
                pagingData(it)
            }

    /**
     * 获取装扮商城头饰列表分页数据
     */
    fun getMallHeadWearListData(uid: Long
                                , styleType: Int
                                , pagingData: (data: PagingData<SecondProduct>) -> Unit): Disposable =
            PagingRx.getObservable(
                    Pager(PagingConfig(pageSize = 1),
                            pagingSourceFactory = { ProductsHeadWearRxPagingSource(dataManager, uid, styleType) })
            ).subscribe {
                // This pager is set to a page size of 1, unlike the entrance and ride lists.
                pagingData(it)
            }

    /**
     * 获取装扮商城坐骑列表分页数据
     */
    fun getMallRideListData(uid: Long
                            , styleType: Int
                            , pagingData: (data: PagingData<SecondProduct>) -> Unit): Disposable =
            PagingRx.getObservable(
                    Pager(PagingConfig(pageSize = 10),
                            pagingSourceFactory = { ProductsRideRxPagingSource(dataManager, uid, styleType) })
            ).subscribe {
                // Built the same way as the entrance list, but with the ride paging source.
                pagingData(it)
            }

    /**
     * 获取用户的装扮列表数据
     */
    fun getUserDressUpListData(uid: Long, queryUid: Long, productsType: Int, block: (MutableList<UserDressUp>, position: Int) -> Unit): Disposable {
        return dataManager.getUserDressUpListData(uid, queryUid, productsType)
                .unwrap()
                .observeOnMainThread({
                    val userDressUpList = mutableListOf<UserDressUp>()

                    // An empty result passes an empty list and -1, so no entry is selected.
                    if (it.isEmpty()) {
                        /** 没有数据 */
                        block(userDressUpList, -1)
                    } else {
                        /** 有数据 */

                        /** 获取佩戴的对象 */
                        val wearItem = it.find { it.isWear() }

                        /** 获取佩戴对象的位置 */
                        val position = it.indexOf(wearItem)

                        /** 添加一个 Nothing，未佩戴任何装扮时选中 */
                        val nothing = UserDressUp(true, "Nothing", wearItem == null)
                        // The Nothing entry at index 0 is selected only when no item is worn. find
                        // takes the first worn item, so position refers to it even if several are
                        // worn.
                        userDressUpList.add(nothing)

                        /** 添加装扮数据 */
                        it.forEach {
                            // Every worn item is marked selected, not only the first.
                            it.selected = it.isWear()
                        }
                        val dressUpList = it.map { UserDressUp(it) }
                        userDressUpList.addAll(dressUpList)

                        // Indices shift by one because of the Nothing entry. A worn item at index
                        // 2 is reported as 3, and no worn item gives -1 + 1 = 0, the Nothing
                        // entry.
                        block(userDressUpList, position + 1)
                    }
                }, {
                    // On error the exception message is shown as a toast and block is not called.
                    ToastUtils.showShort(it.message)
                })
    }

    /**
     * 购买接口
     */
    fun productsPurchase(uid: Long
                         , targetUid: Long
                         , productId: Int
                         , productType: Int
                         , day: Int
                         , success: (orderId: Int) -> Unit
                         , failed: () -> Unit
    ): Disposable {
        // The call is not unwrapped, so the raw ServiceResult code decides which callback runs.
        return dataManager.productsPurchase(
                uid = uid
                , targetUid = targetUid
                , productId = productId
                , productType = productType
                , day = day
        ).observeOnMainThread({
            // Only 10049 triggers failed and only 200 triggers success. Any other code
            // calls neither callback.
            if (it.code == 10049) {
                failed()
            } else if (it.code == 200) {
                // A null data field is reported as order id 0.
                success(it.data ?: 0)
            }
        })
    }
}
