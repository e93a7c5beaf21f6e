/*
 * Gives OnItemSelectedListener a second name; both refer to the same type.
 */
package app.gift.purchasable

typealias ItemSelectionListener = OnItemSelectedListener
