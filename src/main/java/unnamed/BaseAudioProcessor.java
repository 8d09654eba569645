/*
 * Shared state for audio processors that configure in two steps: configure records a pending input
 * and output format, and flush makes them current, so a new format applies only from the next
 * flush. Subclasses hook in through onConfigure, onFlush, onQueueEndOfStream and onReset, and
 * write output through replaceOutputBuffer, which getOutput hands out once. The processor counts
 * as active whenever the pending output format is not NOT_SET.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base audio processor.
 */
public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Reusable backing allocation; outputBuffer points at it while output is waiting and at
     * EMPTY_BUFFER once it is taken.
     */
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public boolean inputEnded;
    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;

    public BaseAudioProcessor() {
        this.buffer = EMPTY_BUFFER;
        this.outputBuffer = EMPTY_BUFFER;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
    }

    public AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        int encoding = inputAudioFormat.encoding;
        // Any other encoding is rejected.
        if (encoding != 536870912 && encoding != 805306368 && encoding != 4) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        // Accepted encodings other than 4 are converted to encoding 4.
        if (encoding != 4) {
            return new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4);
        }
        // Input already in encoding 4 gives NOT_SET, which makes isActive report false for it.
        return AudioFormat.NOT_SET;
    }

    public void onFlush() {}

    public void onQueueEndOfStream() {}

    public void onReset() {}

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // pendingInputFormat is stored even when onConfigure throws, while pendingOutputFormat
        // keeps its old value.
        this.pendingInputFormat = inputAudioFormat;
        this.pendingOutputFormat = onConfigure(inputAudioFormat);
        // Callers get NOT_SET when the new format leaves the processor inactive.
        return isActive() ? this.pendingOutputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        // The configured formats take effect only on flush, which is why the pending formats are
        // applied here.
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each output buffer is returned at most once; a second call without new output gets
        // EMPTY_BUFFER.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Ended only after end of stream is queued and the last output has been collected.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final void reset() {
        // onFlush runs while the formats are still set; all four formats are cleared to NOT_SET
        // only afterwards.
        flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        onReset();
    }

    public final ByteBuffer replaceOutputBuffer(int newBufferSize) {
        // Grows only when needed: with capacity 4096, a request for 1024 clears and reuses the
        // buffer, while 8192 allocates a new direct buffer in native byte order.
        if (this.buffer.capacity() < newBufferSize) {
            this.buffer = ByteBuffer.allocateDirect(newBufferSize).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        ByteBuffer newBuffer = this.buffer;
        this.outputBuffer = newBuffer;
        return newBuffer;
    }
}
