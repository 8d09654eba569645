/*
 * Splits an audio byte stream into frames and passes them to a SampleSink with a three-state
 * machine: scan for a sync pattern, collect a 4-byte header, then copy the rest of the frame.
 * createTracks must run before consume, which checks that output is set. The first valid header
 * sets the track format. Timestamps come from packetStarted and advance by one frame duration per
 * finished frame. seek returns the reader to scanning.
 */
package unnamed;

public final class MpegAudioReader implements StreamReader {
    public final ParsableBytes scratch;
    public final FrameHeader header;
    public final String language;
    /**
     * 0 scans for sync, 1 collects the header, 2 copies the frame body.
     */
    public byte state;
    public SampleSink output;
    public String formatId;
    /**
     * Counts header bytes in state 1 and keeps counting frame bytes, header included, in state 2.
     */
    public int frameBytesWritten;
    /**
     * True when the last scanned byte was 0xFF. It survives between consume calls, so a sync
     * pattern split across buffers is still found.
     */
    public boolean pendingSync;
    public long timeUs;
    public long frameDurationUs;
    public int frameSize;
    public boolean formatConfigured;

    public MpegAudioReader(String language) {
        this.state = 0;
        this.scratch = new ParsableBytes(4);
        // The first header byte is preset to 0xFF, because the scanner stores only the second sync
        // byte.
        this.scratch.data[0] = -1;
        this.header = new FrameHeader((byte) 0);
        // -Long.MAX_VALUE equals the -9223372036854775807L marker used elsewhere for an unknown
        // time.
        this.timeUs = -Long.MAX_VALUE;
        this.language = language;
    }

    @Override
    public final void packetStarted(final int n2, final long n3) {
        // An unknown packet time keeps the running timestamp.
        if (n3 != -9223372036854775807L) {
            this.timeUs = n3;
        }
    }

    @Override
    public final void createTracks(final ExtractorTarget extractorOutput, final TrackIdProvider idProvider) {
        idProvider.generateNewId();
        idProvider.checkInitialized();
        this.formatId = idProvider.formatId;
        idProvider.checkInitialized();
        this.output = extractorOutput.track(idProvider.trackId, 1);
    }

    @Override
    public final void consume(final ParsableBytes source) {
        Checks.checkNotNull(this.output);
    Label_0025:
        while (source.bytesLeft() > 0) {
            final byte state = this.state;
            final ParsableBytes scratch = this.scratch;
            if (state != 0) {
                if (state != 1) {
                    // state 2: copy the frame body
                    if (state == 2) {
                        // Copies what is available up to the end of the frame, and a partial frame
                        // resumes on the next call. frameBytesWritten is still 4 from the header
                        // here, so frameSize covers the header too.
                        final int min = Math.min(source.bytesLeft(), this.frameSize - this.frameBytesWritten);
                        this.output.writeData(min, source);
                        this.frameBytesWritten += min;
                        if (this.frameBytesWritten < this.frameSize) {
                            continue;
                        }
                        // Metadata is written only while a timestamp is known, with flag 1 and the
                        // whole frame size.
                        final long timeUs = this.timeUs;
                        if (timeUs != -9223372036854775807L) {
                            this.output.writeMetadata(timeUs, 1, this.frameSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.frameBytesWritten = 0;
                        this.state = 0;
                        continue;
                    }
                    // Any other state value throws.
                    ThrowHelper.throwIllegalState();
                    return;
                }
                // state 1: read the 4-byte frame header
                final int min = Math.min(source.bytesLeft(), 4 - this.frameBytesWritten);
                source.readBytes(scratch.data, this.frameBytesWritten, min);
                this.frameBytesWritten += min;
                if (this.frameBytesWritten < 4) {
                    continue;
                }
                scratch.setPosition(0);
                final int g = scratch.readInt();
                final FrameHeader header = this.header;
                // After a bad header the reader goes back to scanning for sync.
                if (!header.parse(g)) {
                    this.frameBytesWritten = 0;
                    this.state = 0;
                    continue;
                }
                this.frameSize = header.frameSize;
                if (!this.formatConfigured) {
                    // Integer division, for example 1152 samples at 44100 Hz gives 1152000000 /
                    // 44100 = 26122 microseconds.
                    this.frameDurationUs = header.samplesPerFrame * 1000000L / header.sampleRate;
                    final FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.id = this.formatId;
                    formatBuilder.mimeType = header.mimeType;
                    formatBuilder.maxInputSize = 4096;
                    formatBuilder.channelCount = header.channelCount;
                    formatBuilder.sampleRate = header.sampleRate;
                    formatBuilder.language = this.language;
                    this.output.setFormat(new TrackFormat(formatBuilder));
                    this.formatConfigured = true;
                }
                scratch.setPosition(0);
                // The header bytes are sent as the start of the sample before the body is copied.
                this.output.writeData(4, scratch);
                this.state = 2;
                continue;
            }
            // state 0: look for the 0xFF 0xE0 sync pattern
            final byte[] bytes = source.data;
            final int c = source.limit;
            for (int i = source.position; i < c; ++i) {
                final byte b2 = bytes[i];
                final boolean b4 = (b2 & 0xFF) == 0xFF;
                boolean b5;
                // A sync is a 0xFF byte followed by a byte with its top three bits set.
                if (this.pendingSync && (b2 & 0xE0) == 0xE0) {
                    b5 = true;
                }
                else {
                    b5 = false;
                }
                this.pendingSync = b4;
                if (b5) {
                    // Leaves the source just after the second sync byte, so header reading starts
                    // from there.
                    source.setPosition(i + 1);
                    this.pendingSync = false;
                    scratch.data[1] = bytes[i];
                    this.frameBytesWritten = 2;
                    this.state = 1;
                    continue Label_0025;
                }
            }
            // No sync in this buffer, so all of it is consumed, and pendingSync still carries its
            // last byte.
            source.setPosition(c);
        }
    }

    @Override
    public final void seek() {
        this.state = 0;
        this.frameBytesWritten = 0;
        this.pendingSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void packetFinished() {
    }
}
