/*
 * Fetches dress-up mall data through a DressUpApi created by RxNet and reshapes it into what the
 * mall UI shows, delivering results to callbacks. The home method flattens banners, hot items and
 * new items into one mixed list of section objects and products, padding short parts with default
 * products. The user list method puts a "Nothing" entry first and works out which row is worn. The
 * paging methods wrap paging sources in Pager observables, and every method returns the Rx
 * Disposable so the caller can cancel it.
 */
package com.minevo.mobile.ui.dressupmall

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.PagingRx
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.R
import com.minevo.mobile.ui.dressupmall.module.UserDressUp
import com.minevo.mobile.ui.dressupmall.second.ProductsHeadWearRxPagingSource
import com.minevo.mobile.ui.dressupmall.second.ProductsRideRxPagingSource
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.unwrap
import io.reactivex.disposables.Disposable
import mallsection.BannerSection
import mallsection.HotSection
import mallsection.SectionTitle
import mallsection.SpacerSection
import mallmodel.DressUpProduct
import mallmodel.DressUpProductItem

class DressUpMallRepository {
    private val dataManager: DressUpApi =
        RxNet.create(DressUpApi::class.java)

    /**
     * 获取装扮商城首页数据
     * @param uid 当前用户的 uid
     */
    fun getDressUpMallHomeData(uid: Long, successBlock: (List<Any>) -> Unit): Disposable {
        return dataManager.getHomeData(uid)
            .unwrap()
            .observeOnMainThread {
                // The resulting order is: a banner section when banners exist, then a spacer, the
                // hot title, one HotSection, the new-arrivals title, and finally each new product
                // as its own entry.
                val newDataList = mutableListOf<Any>()
                // 1. 添加 Banners
                val banners = it.banners
                if (banners != null && banners.isNotEmpty()) {
                    newDataList.add(BannerSection(banners))
                }
                // 2. 间隔
                newDataList.add(SpacerSection())

                // 3. 添加热榜区域（标题 + 内容）
                newDataList.add(
                    SectionTitle(
                        StringUtils.getString(R.string.mine_dress_up_mall_best_sellers),
                        R.drawable.ic_dress_up_mall_hot_label
                    )
                ) // 热榜标题
                // Default products are appended to hotList itself after it was passed to
                // HotSection. A list of 3 or more items is left unchanged.
                val hotList: MutableList<DressUpProduct>? = it.hotList
                if (hotList != null && hotList.isNotEmpty()) {
                    // 有数据，添加热门数据
                    newDataList.add(HotSection(hotList)) // 热榜内容（3个）
                    // 重要：给热榜数据列表起始补齐到 3 个
                    if (hotList.size < 3) {
                        // For example, one hot item gives a gap of 2, and two defaults bring the
                        // list to 3.
                        val gap = 3 - hotList.size
                        for (index in 0 until gap) {
                            val product = DressUpProduct.createDefault()
                            hotList.add(product)
                        }
                    }
                } else {
                    // 无数据，选择添加3个默认数据
                    val products: MutableList<DressUpProduct> = arrayListOf()
                    // With no hot data, a fresh list of exactly three defaults (indices 0..2) is
                    // used.
                    for (index in 0..2) {
                        val product = DressUpProduct.createDefault()
                        products.add(product)
                    }
                    newDataList.add(HotSection(products)) // 热榜内容（3个）
                }
                // 4. 添加新品突出区域（标题 + 内容）
                newDataList.add(
                    SectionTitle(
                        StringUtils.getString(R.string.mine_dress_up_mall_new_arrivals),
                        R.drawable.ic_dress_up_mall_new_label
                    )
                ) // 新品标题
                val newList: MutableList<DressUpProduct>? = it.newList
                if (newList != null && newList.isNotEmpty()) {
                    // New products are added one by one rather than wrapped in a section. A short
                    // list is padded to 3, so two items get one default.
                    newDataList.addAll(newList)
                    if (newList.size < 3) {
                        val gap = 3 - newList.size
                        for (index in 0 until gap) {
                            val product = DressUpProduct.createDefault()
                            newDataList.add(product)
                        }
                    }
                } else {
                    // With no new products, 0..5 adds six defaults.
                    for (index in 0..5) {
                        val product = DressUpProduct.createDefault()
                        newDataList.add(product)
                    }
                }

                // 5. 回调给到后续处理
                successBlock(newDataList)
            }
    }

