// Stand-in for FaceUnity's Sticker prop (the SDK is not served and its renderer is native): a sticker effect from a bundle.
package com.faceunity.core.model.prop.sticker

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.model.prop.Prop

class Sticker(controlBundle: FUBundleData) : Prop(controlBundle)
