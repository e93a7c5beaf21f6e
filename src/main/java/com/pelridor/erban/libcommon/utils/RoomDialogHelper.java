/*
 * Shows a cancelable confirmation before switching rooms: OK calls RoomLauncher.openRoom with the
 * given room uid and type, while Cancel or dismissal does nothing. Every overload ends in the
 * Context version; the Fragment ones first resolve the fragment's context.
 */
package com.pelridor.erban.libcommon.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.other.RoomLauncher;

/**
 * Asks before leaving the current room for another one; on OK the other room opens.
 */
public final class RoomDialogHelper {

    /**
     * Only static helpers; never instantiated.
     */
    private RoomDialogHelper() {
    }

    public static void showSwitchRoomDialog(Context context, long roomUid, int roomType) {
        // The OK lambda captures the same context that showed the dialog and opens the room with
        // it; the null negative listener just dismisses.
        new AlertDialog.Builder(context)
                .setMessage(R.string.s_jumping_to_the_room_will_exit_from_the_current_room)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> RoomLauncher.openRoom(context, roomUid, roomType))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Does nothing once the fragment has left its activity. */
    public static void showSwitchRoomDialog(Fragment fragment, long roomUid, int roomType) {
        Context context = fragment.getContext();
        if (context != null) {
            showSwitchRoomDialog(context, roomUid, roomType);
        }
    }

    /**
     * Aliases that behave exactly like showSwitchRoomDialog with the same arguments.
     */
    public static void show(Context context, long roomUid, int roomType) {
        showSwitchRoomDialog(context, roomUid, roomType);
    }

    public static void show(Fragment fragment, long roomUid, int roomType) {
        showSwitchRoomDialog(fragment, roomUid, roomType);
    }

    public static void showSwitchRoom(Context context, long roomUid, int roomType) {
        showSwitchRoomDialog(context, roomUid, roomType);
    }
}
