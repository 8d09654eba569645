package unnamed;

public final class Id3Extractor implements Extractor {
    public final PesReader pesReader = new PesReader();
    public final ParsableByteArray scratch = new ParsableByteArray(2786);
    public boolean started;

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        ParsableByteArray parsableByteArray = new ParsableByteArray(10);
        int i = 0;
        while (true) {
            byte[] bArr = parsableByteArray.data;
            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
            defaultExtractorInput.peekFully(bArr, 0, 10, false);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                break;
            }
            parsableByteArray.skipBytes(3);
            int synchSafeInt = parsableByteArray.readSynchSafeInt();
            i += synchSafeInt + 10;
            defaultExtractorInput.advancePeekPosition(synchSafeInt, false);
        }
        ((DefaultExtractorInput) extractorInput).peekBufferPosition = 0;
        ((DefaultExtractorInput) extractorInput).advancePeekPosition(i, false);
        int i2 = i;
        int i3 = 0;
        while (true) {
            byte[] bArr2 = parsableByteArray.data;
            DefaultExtractorInput defaultExtractorInput2 = (DefaultExtractorInput) extractorInput;
            defaultExtractorInput2.peekFully(bArr2, 0, 6, false);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedShort() != 2935) {
                defaultExtractorInput2.peekBufferPosition = 0;
                i++;
                if (i - i2 >= 8192) {
                    return false;
                }
                defaultExtractorInput2.advancePeekPosition(i, false);
                i3 = 0;
            } else {
                i3++;
                if (i3 >= 4) {
                    return true;
                }
                int i9 = -1;
                byte[] bArr3 = parsableByteArray.data;
                if (bArr3.length >= 6) {
                    int i10 = ((bArr3[5] & 248) >> 3) > 10 ? (((bArr3[3] & 255) | ((bArr3[2] & 7) << 8)) + 1) * 2 : MpegAudioUtil.computeFrameSize((bArr3[4] & 192) >> 6, bArr3[4] & 63);
                    i9 = i10;
                }
                if (i9 != -1) {
                    defaultExtractorInput2.advancePeekPosition(i9 - 6, false);
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
        ParsableByteArray parsableByteArray = this.scratch;
        int read = extractorInput.read(parsableByteArray.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        parsableByteArray.setPosition(0);
        parsableByteArray.setLimit(read);
        if (!this.started) {
            this.pesReader.timeUs = 0L;
            this.started = true;
        }
        this.pesReader.consume(parsableByteArray);
        return 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1, (byte) 1);
        this.pesReader.init(extractorOutput, trackIdGenerator);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long j, long j2) {
        this.started = false;
        this.pesReader.seek();
    }
}
