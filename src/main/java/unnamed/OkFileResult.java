/*
 * A successful result holding a file and its format, compared by value.
 */
package unnamed;

import java.io.File;

public final class OkFileResult implements OkResult {
    public final File file;
    public final FileFormat format;

    public OkFileResult(File file, FileFormat format) {
        // Throws if file is null; format is not checked here.
        file.getClass();
        this.file = file;
        this.format = format;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OkFileResult)) {
            return false;
        }
        OkFileResult other = (OkFileResult) o;
        // Files are compared with areEqual and formats by reference.
        return Extensions.areEqual(file, other.file) && format == other.format;
    }

    @Override
    public final int hashCode() {
        // hashCode uses the same two fields as equals, so equal results hash alike.
        int i = file.hashCode() * 31;
        return this.format.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Ok(file=" + file + ", format=" + format + ")";
    }
}
