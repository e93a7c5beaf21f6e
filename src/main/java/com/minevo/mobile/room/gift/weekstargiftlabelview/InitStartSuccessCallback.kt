/*
 * On a successful week-star rank response, this stores a UI model built from the response data on
 * the view and then shows the view. The order matters because setToggle(true) reads that model to
 * load the avatars.
 */
package com.minevo.mobile.room.gift.weekstargiftlabelview

import com.pelridor.xchat_core.bean.ActivityHtmlGetWeekStarRankResponse
import com.pelridor.xchat_framework.http_image.result.ServiceResult

private class InitStartSuccessCallback(private val view: WeekStarGiftLabelView) : (ServiceResult<ActivityHtmlGetWeekStarRankResponse>) -> Unit {
    override fun invoke(it: ServiceResult<ActivityHtmlGetWeekStarRankResponse>) {
        WeekStarGiftLabelView.setUiModel(view, WeekStarGiftLabelUiModel.fromResponse(it.data))
        view.setToggle(true)
    }
}
