/*
 * Holds one tab with an id, a display name and a mutable selected flag, and compares tabs by
 * value.
 */
package com.minevo.mobile.feature.dressupmall.second

class DressUpTab(
  private val id: Int,
  val productName: String,
  var selected: Boolean = false) {

  /**
   * Equality and hashCode include selected. Toggling a tab held in a hash set or map changes its
   * hash, so lookups for it then fail.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DressUpTab) return false

    if (id != other.id) return false
    if (productName != other.productName) return false
    if (selected != other.selected) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + productName.hashCode()
    result = 31 * result + selected.hashCode()
    return result
  }

  override fun toString(): String {
    return "ProductsColumn(id=$id, name=$productName, selected=$selected)"
  }
}
