/*
 * Keeps one lazily created instance in a private companion property.
 */
package com.minevo.mobile.data.service

class PurchaseService {

    companion object {
        private val shared: PurchaseService by lazy {
            PurchaseService()
        }
    }
}
