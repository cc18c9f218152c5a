/*
 * Encodes bytes as lower-case hex: {0x0f, -96} becomes "0fa0", because %x prints a negative byte
 * unsigned.
 */
package ad.webview;

public class HexUtil {
    /**
     * Two lower-case hex digits per byte.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
