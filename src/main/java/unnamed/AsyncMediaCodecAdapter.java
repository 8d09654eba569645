package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecAdapter implements MetricsSink {
    public static final ArrayDeque messagePool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final FlushCondition conditionVariable;
    public final MediaCodec codec;
    public boolean started;
    public CodecHandler handler;
    public final HandlerThread handlerThread;
    public final AtomicReference pendingError;

    public static MessageHolder acquireMessage() {
        ArrayDeque pool = messagePool;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return (MessageHolder) pool.removeFirst();
            }
            return new MessageHolder();
        }
    }

    @Override
    public final void logBundle(Bundle bundle) {
        release();
        Handler handler = this.handler;
        int sdkInt = Util2.SDK_INT;
        handler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override
    public final void recordCounts(int index, int offset, int flags, long presentationTimeUs) {
        Handler handler;
        MessageHolder acquireMessage;
        release();
        acquireMessage = acquireMessage();
        acquireMessage.index = index;
        acquireMessage.offset = offset;
        acquireMessage.presentationTimeUs = presentationTimeUs;
        acquireMessage.flags = flags;
        handler = this.handler;
        int sdkInt = Util2.SDK_INT;
        handler.obtainMessage(1, (Object) acquireMessage).sendToTarget();
    }

    @Override
    public final void recordFrame(int index, CryptoInfoHolder frameInfo, long presentationTimeUs, int flags) {
        MessageHolder arrayCopy;
        release();
        arrayCopy = acquireMessage();
        arrayCopy.index = index;
        arrayCopy.offset = 0;
        arrayCopy.presentationTimeUs = presentationTimeUs;
        arrayCopy.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = arrayCopy.cryptoInfo;
        cryptoInfo.numSubSamples = frameInfo.clearBlocks;
        int[] clearBytes = frameInfo.clearBytes;
        int[] destClearData = cryptoInfo.numBytesOfClearData;
        if (clearBytes != null) {
            if (destClearData != null && destClearData.length >= clearBytes.length) {
                System.arraycopy(clearBytes, 0, destClearData, 0, clearBytes.length);
            } else {
                destClearData = Arrays.copyOf(clearBytes, clearBytes.length);
            }
        }

        cryptoInfo.numBytesOfClearData = destClearData;
        int[] encryptedBytes = frameInfo.encryptedBytes;
        int[] destEncryptedData = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedBytes != null) {
            if (destEncryptedData != null && destEncryptedData.length >= encryptedBytes.length) {
                System.arraycopy(encryptedBytes, 0, destEncryptedData, 0, encryptedBytes.length);
            } else {
                destEncryptedData = Arrays.copyOf(encryptedBytes, encryptedBytes.length);
            }
        }

        cryptoInfo.numBytesOfEncryptedData = destEncryptedData;
        byte[] key = frameInfo.key;
        byte[] destKey = cryptoInfo.key;
        if (key != null) {
            if (destKey != null && destKey.length >= key.length) {
                System.arraycopy(key, 0, destKey, 0, key.length);
            } else {
                destKey = Arrays.copyOf(key, key.length);
            }
        }

        destKey.getClass();
        cryptoInfo.key = destKey;
        byte[] iv = frameInfo.iv;
        byte[] destIv = cryptoInfo.iv;
        if (iv != null) {
            if (destIv != null && destIv.length >= iv.length) {
                System.arraycopy(iv, 0, destIv, 0, iv.length);
            } else {
                destIv = Arrays.copyOf(iv, iv.length);
            }
        }

        destIv.getClass();
        cryptoInfo.iv = destIv;
        cryptoInfo.mode = frameInfo.mode;
        if (Util2.SDK_INT >= 24) {
            MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(frameInfo.encryptedBlocks, frameInfo.blockCount);
            cryptoInfo.setPattern(pattern);
        }

        this.handler.obtainMessage(2, (Object) arrayCopy).sendToTarget();
    }

    // Posts a flush marker and blocks until the handler thread reopens the condition.
    @Override
    public final void flush() {
        Handler handler = this.handler;
        if (started) {
            try {
                handler.getClass();
                handler.removeCallbacksAndMessages(null);
                FlushCondition conditionVariable = this.conditionVariable;
                conditionVariable.close();
                handler.obtainMessage(3).sendToTarget();
                synchronized (conditionVariable) {
                    while (!conditionVariable.isOpen) {
                        conditionVariable.wait();
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                ThrowHelper.throwWrapped(e);
            }
        }
    }

    @Override
    public final void release() {
        RuntimeException error = (RuntimeException) pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }

    @Override
    public final void shutdown() {
        if (started) {
            flush();
            handlerThread.quit();
        }

        started = false;
    }

    @Override
    public final void start() {
        if (!started) {
            HandlerThread handlerThread = this.handlerThread;
            handlerThread.start();
            handler = new CodecHandler(this, handlerThread.getLooper(), (byte) 2);
            started = true;
        }
    }

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread handlerThread) {
        FlushCondition conditionVariable = new FlushCondition();
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.conditionVariable = conditionVariable;
        this.pendingError = new AtomicReference();
    }
}
