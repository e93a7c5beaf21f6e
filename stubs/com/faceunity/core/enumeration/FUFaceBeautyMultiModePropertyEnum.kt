// Stand-in for FaceUnity's FUFaceBeautyMultiModePropertyEnum (the SDK is not served): the beauty properties that have several modes.
package com.faceunity.core.enumeration

enum class FUFaceBeautyMultiModePropertyEnum {
    REMOVE_POUCH_INTENSITY,
    REMOVE_NASOLABIAL_FOLDS_INTENSITY,
    EYE_ENLARGING_INTENSITY,
    MOUTH_INTENSITY,
}
