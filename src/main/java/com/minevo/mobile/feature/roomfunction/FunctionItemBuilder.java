/*
 * Declares chained setters for a room-function grid item: its RoomFuncInfo data, span sizes and a
 * Kotlin click callback.
 */
package com.minevo.mobile.feature.roomfunction;

import com.pelridor.xchat_core.bean.RoomFuncInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FunctionItemBuilder {

    FunctionItemBuilder setRoomFunction(RoomFuncInfo roomFunction);

    FunctionItemBuilder setSpanSizes(Number... spanSizes);

    FunctionItemBuilder setClickListener(Function0<Unit> clickListener);
}
