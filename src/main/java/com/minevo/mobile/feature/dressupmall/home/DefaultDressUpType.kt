package com.minevo.mobile.feature.dressupmall.home

/**
 * Default category. SyviNexSelection.isCustomType returns false for it, as for null.
 */
object DefaultDressUpType : DressUpType() {

}
