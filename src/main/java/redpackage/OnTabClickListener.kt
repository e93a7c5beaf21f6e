/*
 * Single-method callback that RedPackageTitleAdapter calls with the index of a tapped title.
 */
package redpackage

interface OnTabClickListener {
    fun onTabSelected(position: Int)
}
