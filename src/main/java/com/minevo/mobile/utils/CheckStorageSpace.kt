/*
 * Reads the free bytes of the data partition with StatFs, converts them to megabytes and, below a
 * threshold, shows an alert that cannot be cancelled and has only a confirm button.
 */
package com.minevo.mobile.utils

import android.app.Activity
import android.app.AlertDialog
import android.os.Environment
import android.os.StatFs

import com.minevo.mobile.R

fun Activity.checkStorageSpace(thresholdInMB: Long = 200L) {
    // 1048576 is 1024 × 1024 bytes. Integer division floors, so 199.9 MB becomes 199, which is
    // below the default 200 and shows the warning.
    val availableMemorySizeInMB = getAvailableInternalMemorySize() / 1048576
    if (availableMemorySizeInMB < thresholdInMB) {
        showStorageWarningDialog()
    }
}

fun getAvailableInternalMemorySize(): Long {
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSizeLong
    val availableBlocks = stat.availableBlocksLong
    // Free bytes equal the blocks available to apps times the block size.
    return availableBlocks * blockSize
}

fun Activity.showStorageWarningDialog() {
    AlertDialog.Builder(this)
        .setTitle(R.string.s_1630_notice_of_low_storage_space)
        .setMessage(R.string.s_1630_insufficient_remaining_storage_space_on_the_phone_may_affect_the_operation_of_the_app)
        .setPositiveButton(R.string.s_1340_confirm) { dialog, _ ->
            dialog.dismiss() // 关闭对话框
        }
        .setCancelable(false)
        .show()
}
