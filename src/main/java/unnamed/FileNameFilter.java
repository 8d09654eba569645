package unnamed;

import com.chartboost.sdk.impl.u6$f;

import java.io.File;
import java.io.FileFilter;

public final class FileNameFilter implements FileFilter {
    public final byte mode;

    public FileNameFilter(byte b) {
        this.mode = b;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (mode) {
            case 0:
                // accepts "events.log" and rotated files named "events-*.log"
                if (!file.isFile()) {
                    return false;
                }
                if (!Extensions.areEqual(file.getName(), "events.log")) {
                    if (!StringMatcher.startsWith(file.getName(), "events-", false)) {
                        return false;
                    }
                    if (!StringMatcher.endsWith(file.getName(), ".log", false)) {
                        return false;
                    }
                }
                return true;
            default:
                return u6$f.a(file);
        }
    }
}
