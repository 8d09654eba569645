/*
 * Signs in anonymously with Firebase Auth, then fetches the current user's ID token and caches it
 * in the companion for getIdToken. onComplete receives whether the token fetch succeeded. A failed
 * sign-in or an exception is recorded to Crashlytics and reported as false.
 */
package obdeno.baseserver.http

import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class AuthUtil {

    companion object {
        /**
         * Stays null until a token fetch succeeds, and is reset to null when one fails.
         */
        private var idToken: String? = null

        fun authenticateAnonymousUser(onComplete: (Boolean) -> Unit) {
            try {
                Firebase.auth.signInAnonymously()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Firebase.auth.currentUser?.let {
                                // Passing false lets Firebase return a cached token instead of
                                // forcing a refresh.
                                it.getIdToken(false).addOnCompleteListener { taskAfterSIgnIn ->
                                    idToken = if (taskAfterSIgnIn.isSuccessful) taskAfterSIgnIn.result?.token else null
                                    onComplete(taskAfterSIgnIn.isSuccessful)
                                }
                            }
                        } else {
                            Firebase.crashlytics.recordException(Exception("signInAnonymously:failure"))
                            onComplete(false)
                        }
                    }
            } catch (e: Exception) {
                // Only exceptions thrown synchronously while starting sign-in land here, not those
                // thrown inside the listeners.
                Firebase.crashlytics.recordException(e)
                onComplete(false)
            }
        }

        fun getIdToken(): String {
            return idToken ?: ""
        }
    }
}
