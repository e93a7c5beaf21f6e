/*
 * Marker object for selections made inside the best-sellers row.
 */
package com.minevo.mobile.feature.dressupmall.home

object DefaultDressUpType : DressUpType() {

}
