package unnamed;

public final class StartupState {
    public final boolean initialStepsDone;
    public final boolean remoteConfigFetched;
    public final String uid;

    public StartupState(String uid, boolean initialStepsDone, boolean remoteConfigFetched) {
        this.initialStepsDone = initialStepsDone;
        this.remoteConfigFetched = remoteConfigFetched;
        this.uid = uid;
    }

    public static StartupState copy(StartupState startupState, boolean remoteConfigFetched, String uid, int mask) {
        boolean newInitialStepsDone;
        boolean newRemoteConfigFetched;
        String newUid;
        if ((mask & 1) != 0) {
            newInitialStepsDone = startupState.initialStepsDone;
        } else {
            newInitialStepsDone = true;
        }
        if ((mask & 2) != 0) {
            newRemoteConfigFetched = startupState.remoteConfigFetched;
        } else {
            newRemoteConfigFetched = remoteConfigFetched;
        }
        if ((mask & 4) != 0) {
            newUid = startupState.uid;
        } else {
            newUid = uid;
        }
        startupState.getClass();
        return new StartupState(newUid, newInitialStepsDone, newRemoteConfigFetched);
    }

    public final boolean isReady() {
        return this.initialStepsDone && (!this.remoteConfigFetched || this.uid == null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupState)) {
            return false;
        }
        StartupState startupState = (StartupState) obj;
        if (this.initialStepsDone != startupState.initialStepsDone) {
            return false;
        }
        if (this.remoteConfigFetched != startupState.remoteConfigFetched) {
            return false;
        }
        if (Extensions.areEqual(this.uid, startupState.uid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int combine = HashCombiner.combine(Boolean.hashCode(this.initialStepsDone) * 31, 31, this.remoteConfigFetched);
        int uidHash;
        if (this.uid == null) {
            uidHash = 0;
        } else {
            uidHash = this.uid.hashCode();
        }
        return combine + uidHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupState(initialStepsDone=");
        sb.append(this.initialStepsDone);
        sb.append(", remoteConfigFetched=");
        sb.append(this.remoteConfigFetched);
        sb.append(", uid=");
        return IntMath.finishString(this.uid, ")", sb);
    }
}
