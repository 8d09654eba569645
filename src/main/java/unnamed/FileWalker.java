/*
 * Lists a directory's entries on the first call and hands them out one per call, then returns the
 * root itself, then null.
 */
package unnamed;

import java.io.File;

public final class FileWalker extends FileTreeNode {
    public File[] children;
    public boolean listed;
    public int index;
    public boolean rootVisited;

    public FileWalker(FileTreeWalker walker, File root) {
        super(root);
        root.getClass();
    }

    @Override
    public final File nextFile() {
        // When listFiles returns null, for example because the root is not a directory, listing is
        // not retried and only the root is returned.
        if (!listed && children == null) {
            children = root.listFiles();
            if (children == null) {
                listed = true;
            }
        }

        File[] files = children;
        if (files != null && index < files.length) {
            files.getClass();
            return files[index++];
        }

        if (rootVisited) {
            return null;
        }

        rootVisited = true;
        return root;
    }
}
