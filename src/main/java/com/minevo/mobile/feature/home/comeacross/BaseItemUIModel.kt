/*
 * Empty marker interface that list item models such as HotHeaderItemUIModel implement.
 */
package com.minevo.mobile.feature.home.comeacross

interface BaseItemUIModel
