/*
 * Wraps one game panel item as an entry, or a title string as a header.
 */
package com.minevo.mobile.ui.gamepanel

import com.chad.library.adapter.base.entity.SectionEntity

class SectionGamePanelItemUIModel : SectionEntity<GamePanelItem> {
    constructor(model: GamePanelItem) : super(model)

    constructor(isHeader: Boolean, header: String) : super(isHeader, header) {

    }
}
