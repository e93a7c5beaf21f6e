/*
 * Wraps either a header title or a GamePanelItemUIModel as an entry in GamePanelAdapter's section
 * list.
 */
package com.minevo.mobile.feature.gamepanel

import com.chad.library.adapter.base.entity.SectionEntity

class SectionGamePanelItemUIModel :
    SectionEntity<GamePanelItemUIModel> {
    constructor(
        isHeader: Boolean,
        header: String
    ) : super(isHeader, header)

    constructor(model: GamePanelItemUIModel) : super(model)
}
