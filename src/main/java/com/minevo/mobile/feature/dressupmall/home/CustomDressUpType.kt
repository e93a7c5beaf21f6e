package com.minevo.mobile.feature.dressupmall.home

/**
 * Custom category. It is the only type for which SyviNexSelection.isCustomType returns true.
 */
object CustomDressUpType : DressUpType() {

}
