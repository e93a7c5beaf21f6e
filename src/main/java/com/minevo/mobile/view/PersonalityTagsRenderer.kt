/*
 * Contract for views that take a PersonalityTagsUIModel through two separate entry points.
 */
package com.minevo.mobile.view

interface PersonalityTagsRenderer {
    fun renderTags(uiModel: PersonalityTagsUIModel)
    fun updateTags(uiModel: PersonalityTagsUIModel)
}
