/*
 * Persists a list of history items as a JSON array in index.json inside a lazily resolved
 * directory, and manages the files those items point at. loadIndex reads the manifest once, moves
 * an unparsable one aside under a timestamped name, splits elements into decoded items and
 * undecodable objects, keeps items whose resolved path exists, and may delete unreferenced item
 * directories. saveIndex converts items to storage form and writes them with the undecoded objects
 * to a temporary file, which it syncs and renames over index.json. storeBlob, copyFile, moveInto
 * and deleteOrphans copy, move and prune files, using isInside to confine work to the store
 * directory.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the history manifest index.json in the history directory and validates the files it
 * references. Stored copies live under blobs, named by their content hash.
 */
public final class HistoryStore {

    private static final String INDEX = "index.json";
    /**
     * Subdirectory for hashed copies; loadIndex's cleanup skips it by name, so it is never removed
     * as an item directory.
     */
    private static final String BLOBS = "blobs";

    public final p91 context;
    /**
     * Held lazily; getDirectory casts its value to File on each call.
     */
    public final LazyValue/*<File>*/ directory;
    public final JsonCodecImpl json = Coroutines2.buildJson(new ConfigLambda((byte) 29));
    public final AsyncLock lock = new AsyncLock();
    public final av6/*<List<HistoryItem>>*/ entries;
    /**
     * Set only after a load gets past the quarantine step; a failed quarantine leaves it false, so
     * the next loadIndex call tries again.
     */
    public boolean loaded;
    public final ft5/*<List<HistoryItem>>*/ entryFlow;
    // objects that failed to decode, kept verbatim so saving never erases them.
    public List/*<JsonElement>*/ extras = EmptyItems.INSTANCE;
    /**
     * Supplies the suffix for quarantined index names; the constructor fixes it to
     * TimestampFunction.NOW.
     */
    public final ValueFunction timestamp;

    /**
     * Only the directory is a parameter; the context and clock are fixed here, and entries starts
     * empty with entryFlow built from it.
     */
    public HistoryStore(File directory) {
        sn1 dispatchers = DefaultConfig.DEFAULT_FONT;
        Main main = Main.DISPATCHER;
        TimestampFunction clock = TimestampFunction.NOW;
        // Dereferences main so a null dispatcher fails here with a NullPointerException.
        main.getClass();
        this.context = main;
        this.timestamp = clock;
        this.directory = new LazyValue(new SwitchTask(directory, (byte) 7));
        entries = Coroutines.mutableState(EmptyItems.INSTANCE);
        entryFlow = SlotMath.readOnly(entries);
    }

    public final File getDirectory() {
        return (File) directory.getValue();
    }

