package com.minevo.mobile.feature.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.User
import com.minevo.mobile.feature.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.launchApp
import testsupport.logIn
import testsupport.touch

/** The main screen as the program opens it for a user who logged in before. */
object MainScreen {

    /** Logs a new user of [country] in against [backend], then starts the launcher's splash and the screen it opens. */
    fun open(backend: Backend, phone: String, country: String? = null, profile: User.() -> Unit = {}): MainActivity {
        backend.logIn(phone, "User $phone", fetchProfile = true, country = country) { gender = 1; isNew = 0; profile() }
        return launchApp() as MainActivity
    }

    /** Runs the main looper, clock included, until [root] shows a text view that [matches]; returns it. */
    fun awaitView(root: () -> View, matches: (TextView) -> Boolean): TextView {
        var found: TextView? = null
        try {
            idleMainUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                found = find(root(), matches)
                found != null
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("not shown; the screen shows ${texts(root())}", e)
        }
        return found!!
    }

    fun await(root: () -> View, matches: (String) -> Boolean): TextView = awaitView(root) { matches(it.text.toString()) }

    fun await(activity: Activity, matches: (String) -> Boolean): TextView = await({ activity.window.decorView }, matches)

    /** Taps [view] as a finger does, so the clickable view that holds it takes the tap. */
    fun tap(view: View) = touch(view)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, matches: (TextView) -> Boolean): TextView? {
        if (!view.isShown) return null
        if (view is TextView && matches(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), matches)?.let { return it }
        return null
    }
}
