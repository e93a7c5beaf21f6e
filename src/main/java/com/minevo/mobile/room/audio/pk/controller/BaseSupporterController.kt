/*
 * Builds one PkSupporterModel per Support entry in an Epoxy controller. submitList stores the list
 * and requests a rebuild, and buildModels then reads that stored list together with the shared
 * placeholder, camp and listener fields.
 */
package com.minevo.mobile.room.audio.pk.controller

import app.pk.model.PkSupporterModel
import com.airbnb.epoxy.AsyncEpoxyController
import com.pelridor.xchat_core.bean.Support

abstract class BaseSupporterController() : AsyncEpoxyController() {
    var supporterPlaceholder: Int = 0

    var supporterPlaceholderFirst: Int = 0

    var campType: Int = 0

    /**
     * Must be assigned before any model's finish callback runs, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: () -> Unit
    private var models: List<Support> = listOf()


    @Suppress("MemberVisibilityCanBePrivate")
    fun submitList(list: List<Support>?) {
        // A null list becomes empty, so the rebuild clears every model.
        models = list.orEmpty()
        requestModelBuild()
    }

    override fun buildModels() {
        models.forEach {
            PkSupporterModel()
                .id(it.hashCode())
                .setSupporterPlaceholderFirst(supporterPlaceholder)
                .setCampType(supporterPlaceholderFirst)
                .setSupporter(it)
                .setCamp(campType)
                .setOnFinish {
                    onClickListener.invoke()
                }
                .also { model -> add(model) }
        }
    }
}
