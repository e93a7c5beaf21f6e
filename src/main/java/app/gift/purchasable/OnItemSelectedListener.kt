/*
 * Callback through which the adapter reports a tapped row's position.
 */
package app.gift.purchasable

interface OnItemSelectedListener {

    fun onItemSelected(position: Int)
}
