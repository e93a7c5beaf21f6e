/*
 * Passes a money amount, as text, to its implementer.
 */
package app.turntable.text

interface MoneyCallback {
    fun onMoney(money: String)
}
