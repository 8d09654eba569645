/*
 * Serves two uses depending on the constructor. The no-argument form holds x and y
 * AxisVelocityTracker instances that addPoint feeds. The other form stores a process name, a
 * StackInfo built from the stack trace and pid, and a sync time.
 */
package unnamed;

public final class MotionSample {
    public final Object yAxis;
    public final Object xAxis;
    public long timestamp;

    public MotionSample() {
        xAxis = new AxisVelocityTracker();
        yAxis = new AxisVelocityTracker();
    }

    public void addPoint(long timestampMs, long vxBits) {
        // x is packed in the high 32 bits, y in the low 32 bits
        float vx = Float.intBitsToFloat((int) (vxBits >> 32));
        float vy = Float.intBitsToFloat((int) vxBits);
        ((AxisVelocityTracker) xAxis).addDataPoint(vx, timestampMs);
        ((AxisVelocityTracker) yAxis).addDataPoint(vy, timestampMs);
    }

    public MotionSample(int pid, String processName, String stacktrace, long syncTime) {
        this.xAxis = processName;
        this.timestamp = syncTime;
        this.yAxis = new StackInfo(stacktrace, pid);
    }
}
