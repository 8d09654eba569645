package unnamed;

import java.util.Locale;
import java.util.Map;

public final class JobException extends RuntimeException {
    public final String jobType;
    public final Integer httpStatus;
    public final JobState jobStatus;
    public final Phase stage;

    public JobException(String jobType, Phase stage, Integer httpStatus, JobState jobStatus, int defaults) {
        // Bits 4 and 8 of the mask leave the optional values unset.
        Integer status = (defaults & 4) != 0 ? null : httpStatus;
        JobState state = (defaults & 8) != 0 ? null : jobStatus;
        this.jobType = jobType;
        this.stage = stage;
        this.httpStatus = status;
        this.jobStatus = state;
    }

    public final Map toMap(String jobId) {
        String id = jobId == null ? "none" : jobId;
        String type = this.jobType;
        if (type == null) {
            type = "none";
        }
        String lowerCase = this.stage.name().toLowerCase(Locale.ROOT);
        Integer num = this.httpStatus;
        Integer status = num != null ? num.intValue() : -1;
        JobState state = this.jobStatus;
        String name = state != null ? state.name() : null;
        return MapUtils.mapOf(new AnalyticsProperty("job_id", id), new AnalyticsProperty("job_type", type), new AnalyticsProperty("stage", lowerCase), new AnalyticsProperty("http_status", status), new AnalyticsProperty("job_status", name == null ? "none" : name));
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String simpleName = getClass().getSimpleName();
        String lowerCase = this.stage.name().toLowerCase(Locale.ROOT);
        Object obj = this.httpStatus;
        if (obj == null) {
            JobState state = this.jobStatus;
            obj = state != null ? state.name() : null;
            if (obj == null) {
                obj = "none";
            }
        }
        StringBuilder builder = new StringBuilder(simpleName).append(" stage=").append(lowerCase).append(" status=").append(obj);
        return StringBuilders.appendAndBuild(" jobType=", this.jobType, builder);
    }
}
