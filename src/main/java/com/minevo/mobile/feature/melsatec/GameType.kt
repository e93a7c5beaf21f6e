package com.minevo.mobile.feature.melsatec

enum class GameType(val javascriptInterface: String) {
    LUDO("LightChatAndroid"),
    OTHER("androidJsObj")
}
