/*
 * Marker object for selections made in the main home product grid.
 */
package com.minevo.mobile.feature.dressupmall.home

object CustomDressUpType : DressUpType() {

}
