// Stand-in for FaceUnity's FaceBeauty (the SDK is not served and its renderer is native): the beauty settings that would be applied.
package com.faceunity.core.model.facebeauty

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum

class FaceBeauty(val controlBundle: FUBundleData) {

    var filterName: String? = null
    var filterIntensity = 0.0
    var blurType = 0
    var blurIntensity = 0.0
    var colorIntensity = 0.0
    var redIntensity = 0.0
    var sharpenIntensity = 0.0
    var faceShapeIntensity = 0.0
    var cheekThinningIntensity = 0.0
    var cheekVIntensity = 0.0
    var eyeEnlargingIntensity = 0.0
    var chinIntensity = 0.0
    var forHeadIntensity = 0.0
    var noseIntensity = 0.0
    var mouthIntensity = 0.0

    private val propertyModes = HashMap<FUFaceBeautyMultiModePropertyEnum, FUFaceBeautyPropertyModeEnum>()

    fun addPropertyMode(property: FUFaceBeautyMultiModePropertyEnum, mode: FUFaceBeautyPropertyModeEnum) {
        propertyModes[property] = mode
    }
}
