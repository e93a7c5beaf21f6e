/*
 * Entry for a sectioned list: either a header row with a title and a selected flag, or a row
 * wrapping one DressUpProduct with selected starting false.
 */
package com.minevo.mobile.feature.dressupmall.module

import app.dressup.DressUpProduct
import com.chad.library.adapter.base.entity.SectionEntity

class UserDressUp : SectionEntity<DressUpProduct> {

    var selected: Boolean = false

    constructor(userDressUp: DressUpProduct) : super(userDressUp)

    constructor(isHeader: Boolean, header: String, selected: Boolean) : super(isHeader, header) {
        this.selected = selected
    }
}
