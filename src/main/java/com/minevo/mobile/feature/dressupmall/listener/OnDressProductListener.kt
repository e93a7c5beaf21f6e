package com.minevo.mobile.feature.dressupmall.listener

/**
 * onPreview carries both the VGG and the VAP address, and the isVgg and isVap flags say which
 * applies.
 */
interface OnDressProductListener {
    /**
     * 装扮预览监听
     * @param url 装扮资源地址
     * @param isVgg 是不是VGG格式
     * @param vapUrl VAP资源地址
     * @param isVap 是不是VAP格式
     * @param dressUpType 装扮类型
     * @param isNotForSale 是否非卖品
     */
    fun onPreview(
        url: String,
        isVgg: Boolean,
        vapUrl: String,
        isVap: Boolean,
        dressUpType: Int,
        mode: Int,
        isNotForSale: Boolean
    )

    /**
     * 装扮类型选择
     * @param productsType 装扮类型
     */
    fun onProductsTypeSelected(productsType: Int)
}
