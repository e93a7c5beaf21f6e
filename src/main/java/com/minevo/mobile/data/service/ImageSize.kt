/*
 * A plain width and height pair, used as the decoded size in ImageLoadRequest.
 */
package com.minevo.mobile.data.service

data class ImageSize(val width: Int, val height: Int)
