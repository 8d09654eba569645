/*
 * Coroutine block that copies the content behind a Uri into a uniquely named raw file under the
 * cache directory. It then hands that file to the processor's importFile. An unreadable source, an
 * empty copy, an exception or running out of memory all return a FailureResult with UNREADABLE.
 * The raw file is deleted whatever the outcome.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.CancellationException;

public final class ImportWorker extends ContinuationImpl implements SuspendAction {
    public final File $cacheDir;
    public final ProcessOptions $options;
    public final Config $processor;
    public final Uri $uri;

    public ImportWorker(File file, Config config, Uri uri, ProcessOptions processOptions, Continuation2 continuation) {
        super(2, continuation);
        this.$cacheDir = file;
        this.$processor = config;
        this.$uri = uri;
        this.$options = processOptions;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        Uri uri = this.$uri;
        ProcessOptions options = this.$options;
        return new ImportWorker(this.$cacheDir, this.$processor, uri, options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run builds a fresh instance bound to the given continuation and then runs it.
        return ((ImportWorker) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        ErrorCode2 errorCode2 = ErrorCode2.UNREADABLE;
        // A failure carried in the resume value is thrown before any file work starts.
        ResultUtils.throwOnFailure(obj);
        this.$cacheDir.mkdirs();
        // A random UUID in the name keeps imports that share a cache directory from writing the
        // same raw file.
        File file = new File(this.$cacheDir, "raw-" + UUID.randomUUID());
        try {
            Long copied;
            // openInputStream can return null. That leaves copied null, which is treated as
            // unreadable.
            InputStream openInputStream = this.$processor.contentResolver.openInputStream(this.$uri);
            if (openInputStream != null) {
                // Both streams are closed like Kotlin's use: a failure while closing is attached to the original error.
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    long copy;
                    try {
                        copy = SlotMath.copy(openInputStream, fileOutputStream);
                    } catch (Throwable th) {
                        Delay2.closeSuppressed(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    copied = Long.valueOf(copy);
                } catch (Throwable th) {
                    Delay2.closeSuppressed(openInputStream, th);
                    throw th;
                }
                openInputStream.close();
            } else {
                copied = null;
            }
            // A zero-byte copy fails without calling importFile. For example, an empty source
            // gives copy = 0.
            if (copied == null || copied.longValue() == 0) {
                obj2 = new FailureResult(errorCode2);
            } else {
                obj2 = this.$processor.importFile(file, this.$cacheDir, this.$options, true);
            }
            return obj2;
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e2) {
            Log.w("ImagePrep", "Import failed", e2);
            obj2 = new FailureResult(errorCode2);
            return obj2;
        } catch (OutOfMemoryError e3) {
            Log.w("ImagePrep", "Import ran out of memory", e3);
            obj2 = new FailureResult(errorCode2);
            return obj2;
        } finally {
            // The raw copy is deleted on every path, including success, after importFile has
            // returned.
            file.delete();
        }
    }
}
