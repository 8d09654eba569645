/*
 * Immutable record of one execution report: threads, exception, app-exit data, profiling data,
 * signal and binaries. It has field-by-field equality, hashing and a string form.
 */
package unnamed;

import java.util.List;

public final class Execution extends ExecutionBase {
    public final List threads;
    public final ExceptionInfo exception;
    public final AppExitInfo appExitInfo;
    public final ProfilingManagerInfo profilingManagerInfo;
    public final SignalInfo signal;
    public final List binaries;

    /**
     * The first four values may be null, because equals and hashCode treat null as a distinct
     * value. The signal and the binaries are dereferenced directly and must be non-null.
     */
    public Execution(List arrayList, ExceptionInfo exceptionInfo, AppExitInfo appExitInfo, ProfilingManagerInfo profilingManagerInfo, SignalInfo signalInfo, List arrayList2) {
        this.threads = arrayList;
        this.exception = exceptionInfo;
        this.appExitInfo = appExitInfo;
        this.profilingManagerInfo = profilingManagerInfo;
        this.signal = signalInfo;
        this.binaries = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ExecutionBase) {
                ExecutionBase base = (ExecutionBase)obj;
                List list = this.threads;
                Execution s = (Execution)base;
                // Each nullable field matches when both sides are null or when equals holds, and
                // comparison stops at the first mismatch.
                if (list == null ? s.threads == null : list.equals(s.threads)) {
                    ExceptionInfo exceptionInfo = this.exception;
                    if (exceptionInfo == null ? s.exception == null : exceptionInfo.equals(s.exception)) {
                        AppExitInfo appExitInfo = this.appExitInfo;
                        if (appExitInfo == null ? s.appExitInfo == null : appExitInfo.equals(s.appExitInfo)) {
                            ProfilingManagerInfo profilingManagerInfo = this.profilingManagerInfo;
                            if (profilingManagerInfo == null ? s.profilingManagerInfo == null : profilingManagerInfo.equals(s.profilingManagerInfo)) {
                                Execution s2 = (Execution)base;
                                SignalInfo signalInfo = s2.signal;
                                // Only reached once the first four nullable fields have all
                                // matched.
                                if (this.signal.equals(signalInfo) && this.binaries.equals(s2.binaries)) {
                                    return true;
                                }
                                return false;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.threads;
        int hashCode = 0;
        // Starts the chain with the threads hash, using 0 for null, XORed with 1000003 and
        // multiplied by it.
        int iHashCode = ((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003;
        ExceptionInfo exceptionInfo = this.exception;
        // Each later field is folded in by XOR and then multiplied by 1000003, so field order
        // affects the result.
        int iHashCode2 = (iHashCode ^ (exceptionInfo == null ? 0 : exceptionInfo.hashCode())) * 1000003;
        AppExitInfo appExitInfo = this.appExitInfo;
        int iHashCode3 = (iHashCode2 ^ (appExitInfo == null ? 0 : appExitInfo.hashCode())) * 1000003;
        ProfilingManagerInfo profilingManagerInfo = this.profilingManagerInfo;
        if (profilingManagerInfo != null) {
            hashCode = profilingManagerInfo.hashCode();
        }
        // The profiling hash, 0 when absent, is XORed in before the final two fields, which are
        // hashed without null checks.
        return ((((hashCode ^ iHashCode3) * 1000003 ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode());
    }

    @Override
    public final String toString() {
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", profilingManagerInfo=" + this.profilingManagerInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }
}
