/*
 * Callback that the gift send methods call when the server rejects a send with code 2103.
 */
package com.pelridor.xchat_core.components.gift;

public interface ChargeListener {
    void onNeedCharge();
}