    /**
     * 加载头饰列表
     * @param uid 当前用户的 uid
     * @param styleType 商品样式类型
     */
    fun getMallHeadWearListData(
        uid: Long,
        styleType: Int,
        pagingData: (PagingData<DressUpProductItem>) -> Unit
    ): Disposable {
        // Each PagingData emission is passed straight to the callback. Pager calls the factory
        // lambda whenever it needs a new source, for example after an invalidation, and the page
        // size here is 1.
        return PagingRx.getObservable(
            Pager(PagingConfig(pageSize = 1)) {
                ProductsHeadWearRxPagingSource(dataManager, uid = uid, styleType = styleType)
            }
        ).subscribe {
            pagingData.invoke(it)
        }
    }

    /**
     * 加载坐骑列表
     * @param uid 当前用户的 uid
     * @param styleType 商品样式类型
     */
    fun getMallRideListData(
        uid: Long,
        styleType: Int,
        pagingData: (PagingData<DressUpProductItem>) -> Unit
    ): Disposable {
        // Same structure as the headwear list, but the page size is 10 and the source is the ride
        // one.
        return PagingRx.getObservable(
            Pager(PagingConfig(pageSize = 10)) {
                ProductsRideRxPagingSource(dataManager, uid = uid, styleType = styleType)
            }
        ).subscribe {
            pagingData.invoke(it)
        }
    }

    /**
     * 指定用户的装扮列表
     */
    fun getUserDressUpListData(
        uid: Long,
        queryUid: Long,
        productsType: Int,
        block: (MutableList<UserDressUp>, index: Int) -> Unit
    ): Disposable {
        // On success, the result becomes a "Nothing" entry followed by one UserDressUp per item.
        // The index handed on is the first worn item's position plus one, to skip the leading
        // entry, so an item worn at position 2 gives 3. When nothing is worn, indexOf(null) is -1,
        // so the index is 0, which points at the Nothing entry that was built with true as its
        // last argument. Failures show the error message as a toast.
        return dataManager.loadDressUpList(uid, queryUid, productsType)
            .unwrap()
            .observeOnMainThread(
                successBlock = {
                    // 以空的为头像来展示默认头像、往后的数据则为装饰
                    val finalDataList = mutableListOf<UserDressUp>()
                    if (it.isNullOrEmpty()) {
                        // 无数据时以 -1 交给 UI 处理
                        block(finalDataList, -1)
                        // This returns only from the lambda, so the list build below is skipped.
                        return@observeOnMainThread
                    }
                    // 找到正在穿戴的位置
                    val wearQvavatarTask = it?.find { userDressUpItem ->
                        userDressUpItem.isWear
                    }
                    // 找到数据源在哪索引
                    val indexOf = it?.indexOf(wearQvavatarTask) ?: 0

                    // 装扮第一个默认
                    val defUserDressUp = UserDressUp(true, "Nothing", wearQvavatarTask == null)
                    finalDataList.add(defUserDressUp)

                    // 呃，多次转换处理一下把
                    val dataList = it?.map { userDressUpItem ->
                        // 处理好
                        userDressUpItem.isSelected = userDressUpItem.isWear
                        // isSelected is set on the source item before it is wrapped, so every
                        // wrapper starts selected exactly when it is worn.
                        val userDressUp = UserDressUp(userDressUpItem)
                        userDressUp
                    } ?: emptyList()
                    finalDataList.addAll(dataList)
                    block(finalDataList, indexOf + 1) // 在真实的位置需要加一
                },
                failedBlock = {
                    ToastUtils.showShort(it.message)
                }
            )
    }

    /**
     * 购买头饰/坐骑
     * @param day 购买时长
     */
    fun productsPurchase(
        uid: Long,
        targetUid: Long,
        productId: Int,
        productType: Int,
        day: Int,
        successBlock: (coin: Int) -> Unit,
        failedBlock: () -> Unit
    ): Disposable {
        // Only two codes trigger a callback. 10049 calls failedBlock, 200 passes data (or 0 when
        // data is null) as the coin amount, and any other code calls neither callback.
        return dataManager.purchaseProducts(uid, targetUid, productId, productType, day)
            .observeOnMainThread { result ->
                if (result.code == 10049) {
                    failedBlock.invoke()
                } else if (result.code == 200) {
                    successBlock.invoke(result.data ?: 0)
                }
            }
    }


}
