// Stand-in for Mojito's FragmentCoverLoader (the library is not served): adds app views over a viewer page.
package net.mikaelzero.mojito.loader

import android.widget.FrameLayout

interface FragmentCoverLoader {
    fun attach(container: FrameLayout, position: Int)
}
