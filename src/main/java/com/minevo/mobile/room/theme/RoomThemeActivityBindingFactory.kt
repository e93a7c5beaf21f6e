/*
 * Binding factory that finds the activity's root view with the view-binding delegate's helper,
 * binds it as ActivityRoomThemeBinding and returns it as a plain ViewBinding.
 */
package com.minevo.mobile.room.theme

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.pelridor.erban.databinding.ActivityRoomThemeBinding

class RoomThemeActivityBindingFactory : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding =
        ActivityRoomThemeBinding.bind(findRootView(activity))
}
