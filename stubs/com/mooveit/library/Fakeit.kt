// Stand-in for Fakeit (the library is not served): random fake names and lorem text from small built-in word lists.
package com.mooveit.library

import com.mooveit.library.providers.LoremProvider
import com.mooveit.library.providers.NameProvider

class Fakeit private constructor() {
    companion object {
        private val nameProvider = lazy { NameProvider() }
        private val loremProvider = lazy { LoremProvider() }

        fun name(): NameProvider = nameProvider.value

        fun lorem(): LoremProvider = loremProvider.value

        /** True once a provider has been used. */
        fun isInitialized(): Boolean = nameProvider.isInitialized() || loremProvider.isInitialized()
    }
}
