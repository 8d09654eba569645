/*
 * Holds a suspended call to HistoryFileLookup.deleteFile; on resume it stores the result, sets the
 * sign bit of label to mark a resumption, and calls deleteFile again with itself.
 */
package unnamed;

import java.io.File;

public final class FileLoadContinuation extends Continuation3 {
    public File file;
    public Object result;
    public int label;
    public final HistoryFileLookup this$0;

    public FileLoadContinuation(HistoryFileLookup historyFileLookup, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = historyFileLookup;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteFile(null, this);
    }
}
