package com.google.firebase.sessions

/**
 * Data structure for holding the minimum state for a single session.
 */
internal data class SessionInfo(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val eventTimestampUs: Long,
  val dataCollectionStatus: DataCollectionStatus,
  val firebaseInstallationId: String,
  val firebaseAuthenticationToken: String,
)
