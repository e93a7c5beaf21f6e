/*
 * Callback that receives the image file picked in ChoosePhotoBottomSheetDialog.
 */
package room.photo

import java.io.File

interface ChoosePhotoBottomSheetDialogDelegate {
    fun onFileChosen(originalFile: File)
}
