// Stand-in for Mojito's indicator interface (the library is not served): shows which page of the viewer is on screen.
package net.mikaelzero.mojito.interfaces

import android.widget.FrameLayout

interface IMojitoIndicator {
    fun attach(parent: FrameLayout)

    fun onShow(total: Int, position: Int)

    fun onPageSelected(position: Int)
}
