/*
 * Builds a 128-entry lookup indexed by ASCII code that maps digits and letters to values 0 to 35
 * and every other code to -1.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {
    public static final byte[] hexValues;

    static {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int i = 0; i < 10; i++) table[i + 48] = (byte) i; // 0-9 -> 0-9
        for (int i = 0; i < 26; i++) {
            byte value = (byte) (i + 10);
            table[i + 65] = value;  // A-Z -> 10-35
            table[i + 97] = value;  // a-z -> 10-35
        }
        hexValues = table;
    }
}
