// Stand-in for Mojito's IProgress (the library is not served): shows the loading progress of a viewer page.
package net.mikaelzero.mojito.interfaces

import android.widget.FrameLayout

interface IProgress {
    fun attach(position: Int, progressLoaderView: FrameLayout)

    fun onStart(position: Int)

    fun onProgress(position: Int, progress: Int)

    fun onFailed(position: Int)
}
