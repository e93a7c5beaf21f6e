package com.minevo.mobile.feature.elralin.home

/**
 * Default category. SyviNexSelection.isCustomType returns false for it, as for null.
 */
object DefaultSyviNexType : SyviNexType() {

}
