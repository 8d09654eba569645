/*
 * Decoder with one input buffer and two pooled output buffers that turns a queued buffer holding a
 * marshalled Bundle into a SubtitleData of decoded cues. The state byte enforces the call order:
 * dequeueInputBuffer hands out the buffer, queueInputBuffer gives it back, and dequeueOutputBuffer
 * decodes it and frees it for the next round. flush resets that cycle. After release, every method
 * except setPositionUs and release fails a checkState on the released flag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class MetadataDecoder2 implements MetadataDecoder {
    public boolean released;
    public final DecoderInputBuffer inputBuffer = new DecoderInputBuffer(1);
    /**
     * Filled with two PooledSubtitle objects in the constructor, and each output returned removes
     * one; when it is empty, dequeueOutputBuffer returns null.
     */
    public final ArrayDeque availableOutputBuffers = new ArrayDeque();
    // 0: input buffer free, 1: input buffer handed out, 2: input buffer queued
    public byte state;

    public MetadataDecoder2() {
        for(int i = 0; i < 2; ++i) {
            this.availableOutputBuffers.addFirst(new PooledSubtitle(this, (byte) 1));
        }

        this.state = 0;
    }

    @Override
    public void setPositionUs(long positionUs) {
    }

    @Override
    public void queueInputBuffer(DecoderInputBuffer inputBuffer) {
        Coroutines.checkState(!this.released);
        Coroutines.checkState(this.state == 1);
        // Only the same buffer object that dequeueInputBuffer handed out may be queued.
        Coroutines.checkArgument(this.inputBuffer == inputBuffer);
        this.state = 2;
    }

    @Override
    public Object dequeueInputBuffer() {
        Coroutines.checkState(!this.released);
        if (this.state != 0) {
            return null;
        } else {
            this.state = 1;
            return this.inputBuffer;
        }
    }

    @Override
    public PooledSubtitle dequeueOutputBuffer() {
        Coroutines.checkState(!this.released);
        if (this.state != 2) {
            return null;
        } else if (this.availableOutputBuffers.isEmpty()) {
            // With no free output buffer the state stays 2, so the queued input waits for a later
            // call.
            return null;
        } else {
            PooledSubtitle outputBuffer = (PooledSubtitle)this.availableOutputBuffers.removeFirst();
            DecoderInputBuffer input = this.inputBuffer;
            // An input carrying flag 4 yields an output with only that flag set, and no Parcel
            // decoding takes place.
            if (input.hasFlag(4)) {
                outputBuffer.setFlags(4);
            } else {
                long timeUs = this.inputBuffer.timeUs;
                ByteBuffer data = this.inputBuffer.byteBuffer;
                // the input buffer holds a marshalled Bundle with the cues under key "c"
                byte[] allBytes = data.array();
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(allBytes, 0, allBytes.length);
                parcel.setDataPosition(0);
                Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
                parcel.recycle();
                ArrayList carrierCues = bundle.getParcelableArrayList("c");
                CueList cueList = ParcelableCodec.decodeList(CueConverters.CUE_CONVERTER, carrierCues);
                SubtitleData subtitle = new SubtitleData(cueList, timeUs, (byte) 1);
                outputBuffer.configure(this.inputBuffer.timeUs, subtitle, 0L);
            }

            // Clearing the input and returning to state 0 lets dequeueInputBuffer hand the buffer
            // out again.
            input = this.inputBuffer;
            input.clear();
            this.state = 0;
            return outputBuffer;
        }
    }

    @Override
    public void flush() {
        Coroutines.checkState(!this.released);
        this.inputBuffer.clear();
        this.state = 0;
    }

    @Override
    public void release() {
        this.released = true;
    }
}
