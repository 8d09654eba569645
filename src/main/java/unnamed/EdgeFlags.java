/*
 * Static tables of edge flags keyed by powers of two, plus a helper that unpacks a 64-bit padding
 * value into four edge rulers. Each 16-bit field of the long feeds one ruler in order left, right,
 * top, bottom.
 */
package unnamed;

public abstract class EdgeFlags {
  public static final EdgeFlag[] flagArray;
  public static final ObjectArrayBuilder flagMap;

  static {
    // Maps each single-bit value, 1 through 128, to its matching flag constant.
    ObjectArrayBuilder map = new ObjectArrayBuilder(8);
    EdgeFlagValue bit1 = EdgeFlagConstants.BIT_1;
    map.put(1, bit1);
    EdgeFlagValue bit2 = EdgeFlagConstants.BIT_2;
    map.put(2, bit2);
    EdgeFlagValue bit4 = EdgeFlagConstants.BIT_4;
    map.put(4, bit4);
    EdgeFlagValue bit8 = EdgeFlagConstants.BIT_8;
    map.put(8, bit8);
    EdgeFlagValue bit16 = EdgeFlagConstants.BIT_16;
    map.put(16, bit16);
    EdgeFlagValue bit32 = EdgeFlagConstants.BIT_32;
    map.put(32, bit32);
    EdgeFlagValue bit64 = EdgeFlagConstants.BIT_64;
    map.put(64, bit64);
    EdgeFlagValue bit128 = EdgeFlagConstants.BIT_128;
    map.put(128, bit128);
    flagMap = map;
    EdgeFlagValue extra = EdgeFlagConstants.BIT_EXTRA;
    // The nine entries are ordered differently from the map: 64 before 16, 8 after 32, and the
    // extra flag before 128.
    flagArray = new EdgeFlag[] {bit1, bit2, bit4, bit64, bit16, bit32, bit8, extra, bit128};
  }

  public static final void applyPadding(
      PaddingSetter func, RulerBounds edgeRulers, long padding, int vertical, int ascent) {
    // -1 marks "no padding" and skips all four writes.
    if (!PermissionUtilsKt.isEqual(padding, -1L)) {
      // Each field is masked to 16 bits, giving 0–65535. For padding 0x0001000200030004, vertical
      // 100 and ascent 50, the writes are left 1, right 2, top 97 and bottom 46.
      int value = (int) (padding >>> 48 & 65535L);
      func.set(edgeRulers.left, value);
      value = (int) (padding >>> 32 & 65535L);
      func.set(edgeRulers.right, value);
      int inset = (int) (padding >>> 16 & 65535L);
      value = vertical - inset;
      func.set(edgeRulers.top, value);
      value = ascent - (int) (padding & 65535L);
      func.set(edgeRulers.bottom, value);
    }
  }
}
