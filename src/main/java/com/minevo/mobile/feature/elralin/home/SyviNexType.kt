package com.minevo.mobile.feature.elralin.home

/**
 * 装扮类别
 */
sealed class SyviNexType {
}
