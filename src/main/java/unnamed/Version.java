/*
 * Mutable holder for major, minor and patch numbers; the no-argument constructor leaves all three
 * at zero.
 */
package unnamed;

public final class Version {
    public int major;
    public int minor;
    public int patch;

    public Version(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public Version() {
    }
}
