/*
 * Each call builds a dialog chain from the held builder and processes it.
 */
package com.minevo.mobile.room.avroom.fragment

import com.minevo.mobile.utils.dialog.DialogChain

class EndPkProcessAction(
    private val builder: DialogChain.Builder
) : () -> Unit by {
    builder.build().process()
}
