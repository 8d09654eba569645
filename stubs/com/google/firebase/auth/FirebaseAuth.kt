// Stand-in for Firebase Auth, a sign-in service: anonymous sign-in gives a user whose id token
// the stand-in photo server checks with verifyIdToken, as a real server checks Firebase tokens.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()
        private val issuedTokens = mutableMapOf<String, String>()

        @JvmStatic
        fun getInstance() = instance

        /**
         * The uid that the token was issued to, or null for a token this service never gave.
         */
        @Synchronized
        fun verifyIdToken(token: String): String? = issuedTokens[token]

        @Synchronized
        internal fun issueToken(uid: String): String =
            UUID.randomUUID().toString().also { issuedTokens[it] = uid }
    }
}

class AuthResult(val user: FirebaseUser)

class FirebaseUser(val uid: String) {
    private var token: String? = null

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh || token == null) token = FirebaseAuth.issueToken(uid)
        return Tasks.forResult(GetTokenResult(token))
    }
}

class GetTokenResult(val token: String?)
