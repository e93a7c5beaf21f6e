/*
 * Declares VipLevelMarker, an interface with no members, usable only as a type tag.
 */
package com.minevo.mobile.feature.view

interface VipLevelMarker {
}
