/*
 * Holds a clock and a map of per-key settings and turns them into a delay for a scheduled attempt;
 * equals, hashCode and toString cover both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Raw delay is 3^(attempt-1) × delta × factor (factor at least 1), raised to the time left
     * before targetTime, then capped at maxDelay. For delta 1000: attempt 1 has log(0) =
     * -Infinity, so factor 1 and raw 1000; attempt 2 has log(10000)/log(1000) = 4/3, so 3 × 1000 ×
     * 4/3 = 4000. A key missing from values throws on reading delta.
     */
    public final long getScheduleDelay(ScheduleKey key, long targetTime, int attempt) {
        long minDelay = targetTime - this.clock.getTime();
        ConfigValue configValue = (ConfigValue) this.values.get(key);
        long delta = configValue.delta;
        int retries = attempt - 1;
        long base = delta > 1 ? delta : 2L;
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(retries * base));
        return Math.min(Math.max((long) (Math.pow(3.0d, retries) * delta * factor), minDelay), configValue.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) obj;
            if (this.clock.equals(other.clock) && this.values.equals(other.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
