package com.google.firebase.sessions

/**
 * Session related data for a given session.
 */
internal data class FirebaseSessionsData(val sessionId: String?)
