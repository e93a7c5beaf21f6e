/*
 * Holds a filter category's name, integer type and mutable selection flag.
 */
package model.filter

data class Category(val name: String, val type: Int, var selected: Boolean = false)
