/*
 * Repeat operation that reads a count from slot 0 of the source and skips that many entries on the
 * sink; a count of zero or less skips nothing. INSTANCE is the shared, stateless copy.
 */
package unnamed;

public final class SkipRepeatOp extends RepeatOpBase {
    public static final SkipRepeatOp INSTANCE = new SkipRepeatOp(1, 0, 2);

    @Override
    public final void advance(SourceReader sourceReader, SinkWriter sinkWriter, InputState inputState, ContextInfo contextInfo, RecordProvider recordProvider) {
        int count = sourceReader.readCount(0);
        for (int i = 0; i < count; i++) {
            sinkWriter.skip();
        }
    }

    public SkipRepeatOp(int first, int second, int third) {
        super(first, second, third);
    }
}
