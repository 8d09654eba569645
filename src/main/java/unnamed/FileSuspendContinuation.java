package unnamed;

import java.io.File;

public final class FileSuspendContinuation extends Continuation3 {

    // Locals kept across the suspension of the owner's call.
    public File file;
    public File targetFile;
    public Object result;
    public int label;
    public final TypedHolder owner;


    public FileSuspendContinuation(TypedHolder typedHolder, Continuation3 continuation) {
        super(continuation);
        owner = typedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return owner.downloadToFile(null, null, null, this);
    }
}
