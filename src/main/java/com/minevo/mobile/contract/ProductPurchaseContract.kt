/*
 * Single product purchase entry point; userName is optional for callers.
 */
package com.minevo.mobile.contract

import app.dressup.Product

interface ProductPurchaseContract {
    fun productsPurchase(targetUid: Long, day: Int, products: Product, mode: Int, userName: String = "")
}
