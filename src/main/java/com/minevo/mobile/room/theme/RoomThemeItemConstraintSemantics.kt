/*
 * Supplies a semantics block, of the kind Modifier.semantics takes, that sets the ConstraintLayout
 * measurer as the node's designInfoProvider.
 */
package com.minevo.mobile.room.theme

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.functions.Function1

/**
 * Only a reference to the measurer is held, so each call assigns the same instance.
 */
class RoomThemeItemConstraintSemantics(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Attaches the layout measurer to the semantics receiver.
        semantics.designInfoProvider = measurer
    }
}
