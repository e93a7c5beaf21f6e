/*
 * Plain data holder for a filter section heading's name.
 */
package model.filter

data class FilterTitle(val name: String)
