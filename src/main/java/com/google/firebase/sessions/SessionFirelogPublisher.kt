package com.google.firebase.sessions

import com.google.firebase.Firebase
import com.google.firebase.app

/**
 * Resolved from the default Firebase app's components, so that app must be initialized first.
 */
internal interface SessionFirelogPublisher {
    fun publishSession(sessionDetails: SessionDetails)
    companion object {
        fun getInstance(): SessionFirelogPublisher =
            Firebase.app[SessionFirelogPublisher::class.java]
    }
}
