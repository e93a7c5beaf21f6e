// Stand-in for FaceUnity's FUFaceBeautyPropertyModeEnum (the SDK is not served): the mode of a multi-mode beauty property.
package com.faceunity.core.enumeration

enum class FUFaceBeautyPropertyModeEnum {
    MODE1,
    MODE2,
    MODE3,
}
