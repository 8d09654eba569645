/*
 * Saves image files into the shared Pictures/Enhancer collection and checks whether a file lies
 * inside the app's history or shared directories. saveToPictures copies the file straight into
 * public storage and then registers its path with MediaStore. saveToMediaStore instead inserts a
 * pending MediaStore row, streams the bytes into it and clears the pending flag, deleting the row
 * if writing fails. needsStoragePermission reports whether the legacy write permission is still
 * missing.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class Config {
    public final Context appContext;
    public final ContentResolver resolver;
    public final CompletableDeferred sessionLock;
    public final HashMap cache;

    /**
     * Keeps the application context rather than the given one. A null context raises a
     * NullPointerException through throw null.
     */
    public Config(Context context) {
        if (context == null) {
            throw null;
        }
        appContext = context.getApplicationContext();
        resolver = appContext.getContentResolver();
        this.sessionLock = new CompletableDeferred();
        cache = new HashMap();
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix
     * check. The appended separator keeps a sibling such as history2 from matching history. Any
     * failure, including an IOException from getCanonicalPath, is rethrown unchecked through
     * sneakyThrow.
     */
    public final boolean isInsideAppDirs(File file) {
        try {
            String path  = file.getCanonicalPath();
            Context ctx = this.appContext;
            Iterable entries = (Iterable) Dispatch.listOf(new File[]{new File(ctx.getFilesDir(), "history"), new File(ctx.getCacheDir(), "shared")});
            if (entries instanceof Collection && ((Collection) entries).isEmpty()) {
                return false;
            }

            for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
                File entry = (File) iterator.next();
                path.getClass();

                boolean isInside = StringOpsKt.startsWith(path, entry.getCanonicalPath() + File.separator, false);

                if (isInside) {
                    return true;
                }
            }

            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only on API 28 and below when write access to external storage is not granted. From API
     * 29 on it is always false.
     */
    public final boolean needsStoragePermission() {
        return Build.VERSION.SDK_INT <= 28
                && PermissionUtils.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns null when the album directory is missing and cannot be created. A copy failure is
     * rethrown.
     */
    public final Uri saveToPictures(File file, String name, ImageFormat imageFormat) throws IOException {
        File enhancerDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Enhancer");
        if (!enhancerDir.exists() && !enhancerDir.mkdirs()) {
            Assertions.logMessage("Cannot create album");
            return null;
        }

        File destToFile = new File(enhancerDir, name);
        // Remembered so that a failed copy deletes only a file it created, never one that already
        // existed.
        boolean existedBefore = destToFile.exists();
        try {
            FileOps.copyTo(file, destToFile, false, 4);
        } catch (IOException e) {
            if (!existedBefore) {
                destToFile.delete();
            }
            throw e;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", name);
        contentValues.put("mime_type", imageFormat.mimeType);
        contentValues.put("_data", destToFile.getAbsolutePath());
        Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // When the MediaStore insert returns null the copied file still exists on disk, so a plain
        // file Uri is returned instead.
        return insertedUri != null ? insertedUri : Uri.fromFile(destToFile);
    }


    /**
     * Uses relative_path and is_pending, which MediaStore honours from API 29. The new row is
     * flagged pending until is_pending is set back to 0 after the copy.
     */
    public final Uri saveToMediaStore(File file, String name, ImageFormat imageFormat) throws IOException {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", name);
        contentValues.put("mime_type", imageFormat.mimeType);
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/Enhancer");
        contentValues.put("is_pending", 1);
        Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
        ContentResolver contentResolver = resolver;
        Uri insertedUri = contentResolver.insert(contentUri, contentValues);
        if (insertedUri == null) {
            Assertions.logMessage("MediaStore insert failed");
            return null;
        }
        try {
            // A null stream raises an IOException, which reaches the outer catch and removes the
            // row.
            OutputStream outputStream = contentResolver.openOutputStream(insertedUri);
            if (outputStream == null) {
                throw new IOException("No output stream");
            }
            // Each stream is closed on both paths. On failure, CloseUtils.closeFinally gets the
            // stream and the error before the rethrow; on success, close runs explicitly.
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    SlotMath.copy(fileInputStream, outputStream);
                } catch (Throwable th) {
                    CloseUtils.closeFinally(fileInputStream, th);
                    throw th;
                }
                fileInputStream.close();
            } catch (Throwable th) {
                CloseUtils.closeFinally(outputStream, th);
                throw th;
            }
            outputStream.close();
            ContentValues finalValues = new ContentValues();
            finalValues.put("is_pending", 0);
            contentResolver.update(insertedUri, finalValues, null, null);
            return insertedUri;
        } catch (Exception ex) {
            // Remove the pending entry when writing fails
            try {
                contentResolver.delete(insertedUri, null, null);
            } catch (Exception ex2) {
                // A failure to delete is passed to ThrowableUtils.addSuppressed with the original
                // exception, and the original write error is what propagates.
                ThrowableUtils.addSuppressed(ex, ex2);
            }
            throw ex;
        }
    }

    /**
     * Rethrows any Throwable without declaring it, because the cast to T is erased. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
