package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public final byte kind;
    public final VideoRenderer renderer;

    public FrameRenderListener(RendererHolder holder, VideoRenderer renderer, byte kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.kind) {
            case 0:
                VideoRenderer videoRenderer = this.renderer;
                Handler handler = videoRenderer.handler;
                if (Util.SDK_INT < 30) {
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    videoRenderer.handleFrameRendered(presentationTimeUs);
                    return;
                }
            default:
                VideoRenderer otherRenderer = this.renderer;
                Handler otherHandler = otherRenderer.handler;
                if (Util.SDK_INT < 30) {
                    otherHandler.sendMessageAtFrontOfQueue(Message.obtain(otherHandler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    otherRenderer.handleFrameRendered(presentationTimeUs);
                    return;
                }
        }
    }
}
