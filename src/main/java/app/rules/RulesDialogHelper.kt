package app.rules

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.minevo.mobile.R

/**
 * The rules of the gift receivers list, in a plain dialog closed by its OK button.
 */
object RulesDialogHelper {

    fun create(context: Context): Dialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.s_rules)
            .setMessage(R.string.s_receiver_gifts_rules)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
