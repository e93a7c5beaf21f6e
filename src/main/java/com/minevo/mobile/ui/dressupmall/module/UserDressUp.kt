/*
 * Wraps a UserDressUpItem as a section list entry, or builds a header row with a title and a
 * starting selected flag; item rows start unselected.
 */
package com.minevo.mobile.ui.dressupmall.module

import com.chad.library.adapter.base.entity.SectionEntity
import dressup.UserDressUpItem

/**
 * <pre>
 *      Description    : 使用 SectionEntity 实现的分组结构
 * </pre>
 */
class UserDressUp : SectionEntity<UserDressUpItem> {

    constructor(userDressUp: UserDressUpItem) : super(userDressUp)

    constructor(isHeader: Boolean, header: String, selected: Boolean) : super(isHeader, header) {
        this.selected = selected
    }

    var selected: Boolean = false
}
