// Stand-in for FaceUnity's Prop (the SDK is not served and its renderer is native): an effect loaded from a bundle.
package com.faceunity.core.model.prop

import com.faceunity.core.entity.FUBundleData

abstract class Prop(val controlBundle: FUBundleData)
