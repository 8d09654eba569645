/*
 * Signs the app in anonymously with Firebase and hands out the resulting uid and ID tokens,
 * reporting failures through errorReporter instead of throwing them. signInAnonymously runs under
 * signInLock, reuses an existing user if there is one, and otherwise signs in through
 * retryWithDefaults on ioDispatcher, publishing the uid in tokenState. getIdToken falls back to
 * that sign-in when no current user exists. Cancellation is rethrown everywhere so coroutine
 * cancellation still propagates.
 */
package unnamed

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CancellationException

class AuthTokenProvider(
    val errorReporter: SuspendAction,
) {
    val ioDispatcher = IoDispatcher2.instance
    /**
     * A failing FirebaseAuth.getInstance() becomes null, which the methods below treat as having
     * no user.
     */
    val authInstanceHolder = AuthInstanceHolder { runCatching { FirebaseAuth.getInstance() }.getOrNull() }
    val signInLock = SignInLock()

    val tokenState: StateHolder<String?> = Coroutines.newState(null)

    suspend fun signInAnonymously(): String? {
        return try {
            signInLock.lock()
            try {
                val existingUid = getUid()
                // An already signed-in user is reused, so no second anonymous account is created,
                // and tokenState is still refreshed with its uid.
                if (existingUid != null) {
                    tokenState.value = existingUid
                    return existingUid
                }
                val firebaseAuth = authInstanceHolder.value ?: return null
                val result = retryWithDefaults(
                    dispatcher = ioDispatcher,
                    action = { true },
                    block = { firebaseAuth.signInAnonymously().awaitTask()?.user?.uid },
                )
                // A null result is stored too, clearing tokenState when sign-in produced no uid.
                tokenState.value = result
                result
            } finally {
                // Unlocking in finally releases the lock even when sign-in throws or the coroutine
                // is cancelled.
                signInLock.unlock(null)
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so cancellation is not logged and swallowed as a
            // failure.
            throw e
        } catch (e: Exception) {
            Log.w("Auth", "Anonymous sign-in failed", e)
            errorReporter(e, "auth_sign_in")
            null
        }
    }

    suspend fun getIdToken(forceRefresh: Boolean): String {
        return try {
            var currentUser = authInstanceHolder.value?.currentUser
            if (currentUser == null) {
                val uid = signInAnonymously()
                if (uid != null) {
                    currentUser = authInstanceHolder.value?.currentUser
                }
            }
            // Callers get an empty string rather than null when no user or token could be
            // obtained.
            currentUser?.getIdToken(forceRefresh)?.awaitTask()?.token ?: ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Auth", "ID token unavailable (forceRefresh=$forceRefresh)", e)
            errorReporter(e, "auth_id_token")
            ""
        }
    }

    fun getUid(): String? {
        return try {
            // Any Throwable, not just Exception, is mapped to null here.
            authInstanceHolder.value?.currentUser?.getUid()
        } catch (_: Throwable) {
            null
        }
    }
}
