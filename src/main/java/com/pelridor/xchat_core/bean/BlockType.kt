/*
 * Runtime-retained annotation whose two constants separate account blocks from device blocks.
 */
package com.pelridor.xchat_core.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class BlockType {
    companion object {
        const val ACCOUNT = 1
        const val DEVICE = 2
    }
}
