/*
 * Builds a three-row dialog in code; each row runs its action and then closes the dialog.
 */
package onmic

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens

/**
 * What the current user can do while holding a seat: mute or unmute their own mic, or leave the
 * seat. [isHighLevel] tells whether the user's level is 10 or more.
 */
class OnMicDialog(context: Context, val isHighLevel: Boolean) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same 16dp padding goes around the list and around each row.
        val padding = Dimens.dpToPx(16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // Read once when the dialog is made, so the first row's label and action both follow the
        // mute state at that moment.
        val muted = RtcEngineManager.get().isMute()
        content.addView(item(if (muted) R.string.on_mic_unmute else R.string.on_mic_mute, padding) {
            // Sets the opposite state, so a muted user is unmuted and an unmuted user is muted.
            RtcEngineManager.get().muteLocalAudioStream(!muted)
        })
        content.addView(item(R.string.on_mic_leave, padding) {
            val position = AvRoomDataManager.get().roomQueueMemberInfoMyself?.mRoomMicInfo?.position
            // With no seat position (not queued, or no mic info), leaving does nothing, yet the
            // dialog still closes.
            if (position != null) {
                IMNetEaseManager.get().downMicroPhoneBySdk(position, null, false)
            }
        })
        // Cancel has no action; the shared click handler only closes the dialog.
        content.addView(item(R.string.s_cancel, padding) {})
        setContentView(content)
    }

    private fun item(textRes: Int, padding: Int, action: () -> Unit): TextView =
        TextView(context).apply {
            setText(textRes)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                action()
                dismiss()
            }
        }
}
