// Stand-in for the Firebase KTX entry point (firebase-common-ktx is not served): the object the
// Firebase extensions hang on, holding the application context that initialize gives.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase {
    internal lateinit var context: Context
}

/**
 * Keeps the application context and initialises the default app where the resources configure
 * one; without them it returns null, as Firebase does.
 */
fun Firebase.initialize(context: Context): FirebaseApp? {
    Firebase.context = context.applicationContext
    return FirebaseApp.initializeApp(context)
}
