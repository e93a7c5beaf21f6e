package com.minevo.mobile.feature.user

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.User
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.visibleTexts
import testsupport.logIn
import testsupport.touch

/** A user logged in against the backend stand-in, and the main screen's me tab as the app opens it. */
class MeTab(val backend: Backend, phone: String, nick: String, profile: User.() -> Unit = {}) {

    val user: User

    /** The main screen, opened on its me tab at first use. */
    val main: MainActivity by lazy {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        touch(main.findViewById(R.id.main_me_tab))
        waitFor(main) { user.nick in it }
        main
    }

    init {
        user = backend.users[backend.logIn(phone, nick, profile = profile).uid]!!
    }

    /** Taps the view [id] of the me tab and returns the screen it opens. */
    fun open(id: Int): Activity {
        touch(main.findViewById(id))
        return next(main)
    }

    companion object {
        /** Builds the activity that [from] started last. */
        fun next(from: Activity): Activity {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(screen, intent).setup().get()
        }

        /** The first shown view on [screen] that matches [match], once there is one. */
        fun find(screen: Activity, match: (View) -> Boolean): View {
            fun find(view: View): View? = when {
                !view.isShown -> null
                match(view) -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            var found: View? = null
            waitFor(screen) { found = find(screen.window.decorView); found != null }
            return found!!
        }

        /** The row of a list on [screen] that shows [text], once it shows. */
        fun row(screen: Activity, text: String): View {
            var view = find(screen) { it is TextView && it.text.toString() == text }
            while (view.parent !is RecyclerView) view = view.parent as View
            return view
        }

        /** Waits until the texts [screen] shows satisfy [done]. */
        fun waitFor(screen: Activity, done: (List<String>) -> Boolean) {
            try {
                idleMainUntil {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    done(visibleTexts(screen))
                }
            } catch (e: IllegalStateException) {
                throw AssertionError("${screen.javaClass.simpleName} shows ${visibleTexts(screen)}", e)
            }
        }
    }
}
