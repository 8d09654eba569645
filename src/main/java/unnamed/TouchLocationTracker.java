package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

public final class TouchLocationTracker extends SafeTask {
    public final MotionEvent event;
    public final TouchHolder owner;

    public TouchLocationTracker(TouchHolder owner, MotionEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            int x = Math.round(this.event.getRawX());
            int y = Math.round(this.event.getRawY());
            String detectorName = TouchDetector.NAME;
            if (x < 0 || y < 0 || x > JsonCache.read(TouchDetector.config(), false).optInt(TouchDetector.WIDTH_KEY)
                    || y > JsonCache.read(TouchDetector.config(), false).optInt(TouchDetector.HEIGHT_KEY)) {
                Logger.log(StringFog.decrypt("", ""),
                        StringFog.decrypt("", "") + x + StringFog.decrypt("", "") + y
                        + StringFog.decrypt("", ""));
                return;
            }
            String constant = StringConstants.DEFAULT;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            TouchRecord record = new TouchRecord(timeInMillis, x, y, elapsedRealtime);
            TouchHolder owner = this.owner;
            synchronized (owner) {
                owner.lastTouch = record;
            }
        } catch (Throwable e) {
            Diagnostics.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }
}