    public final void loadIndex() {
        // After a successful load, repeat calls are no-ops, so changes made to index.json on disk
        // afterwards are not reread.
        if (loaded) {
            return;
        }
        File manifest = new File(getDirectory(), INDEX);
        // A missing manifest gives null, which is handled as an empty history rather than as
        // corruption.
        String raw = manifest.exists() ? FileUtil.readText(manifest, TextCharsets.UTF_8) : null;
        JsonArrayValue doc = null;
        if (raw != null) {
            try {
                JsonValue parsed = (JsonValue) json.parse(JsonValueSerializer.INSTANCE, raw);
                // Valid JSON that is not an array, such as a top-level object, is handled the same
                // as a parse failure.
                doc = parsed instanceof JsonArrayValue ? (JsonArrayValue) parsed : null;
            } catch (DecodeException exception) {
                doc = null;
            }
        }
        if (raw != null && doc == null) {
            // preserve, never overwrite undecoded data
            File quarantine = new File(getDirectory(), "index.corrupt-" + timestamp.invoke() + ".json");
            // If the rename fails, the method reports and returns with loaded still false and
            // entries and extras unchanged, so no cleanup runs against an unreadable index.
            if (!manifest.renameTo(quarantine)) {
                Failures.report("Cannot quarantine corrupt history index");
                return;
            }
        }
        List items = new ArrayList();
        List unknown = new ArrayList();
        if (doc != null) {
            for (JsonValue raw2 : (List<JsonValue>) doc.elements) {
                HistoryItem decoded = null;
                try {
                    decoded = (HistoryItem) json.fromElement((ValueSerializer) HistoryItem.Companion.serializer(), raw2);
                } catch (IllegalArgumentException exception) {
                }
                // A decode failure leaves decoded null; such an element is kept in unknown only if
                // it is a JSON object, while arrays and primitives are dropped and so will not be
                // written back.
                if (decoded != null) {
                    items.add(decoded);
                } else if (raw2 instanceof JsonObjectValue) {
                    unknown.add(raw2);
                }
            }
        }
        // Replaced on every load that reaches this point, including with an empty list after a
        // quarantine, so saveIndex writes back exactly these objects.
        extras = unknown;
        List valid = new ArrayList();
        for (HistoryItem item : (List<HistoryItem>) items) {
            HistoryItem resolved = this.resolveFiles(item);
            // Items whose resolved path is gone are left out of entries; this step does not
            // rewrite index.json.
            if (new File(resolved.getPath()).exists()) {
                valid.add(resolved);
            }
        }
        entries.l(null, ms0.Q0(new OrderLambda((byte) 8), valid));
        loaded = true;
        // Cleanup runs only when the manifest was absent or parsed as an array; after a
        // quarantine, directories are kept because the set of owners is unknown.
        if (raw == null || doc != null) {
            // remove item directories that are no longer referenced
            Iterable/*<HistoryItem>*/ currentEntries = (Iterable) entries.getValue();
            Set referenced = new HashSet();
            for (HistoryItem entry : (Iterable<HistoryItem>) currentEntries) {
                referenced.add(entry.getId());
            }
            for (JsonValue unknownRaw : (Iterable<JsonValue>) extras) {
                // Undecoded objects still protect their directory through their id string field.
                String unknownId = HistoryPaths.stringField("id", (JsonObjectValue) unknownRaw);
                if (unknownId != null) {
                    referenced.add(unknownId);
                }
            }
            File[] children = getDirectory().listFiles();
            if (children != null) for (File child : children) {
                // A directory is deleted only when it is not blobs, no entry or undecoded object
                // references it, and its name passes HistoryPaths.isItemId, so folders with other
                // names survive.
                if (child.isDirectory()
                        && !child.getName().equals(BLOBS)
                        && !referenced.contains(child.getName())
                        && HistoryPaths.isItemId(child.getName())) {
                    child.getClass();
                    FileUtil.deleteTree(child);
                }
            }
        }
    }

