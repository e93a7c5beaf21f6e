package com.minevo.mobile.feature.elralin.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.minevo.mobile.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.signIn
import testsupport.visibleTexts

@RunWith(RobolectricTestRunner::class)
class DiagTest {
    private val backend = Backend.start()
    init { InitModel.initRxNet(UriProvider.JAVA_WEB_URL) }

    @Test
    fun diag() {
        signIn(backend, "8613800000556")
        val mall = Robolectric.buildActivity(ElraLinHomeActivity::class.java).setup().get()
        val rv = mall.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
        }
        println("DIAG items=${rv.adapter?.itemCount} h=${rv.height} w=${rv.width} children=${rv.childCount} shown=${rv.isShown} lm=${rv.layoutManager} texts=${visibleTexts(mall)}")
        for (i in 0 until rv.childCount) { val c = rv.getChildAt(i); println("DIAG child $i ${c.javaClass.simpleName} h=${c.height} shown=${c.isShown}") }
        println("DIAG root ${mall.window.decorView.width}x${mall.window.decorView.height}")
    }
}
