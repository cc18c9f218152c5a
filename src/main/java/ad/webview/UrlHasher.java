/*
 * Returns the MD5 digest of a string as text from HexUtil, taking bytes in the platform default
 * charset; null input or a missing MD5 algorithm gives null.
 */
package ad.webview;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlHasher {
    public static String md5(String str) {
        if (str == null) return null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            return HexUtil.toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.logDetailed("MD5 string error", "", "", e);
        }
        return null;
    }
}
