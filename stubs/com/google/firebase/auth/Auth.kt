// Stand-in for Firebase Auth's Kotlin accessor (firebase-auth is not served): Firebase.auth.
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
