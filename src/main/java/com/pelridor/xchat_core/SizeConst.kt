package com.pelridor.xchat_core

import android.content.res.Resources
import android.util.TypedValue

//头像占位尺寸
val SIZE_MEDIUM_HEAD_PORTRAIT = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    60f,
    Resources.getSystem().displayMetrics
).toInt()

//头像占位尺寸
val SIZE_SMALL_HEAD_PORTRAIT = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    60f,
    Resources.getSystem().displayMetrics
).toInt()

//座驾尺寸
val SIZE_SEAR = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    80f,
    Resources.getSystem().displayMetrics
).toInt()

//普通礼物占位尺寸
val SIZE_SMALL_GIFT = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    50f,
    Resources.getSystem().displayMetrics
).toInt()

//默认礼物占位尺寸
val SIZE_DEFAULT_GIFT = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    50f,
    Resources.getSystem().displayMetrics
).toInt()

//头饰占位尺寸
val SIZE_LARGE_HEADWEAR = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    80f,
    Resources.getSystem().displayMetrics
).toInt()

//默认勋章尺寸
val SIZE_DEFAULT_MEDAL = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    20f,
    Resources.getSystem().displayMetrics
).toInt()

//中等勋章尺寸
val SIZE_MEDIUM_MEDAL = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    60f,
    Resources.getSystem().displayMetrics
).toInt()

//大勋章尺寸
const val SIZE_LARGE_MEDAL = 300
