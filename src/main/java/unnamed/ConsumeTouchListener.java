package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final byte consumeTouch;

    public ConsumeTouchListener(byte b) {
        this.consumeTouch = b;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.consumeTouch == 0;
    }
}
