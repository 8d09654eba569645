package unnamed;

import android.os.Looper;

public final class ProviderFactory implements DrmSessionProvider {

    @Override
    public final void setupLooper(Looper looper, PlayerId playerId) {
    }

    @Override
    public final int getSupportLevel(MediaFormat format) {
        return format.drmInitData != null ? 1 : 0;
    }

    // Every protected format yields a session that reports an unsupported scheme.
    @Override
    public final ErrorSession createLoader(EventDispatcher dispatcher, MediaFormat format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new ErrorSession(new SessionException(new UnsupportedDrmException(), 6001), (byte) 11);
    }
}
