// Stand-in for Firebase Auth, a sign-in service: anonymous sign-in gives a user whose id token,
// "<uid>.<signature>", the stand-in photo server checks with verifyIdToken, as a real server
// checks Firebase's signed tokens.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Completes at once; the user is held only in memory, while Firebase keeps it across app
     * restarts.
     */
    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()
        private val signingKey = SecretKeySpec("stand-in sign-in service".toByteArray(), "HmacSHA256")

        @JvmStatic
        fun getInstance() = instance

        /**
         * The uid that the token was issued to, or null for a token this service never gave.
         */
        @JvmStatic
        fun verifyIdToken(token: String): String? {
            val uid = token.substringBefore('.')
            return uid.takeIf { token == issueToken(it) }
        }

        internal fun issueToken(uid: String): String {
            val mac = Mac.getInstance("HmacSHA256").apply { init(signingKey) }
            return uid + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(uid.toByteArray()))
        }
    }
}

class AuthResult(val user: FirebaseUser)

class FirebaseUser(val uid: String) {
    private var token: String? = null

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        // These tokens never expire; Firebase's last an hour.
        if (forceRefresh || token == null) token = FirebaseAuth.issueToken(uid)
        return Tasks.forResult(GetTokenResult(token))
    }
}

class GetTokenResult(val token: String?)
