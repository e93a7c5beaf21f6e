/*
 * Pairs each game type with its JavaScript interface name string.
 */
package com.minevo.mobile.ui.ludo

enum class GameType(val javascriptInterface: String) {
    LUDO("LightChatAndroid"),  // Ludo
    OTHER("androidJsObj")
}
