// Stand-in for VAP's AnimConfig (the library is not served): the animation settings read from a VAP file's vapc box.
package com.tencent.qgame.animplayer

class AnimConfig {
    var version = 0
    var totalFrames = 0
    var width = 0
    var height = 0
    var videoWidth = 0
    var videoHeight = 0
    var fps = 0
    var isMix = false
}
