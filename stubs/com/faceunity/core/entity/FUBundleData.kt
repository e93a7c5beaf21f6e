// Stand-in for FaceUnity's FUBundleData (the SDK is not served and its renderer is native): names a bundle file on disk.
package com.faceunity.core.entity

class FUBundleData(val path: String) {
    val name: String = path.substringAfterLast('/').substringBeforeLast('.')
}