    public final void saveIndex(List/*<HistoryItem>*/ items) {
        try {
            getDirectory().mkdirs();
            Iterable/*<HistoryItem>*/ persisted = items;
            List resolved = new ArrayList();
            for (HistoryItem item : (Iterable<HistoryItem>) persisted) {
                // The converted items are what gets encoded, but after a successful rename entries
                // receives the items list as passed in.
                resolved.add(this.toStorage(item));
            }
            List elements = new ArrayList();
            for (HistoryItem item : (Iterable<HistoryItem>) resolved) {
                elements.add(Converters.toElement(json, item, (ValueSerializer) HistoryItem.Companion.serializer()));
            }
            elements = ms0.N0((Iterable) extras, elements);
            JsonArrayValue manifest = new JsonArrayValue(elements);
            // The new content goes to index.json.tmp and is synced before the rename, so a failure
            // during the write leaves the existing index.json untouched.
            File tmp = new File(getDirectory(), INDEX + ".tmp");
            FileOutputStream stream = new FileOutputStream(tmp);
            try {
                byte[] bytes = json.stringify((ValueSerializer) JsonArrayValue.Companion.serializer(), manifest).getBytes(TextCharsets.UTF_8);
                stream.write(bytes);
                stream.getFD().sync();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeAfter(stream, e);
                }
            }
            stream.close();
            // If the rename fails, the temporary file is removed, the failure is reported and
            // entries keeps its previous value.
            if (!tmp.renameTo(new File(getDirectory(), INDEX))) {
                tmp.delete();
                Failures.report("Cannot write history index");
                return;
            }
            entries.l(null, items);
        } catch (Throwable undeclared) {
            // Checked IO exceptions escape unwrapped through sneakyThrow, even though the method
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    private HistoryItem toStorage(HistoryItem item) {
        // saveIndex applies this to each item before encoding; loadIndex applies resolveFiles to
        // each decoded item instead.
        return (HistoryItem) HistoryPaths.mapPaths(item, new BlobLambda(this));
    }

    private HistoryItem resolveFiles(HistoryItem item) {
        return (HistoryItem) HistoryPaths.mapPaths(item, new StoreLambda(this, (byte) 14));
    }

    /**
     * Deletes each path in extra that no item in current and no undecoded object references, if it
     * lies inside the store directory, then removes parents that become empty.
     */
    public final void deleteOrphans(Set/*<String>*/ extra, List/*<HistoryItem>*/ current) {
        Iterable currentEntries = current;
        Set stored = new HashSet();
        for (HistoryItem entry : (Iterable<HistoryItem>) currentEntries) {
            CollectionOps.addAll(entry.getPaths(), stored);
        }
        // undecoded objects keep their referenced files, including those of their faces
        Set unknownRefs = new HashSet();
        for (JsonValue unknownRaw : (Iterable<JsonValue>) extras) {
            JsonObjectValue unknown = (JsonObjectValue) unknownRaw;
            Object facesValue = unknown.get("faces");
            if (!(facesValue instanceof JsonArrayValue)) {
                facesValue = null;
            }
            JsonArrayValue facesArray = (JsonArrayValue) facesValue;
            Iterable faces = facesArray != null ? (Iterable) facesArray : (Iterable) EmptyItems.INSTANCE;
            List faceObjects = new ArrayList();
            for (JsonValue face : (Iterable<JsonValue>) faces) {
                if (face instanceof JsonObjectValue) {
                    JsonObjectValue faceObj = (JsonObjectValue) face;
                    faceObjects.add(faceObj);
                }
            }
            List refs = new ArrayList();
            // Top-level keys read from an undecoded object; face objects are read with
            // processedPath in place of resultPath.
            Iterable reference = (Iterable) ru0.Q(new String[]{"originalPath", "resultPath", "editedPath"});
            for (Object key : reference) {
                String referencedKey = HistoryPaths.stringField((String) key, unknown);
                if (referencedKey != null) {
                    refs.add(referencedKey);
                }
            }
            List facePaths = new ArrayList();
            for (JsonObjectValue faceObj : (List<JsonObjectValue>) faceObjects) {
                String[] pathValues = {
                        HistoryPaths.stringField("originalPath", faceObj),
                        HistoryPaths.stringField("processedPath", faceObj),
                        HistoryPaths.stringField("editedPath", faceObj)};
                CollectionOps.addAll(jv.B0(pathValues), facePaths);
            }
            List refPaths = ms0.N0(facePaths, refs);
            List resolvedRefs = new ArrayList(CollectionSizes.sizeOr(refPaths, 10));
            for (String ref : (List<String>) refPaths) {
                // Undecoded references are resolved against the store directory and compared as
                // plain strings, e.g. blobs/a.jpg becomes the directory path plus blobs/a.jpg, so
                // entries in extra must use the same form to be protected.
                resolvedRefs.add(new File(this.getDirectory(), ref).getPath());
            }
            CollectionOps.addAll(resolvedRefs, unknownRefs);
        }
        Set referenced = SetOps.union(stored, unknownRefs);
        List candidates = new ArrayList();
        for (Object stale : (Iterable<Object>) extra) {
            // Membership is an exact string match; paths are not canonicalised before comparing.
            if (!referenced.contains((String) stale)) {
                candidates.add(stale);
            }
        }
        for (Object stalePath : candidates) {
            File target = new File((String) stalePath);
            // Paths outside the store directory are skipped, and so is the directory itself,
            // because isInside requires a separator after the directory path.
            if (!isInside(target, getDirectory())) {
                target = null;
            }
            if (target == null) {
                continue;
            }
            target.delete();
            File parent = target.getParentFile();
            // Walks upward deleting each parent that is now empty, stopping at the first non-empty
            // one or at the store directory; a null listFiles result counts as empty, so a delete
            // is attempted.
            while (parent != null && isInside(parent, getDirectory())) {
                File[] parentChildren = parent.listFiles();
                if (parentChildren != null && parentChildren.length != 0) {
                    break;
                }
                parent.delete();
                parent = parent.getParentFile();
            }
        }
    }

    public final HistoryItem findById(String id) {
        // Linear scan in list order; returns the first item whose id matches, or null.
        for (Object item : (Iterable) entries.getValue()) {
            if (Equality.same(((HistoryItem) item).getId(), id)) {
                return (HistoryItem) item;
            }
        }
        return null;
    }

    public final Object runInScope(StoreRequest span, ProcessingFlowBlock block) {
        return Coroutines2.runWith(context.plus(Dispatchers2.CONTEXT),
                new EnhanceSuspendLambda(this, span, null, (byte) 3), block);
    }

    public final File storeBlob(File file) throws IOException, NoSuchAlgorithmException {
        // A file already under the store directory is returned by its canonical path and is
        // neither hashed nor copied.
        if (isInside(file, getDirectory())) {
            File canonical = file.getCanonicalFile();
            canonical.getClass();
            return canonical;
        }
        FileFormat.Companion.getClass();
        FileFormat known = FileFormatDetector.detect(file);
        String tag = known != null ? known.extension : FileUtil.extensionOf(file);
        // The extension comes from the detected format, else from the file name; when both are
        // missing, jpg is used.
        if (known == null && tag.length() == 0) {
            tag = "jpg";
        }
        // blobs are named by content hash, so exact duplicates are stored once.
        File blobDirectory = new File(getDirectory(), BLOBS);
        java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
        FileInputStream stream = new FileInputStream(file);
        try {
            // Reads 64 KiB chunks until read returns -1, feeding only the bytes actually read into
            // the digest.
            byte[] buffer = new byte[65536];
            while (true) {
                int count = stream.read(buffer);
                if (count < 0) {
                    break;
                }
                digest.update(buffer, 0, count);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeAfter(stream, e);
            }
        }
        stream.close();
        byte[] hash = digest.digest();
        hash.getClass();
        String hex = jv.K0(hash, "", new ByteDispatchFunction((byte) 19), 30);
        String name = hex + "." + tag;
        File target = new File(blobDirectory, name);
        // An existing target with the same name is reused without comparing content, so identical
        // input is copied once.
        if (!target.exists()) {
            copyFile(file, target);
        }
        return target;
    }

    /**
     * Copies to the target path plus .tmp and then renames, so the target appears only after the
     * copy has completed; a failed rename deletes the partial file, reports, and leaves the target
     * absent.
     */
    public static void copyFile(File source, File target) throws IOException {
        try {
            File parent = target.getParentFile();
            if (parent != null) parent.mkdirs();
            File partial = new File(Texts.join(target.getPath(), ".tmp"));
            FileInputStream input = new FileInputStream(source);
            try {
                FileOutputStream output = new FileOutputStream(partial);
                try {
                    SlotMath.copyStream(input, output);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeAfter(output, e);
                    }
                }
                output.close();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeAfter(input, e);
                }
            }
            input.close();
            if (!partial.renameTo(target)) {
                partial.delete();
                Failures.report(Texts.plus("Cannot store ", target.getName()));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Removes empty directories bottom-up; files are left in place.
    public static void deleteEmptyDirectories(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteEmptyDirectories(child);
                }
            }
            File[] remaining = file.listFiles();
            // A null listFiles result is handled like an empty directory, so a delete is
            // attempted.
            if (remaining == null || remaining.length == 0) {
                file.delete();
            }
        }
    }

    /**
     * Compares canonical paths, so symbolic links and .. segments are resolved first; the appended
     * separator stops a sibling such as store-old from matching store, and the directory itself
     * does not count as inside.
     */
    public static boolean isInside(File file, File directory) {
        try {
            String filePath = file.getCanonicalPath();
            filePath.getClass();
            String directoryPath = directory.getCanonicalPath() + File.separator;
            boolean result;
            result = TextMatch.startsWith(filePath, directoryPath, false);
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Moves the file into the directory as name.extension, copying when a rename is not possible.
    public static File moveInto(File file, File directory, String name) {
        try {
            directory.mkdirs();
            FileFormat.Companion.getClass();
            FileFormat known = FileFormatDetector.detect(file);
            String extension;
            if (known != null) {
                extension = known.extension;
            } else {
                extension = FileUtil.extensionOf(file);
                if (extension.length() == 0) {
                    extension = "jpg";
                }
            }
            // The extension is chosen with the same detect, file name, then jpg order as
            // storeBlob.
            File target = new File(directory, Joiner.join(name, ".", extension));
            // A file already at the target path is left alone; when a rename fails, the file is
            // copied and the source deleted, unless the copy did not arrive, in which case the
            // source is kept and returned.
            if (!Equality.same(file.getCanonicalPath(), target.getCanonicalPath()) && !file.renameTo(target)) {
                copyFile(file, target);
                // copyFile reports a failed rename rather than throwing, so the target's existence
                // is the only sign the copy worked.
                if (!target.exists()) {
                    return file;
                }
                file.delete();
            }
            return target;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
