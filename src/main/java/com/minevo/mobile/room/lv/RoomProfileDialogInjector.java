/*
 * Single-method contract that the Hilt component implements to inject RoomProfileDialog.
 */
package com.minevo.mobile.room.lv;

public interface RoomProfileDialogInjector {
  void inject(RoomProfileDialog fragment);
}
