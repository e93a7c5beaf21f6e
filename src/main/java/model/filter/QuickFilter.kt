/*
 * Quick filter entry with name, integer type and mutable selection flag.
 */
package model.filter

data class QuickFilter(val name: String, val type: Int, var selected: Boolean = false)
