/*
 * Result value signalling that a PhotoJob finished; equality and hash code follow the wrapped job,
 * which must be non-null.
 */
package unnamed;

import belrovo.photoenhancer.core.network.Job$Companion;

public final class JobFinished implements Result2 {
    static {
        Job$Companion companion = PhotoJob.Companion;
    }

    public final PhotoJob job;

    public JobFinished(PhotoJob job) {
        this.job = job;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof JobFinished) && this.job.equals(((JobFinished) obj).job);
        }
        return true;
    }

    public final PhotoJob getJob() {
        return this.job;
    }

    public int hashCode() {
        return this.job.hashCode();
    }

    public String toString() {
        return "Finished(job=" + this.job + ")";
    }
}
