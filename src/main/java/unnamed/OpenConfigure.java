/*
 * Action carrying an upscale mode and an input path; ScreenEventCollector passes both to the
 * current configure callback.
 */
package unnamed;

public final class OpenConfigure implements Action {
    public final UpscaleMode feature;
    public final String inputPath;

    public OpenConfigure(UpscaleMode upscaleMode, String inputPath) {
        this.feature = upscaleMode;
        this.inputPath = inputPath;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenConfigure) {
                OpenConfigure other = (OpenConfigure) obj;
                // Modes are compared by reference and paths by content.
                if (this.feature != other.feature || !this.inputPath.equals(other.inputPath)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Same scheme as a data class: 31 times the mode hash plus the path hash.
        return this.inputPath.hashCode() + (this.feature.hashCode() * 31);
    }

    public final String toString() {
        return "OpenConfigure(feature=" + this.feature + ", inputPath=" + this.inputPath + ")";
    }
}
