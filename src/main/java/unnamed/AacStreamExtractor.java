package unnamed;

/**
 * ADTS AAC extractor that reads raw chunks of up to 2048 bytes and is never seekable.
 */
public final class AacStreamExtractor implements StreamExtractor {
    public final AacFrameReader reader;
    public final ByteCursor readBuffer;
    public OutputSink output;
    public boolean outputStarted;
    public boolean tracksEnded;
    public long firstFramePosition;
    public long timeUs;
    public final ByteCursor id3Buffer;
    public final BitCursor bitReader;

    public AacStreamExtractor() {
        this.reader = new AacFrameReader(0, null, true);
        this.readBuffer = new ByteCursor(2_0_4_8);
        this.firstFramePosition = -1;
        this.id3Buffer = new ByteCursor(10);
        byte[] byteData = id3Buffer.data;
        this.bitReader = new BitCursor(byteData, byteData.length, (byte)3);
    }

    @Override
    public final boolean sniff(InputSource input) {
        int numVisibleTracks = 0;
        // skip any leading ID3 tags
        while (true) {
            ByteCursor buffer = this.id3Buffer;
            input.peekFully(buffer.data, 0, 10);
            buffer.setPosition(0);
            // The 24-bit value checked is the ID3 tag marker; each tag adds its size plus the
            // 10-byte header to the skipped start.
            if (buffer.readUnsignedInt24() != 4_8_0_1_58_7)
                break;
            buffer.skipBytes(3);
            int payloadSize = buffer.readSynchsafeInt();
            numVisibleTracks += payloadSize + 10;
            input.advancePeekPosition(payloadSize);
        }

        input.resetPeekPosition();
        input.advancePeekPosition(numVisibleTracks);
        // The start after ID3 is recorded only on the first sniff.
        if (this.firstFramePosition == -1)
            this.firstFramePosition = numVisibleTracks;
        int offset = numVisibleTracks;
        int previousSampleSize = numVisibleTracks;


        int validFramesCount = 0;
        int framesTotalSize = 0;
        long startPeekPosition = 8_1_9_2;
        do {
            byte[] byteData = this.id3Buffer.data;
            DefaultInputSource dl = (DefaultInputSource) input;
            dl.peekFully(byteData, 0, 2, false);
            ByteCursor buffer = this.id3Buffer;
            buffer.setPosition(0);

            // The masked 16-bit check matches a frame sync word; a match is only counted, not
            // trusted alone.
            if ((buffer.readUnsignedShort() & 0xfff6) == 65_5_20) {
                // Sniff succeeds after four consecutive frames that total more than 188 bytes.
                if (++validFramesCount >= 4 && (framesTotalSize > 188))
                    return true;
                dl.peekFully(buffer.data, 0, 4, false);
                BitCursor bitReader = this.bitReader;
                bitReader.skipBits(14);
                int sampleSize = bitReader.readBits(13);
                // Frames of six bytes or fewer count as bad sync, so the search restarts one byte
                // further on.
                if (sampleSize > 6)
                {
                    dl.advancePeek(sampleSize - 6, false);
                    framesTotalSize += (sampleSize);
                    continue;
                }
                previousSampleSize += 1;
                dl.peekOffset = 0;
                dl.advancePeek(previousSampleSize, false);
            } else {
                previousSampleSize += 1;
                dl.peekOffset = 0;
                dl.advancePeek(previousSampleSize, false);
            }
            validFramesCount = 0;
            framesTotalSize = 0;
        } while ((previousSampleSize - offset) < startPeekPosition);
        return false;
    }

    @Override
    public final int read(InputSource input, SeekPositionHolder positionHolder) throws ParseFailure {
        Guards.notNull(this.output);
        input.getLength();
        ByteCursor readBuffer = this.readBuffer;
        int bytesRead = input.read(readBuffer.data, 0, 2_0_4_8);
        boolean endOfInput = bytesRead == -1;
        if (!this.tracksEnded) {
            OutputSink o = this.output;
            // The seek index is set once with an unknown duration, before end of input is checked,
            // so even an empty stream gets it.
            UnseekableIndex seekMap = new UnseekableIndex(-9223372036854775807L);
            o.setSeekIndex(seekMap);
            this.tracksEnded = true;
        }

        if (endOfInput)
            return -1;

        readBuffer.setPosition(0);
        readBuffer.setLimit(bytesRead);
        // The reader takes the start time only on the first read after init or seek.
        if (!this.outputStarted) {
            AacFrameReader reader = this.reader;
            long timeUs = this.timeUs;
            reader.timeUs = timeUs;
            this.outputStarted = true;
        }
        AacFrameReader reader = this.reader;
        reader.consume(readBuffer);
        return 0;
    }

    @Override
    public final void init(OutputSink output) {
        this.output = output;
        TrackIds trackOutputProvider = new TrackIds(0, 1, (byte)1);
        this.reader.createTracks(output, trackOutputProvider);
        output.endTracks();
    }

    @Override
    public final void release() {}

    @Override
    public final void seek(long position, long timeUs) {
        // Clearing the flag makes the next read hand the new time to the reader.
        this.outputStarted = false;
        this.reader.seek();
        this.timeUs = timeUs;
    }
}
