package preview

import android.widget.FrameLayout
import net.mikaelzero.mojito.loader.FragmentCoverLoader

/**
 * Cover for album photo pages: the photo is shown alone, with no views over it.
 */
class PreviewLoader : FragmentCoverLoader {
    override fun attach(container: FrameLayout, position: Int) = Unit
}
