/*
 * Returns a new PropertyDelegate each time create is called.
 */
package ui.animation.util

object ListBuilderFactory {
    @JvmStatic
    fun <T> create(): PropertyDelegate<T> {
        return PropertyDelegate()
    }
}
