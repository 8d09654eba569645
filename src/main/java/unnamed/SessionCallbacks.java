/*
 * Defines the callbacks a session implementation provides: initialization with a Context and
 * state, readiness and show or retry checks on SessionInfo, a boolean check before a load, and
 * notifications for results, state changes and reset.
 */
package unnamed;

import android.content.Context;

public interface SessionCallbacks {
	boolean canShow(SessionInfo sessionInfo);

	void initialize(Context context, SessionState sessionState);

	boolean isReady();

	boolean onBeforeLoad(LoadRequest loadRequest);

	void onResult(SessionResult sessionResult);

	void onStateChanged(SessionState sessionState, boolean z);

	void reset();

	boolean shouldRetry(SessionInfo sessionInfo);
}
