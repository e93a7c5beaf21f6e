/*
 * Chained setter contract that RoomOnlineWithHolder implements, where each call returns the
 * builder so a model is configured in one expression.
 */
package com.minevo.mobile.room.avroom.adapter.online;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RoomOnlineWithHolderBuilder {

    RoomOnlineWithHolderBuilder position(int position);

    RoomOnlineWithHolderBuilder avatar(String avatar);

    RoomOnlineWithHolderBuilder listener(Function0<Unit> listener);

    RoomOnlineWithHolderBuilder ids(Number... ids);

}
