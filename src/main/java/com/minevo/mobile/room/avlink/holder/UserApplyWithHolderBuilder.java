/*
 * Declares chainable setters, each returning the builder, for ids, a UserApplyModel, a lifecycle
 * scope and four no-argument callbacks; UserApplyWithHolderModel implements them and stores each
 * callback in a listener slot whose name differs from the setter's.
 */
package com.minevo.mobile.room.avlink.holder;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.minevo.mobile.room.avlink.model.UserApplyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserApplyWithHolderBuilder {
    UserApplyWithHolderBuilder setIds(Number... ids);
    UserApplyWithHolderBuilder setModel(UserApplyModel model);
    UserApplyWithHolderBuilder setOnVisibilityStateChanged(Function0<Unit> onDisconnectListener);
    UserApplyWithHolderBuilder setLifecycleScope(LifecycleCoroutineScope lifecycleOwner);
    UserApplyWithHolderBuilder setOnBind(Function0<Unit> onBind);
    UserApplyWithHolderBuilder setOnUnbind(Function0<Unit> onUnbind);
    UserApplyWithHolderBuilder setOnVisibilityChanged(Function0<Unit> onVisibilityChanged);
}
