/*
 * Recognises AVIF, HEIF and WebP images by peeking at their headers, and leaves reading, setup and
 * seeking to a MimeTypeExtractor set to the matching MIME type. The type byte from the constructor
 * picks both the header check and the MIME type: 0 for AVIF, 1 for HEIF and 2 for WebP. sniff only
 * peeks, so the input is not consumed and another extractor can still try it.
 */
package unnamed;

public final class ImageFormatExtractor implements Extractor {
    public final byte type;
    /**
     * A four-byte scratch buffer, refilled before each word is read.
     */
    public final ParsableByteArray buffer;
    public final MimeTypeExtractor delegate;

    private final void prepare() {
    }

    private final void clearState() {
    }

    private final void finish() {
    }

    public ImageFormatExtractor(byte type) {
        this.type = type;
        switch (type) {
            case 1:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new MimeTypeExtractor(-1, -1, "image/heif");
                return;
            case 2:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new MimeTypeExtractor(-1, -1, "image/webp");
                return;
            default:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new MimeTypeExtractor(-1, -1, "image/avif");
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        ParsableByteArray parsableByteArray = this.buffer;
        switch (this.type) {
            case 0:
                DefaultExtractorInput defaultExtractorInput2 = (DefaultExtractorInput) extractorInput;
                // Skips the four-byte box size so the next peek lands on the box type.
                defaultExtractorInput2.advancePeekPosition(4, false);
                parsableByteArray.setPosition(4);
                byte[] bArr3 = parsableByteArray.data;
                // With allowEndOfInput false, input shorter than the header makes the peek throw
                // instead of returning false.
                defaultExtractorInput2.peekFully(bArr3, 0, 4, false);
                // "ftyp" box followed by the "avif" brand
                if (parsableByteArray.readUnsignedInt() == 1718909296) {
                    parsableByteArray.setPosition(4);
                    byte[] bArr4 = parsableByteArray.data;
                    defaultExtractorInput2.peekFully(bArr4, 0, 4, false);
                    // The peek position now follows the box type, so this word is the brand that
                    // comes right after it.
                    return parsableByteArray.readUnsignedInt() == 1635150182;
                }
                return false;
            case 1:
                DefaultExtractorInput defaultExtractorInput3 = (DefaultExtractorInput) extractorInput;
                defaultExtractorInput3.advancePeekPosition(4, false);
                parsableByteArray.setPosition(4);
                byte[] bArr5 = parsableByteArray.data;
                defaultExtractorInput3.peekFully(bArr5, 0, 4, false);
                // "ftyp" box followed by the "heic" brand
                if (parsableByteArray.readUnsignedInt() == 1718909296) {
                    parsableByteArray.setPosition(4);
                    byte[] bArr6 = parsableByteArray.data;
                    defaultExtractorInput3.peekFully(bArr6, 0, 4, false);
                    return parsableByteArray.readUnsignedInt() == 1751476579;
                }
                return false;
            default:
                // For WebP the first four bytes are checked directly, with no size field in front.
                parsableByteArray.setPosition(4);
                byte[] bArr = parsableByteArray.data;
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                defaultExtractorInput.peekFully(bArr, 0, 4, false);
                // "RIFF" header followed by the "WEBP" form type
                if (parsableByteArray.readUnsignedInt() == 1380533830) {
                    // Skips the RIFF chunk size that sits between the header and the form type.
                    defaultExtractorInput.advancePeekPosition(4, false);
                    parsableByteArray.setPosition(4);
                    byte[] bArr2 = parsableByteArray.data;
                    defaultExtractorInput.peekFully(bArr2, 0, 4, false);
                    return parsableByteArray.readUnsignedInt() == 1464156752;
                }
                return false;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
        // Behaviour is the same for every type, because the delegate already got its MIME type in
        // the constructor.
        switch (this.type) {
            case 0:
                return this.delegate.read(extractorInput, positionHolder);
            case 1:
                return this.delegate.read(extractorInput, positionHolder);
            default:
                return this.delegate.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        switch (this.type) {
            case 0:
                this.delegate.init(extractorOutput);
                return;
            case 1:
                this.delegate.init(extractorOutput);
                return;
            default:
                this.delegate.init(extractorOutput);
                return;
        }
    }

    @Override
    public final void seek(long j, long j2) {
        switch (this.type) {
            case 0:
                this.delegate.seek(j, j2);
                return;
            case 1:
                this.delegate.seek(j, j2);
                return;
            default:
                this.delegate.seek(j, j2);
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
