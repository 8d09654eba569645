/*
 * Text constants: a half line built by StringOpsKt.repeat from 10 and "H", and a divider made of
 * two half lines joined by a newline.
 */
package unnamed;

public abstract class SeparatorConstants {
    public static final String halfLine = StringOpsKt.repeat(10, "H");
    public static final String divider = Strings.concat(SeparatorConstants.halfLine, "\n", SeparatorConstants.halfLine);
}
