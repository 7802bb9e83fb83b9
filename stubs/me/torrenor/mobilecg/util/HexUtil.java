// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

/** Hex text of chars. */
public class HexUtil {

    /** Each char as four lower-case hex digits, e.g. {'\uD83D', '\uDE00'} gives "d83dde00". */
    public static String charArrayToHexString(char[] chars) {
        StringBuilder sb = new StringBuilder();
        for (char c : chars) {
            sb.append(String.format("%04x", (int) c));
        }
        return sb.toString();
    }
}
