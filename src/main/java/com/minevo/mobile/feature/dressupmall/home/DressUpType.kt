package com.minevo.mobile.feature.dressupmall.home

/**
 * 装扮类别
 */
sealed class DressUpType {
}
