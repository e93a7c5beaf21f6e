/*
 * Redeclares the turntable and FHDStateModel callbacks of RoomDetailView with the same empty
 * default bodies. A turntable screen can implement this narrower type and still receive every
 * other RoomDetailView callback as a no-op.
 */
package com.minevo.mobile.room.presenter;

import com.pelridor.xchat_core.bean.FHDStateModel;
import com.pelridor.xchat_core.bean.TurntableCreateInfo;
import com.pelridor.xchat_core.bean.TurntableDetails;

import java.util.List;

public interface RoomTurntableView extends RoomDetailView {

    default void onTurntableStart() {
    }

    default void showFhdState(FHDStateModel info) {

    }

    default void onTurntableCreated(TurntableCreateInfo info) {
    }

    default void onTurntableEnd() {

    }

    default void onTurntableReset() {

    }


    default void showTurntableDetails(TurntableDetails details) {
    }

    default void onTurntableUpdate(TurntableDetails details) {

    }

    default void showTurntableNames(List<String> list) {
    }

}
