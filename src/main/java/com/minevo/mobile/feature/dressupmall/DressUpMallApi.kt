package com.minevo.mobile.feature.dressupmall

import app.dressup.DressUpMallHome
import app.dressup.DressUpProduct
import app.dressup.SecondProduct
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.Single
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call sends the "V2" header, with "v2" unless the caller passes another value. The three
 * listMall endpoints take the same form fields and page with pageNum/pageSize, so one styleType
 * code means the same filter on each. productsPurchase sends uid and targetUid separately, which
 * lets the buyer and the recipient differ. Results come wrapped in ServiceResult inside Single.
 */
interface DressUpMallApi {

    /** 首页信息 */
    @GET("/mall/promotionList")
    fun getDressUpMallHomeData(
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<DressUpMallHome>>

    /**
     * 获取对应类型装扮列表
     *
     * @param uid     用户id
     * @param styleType 风格类型
     */
    @FormUrlEncoded
    @POST("/headwear/listMall")
    fun getMallHeadWearListData(
        @Field("uid") uid: Long,
        @Field("styleType") styleType: Int, //1:简约风, 2:浪漫风, 3:高级风, 4:民族风, 5:主题风格, 6:展示瀑布流
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<MutableList<SecondProduct>>>


    /**
     * 获取对应类型装扮列表
     *
     * @param uid     用户id
     * @param styleType 风格类型
     */
    @FormUrlEncoded
    @POST("/giftCar/listMall")
    fun getRideListData(
        @Field("uid") uid: Long,
        @Field("styleType") styleType: Int, //1:简约风, 2:浪漫风, 3:高级风, 4:民族风, 5:主题风格, 6:展示瀑布流
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<MutableList<SecondProduct>>>


    /**
     * 获取对应类型装扮列表
     *
     * @param uid     用户id
     * @param styleType 风格类型
     */
    @FormUrlEncoded
    @POST("/entryEffects/listMall")
    fun getEntranceListData(
        @Field("uid") uid: Long,
        @Field("styleType") styleType: Int, //1:简约风, 2:浪漫风, 3:高级风, 4:民族风, 5:主题风格, 6:展示瀑布流
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<MutableList<SecondProduct>>>


    /**
     * 我的装扮
     * @param uid           用户id
     * @param productType   商品类型
     * @param queryUid      查询用户id
     */
    @GET("/mall/user/list")
    fun getUserDressUpListData(
        @Query("uid") uid: Long,
        @Query("queryUid") queryUid: Long,
        @Query("productType") productType: Int,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<MutableList<DressUpProduct>>>


    /**
     * 购买
     * @param uid 自己uid
     * @param targetUid 给谁的uid
     * @param productId 商品id
     * @param productType 商品类型
     * @param day 时长
     */

    @FormUrlEncoded
    @POST("/mall/purse")
    fun productsPurchase(
        @Field("uid") uid: Long,
        @Field("targetUid") targetUid: Long,
        @Field("productId") productId: Int,
        @Field("productType") productType: Int,
        @Field("day") day: Int,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<Int>>


}
