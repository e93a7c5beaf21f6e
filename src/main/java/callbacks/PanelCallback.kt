/*
 * Declares three no-argument callbacks, and every implementer must provide all three.
 */
package callbacks

interface PanelCallback {
    fun onFirstAction()



    fun onRefresh2()
    fun onClose2()

}
