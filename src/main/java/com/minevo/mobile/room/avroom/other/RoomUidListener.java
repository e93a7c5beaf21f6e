/*
 * Optional callback when a seat's uid changes; the default does nothing.
 */
package com.minevo.mobile.room.avroom.other;

public interface RoomUidListener {

    default void onUidChanged(long oldUid, int position){

    }
}
