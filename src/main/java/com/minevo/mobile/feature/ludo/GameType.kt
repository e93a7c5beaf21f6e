/*
 * Each game type carries the name its web page's JavaScript bridge is registered under.
 */
package com.minevo.mobile.feature.ludo

enum class GameType(val javascriptInterface: String) {
    LUDO("LightChatAndroid"),
    OTHER("androidJsObj")
}
