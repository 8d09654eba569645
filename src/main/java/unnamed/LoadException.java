package unnamed;

public final class LoadException extends Exception {
    public final JobError reason;
    public final JobStatus details;

    public LoadException(JobError jobError, JobStatus jobStatus) {
        jobError.getClass();
        jobStatus.getClass();
        this.reason = jobError;
        this.details = jobStatus;
    }

    public final JobError getReason() {
        return reason;
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public final JobStatus getDetails() {
        return details;
    }
}
