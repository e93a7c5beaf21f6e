/*
 * Reads the pkRoomInfo Async from an AudioRoomPkState, as a plain function value.
 */
package com.minevo.mobile.room.avroom.fragment

import com.airbnb.mvrx.Async
import com.minevo.mobile.room.audio.pk.state.AudioRoomPkState

val PkRoomInfoGetter: (AudioRoomPkState) -> Async<*> = AudioRoomPkState::pkRoomInfo
