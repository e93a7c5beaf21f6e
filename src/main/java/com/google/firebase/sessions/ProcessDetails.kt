package com.google.firebase.sessions

/** Details of a process. */
internal data class ProcessDetails(
  val processName: String,
  val pid: Int,
  val importance: Int,
  val isDefaultProcess: Boolean,
)
