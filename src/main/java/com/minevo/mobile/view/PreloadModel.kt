/*
 * Abstract base type with no members, taken by startCountDown and returned by peekPreloadModel.
 */
package com.minevo.mobile.view

abstract class PreloadModel
