package unnamed;

import android.os.Trace;

public final class EmojiInitializerRunnable implements Runnable {
    public final byte taskId;

    public EmojiInitializerRunnable(byte tI) {
        this.taskId = tI;
    }

    private void noOp() {
    }

    @Override
    public final void run() {
        if (this.taskId == 0) {
            try {
                int depth = TraceState.traceDepth;
                Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                if (EmojiSupport.isConfigured()) {
                    EmojiSupport.get().init();
                }
            } finally {
                int depth = TraceState.traceDepth;
                Trace.endSection();
            }
        }
    }
}
