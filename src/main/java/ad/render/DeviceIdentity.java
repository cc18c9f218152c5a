/*
 * Provides a lazily created singleton plus static helpers that read the device's Android ID and
 * hash a string to lowercase hex. digest and getAndroidId are static and need no instance;
 * IdentifierParams combines them to build hashed IDs.
 */
package ad.render;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class DeviceIdentity {

    public static DeviceIdentity getInstance() {
        return IdentityHolder.INSTANCE;
    }

    public static Placeholder provider;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that creation thread safe.
     */
    public static final class IdentityHolder {
        public static final DeviceIdentity INSTANCE = new DeviceIdentity();
    }

    public Placeholder getProvider() {
        return provider;
    }

    public Boolean resetIdentity() {
        getInstance().getProvider();
        return null;
    }

    public static String digest(String message, String algorithm) {
        try {
            // A null or whitespace-only message returns the fixed string TEST_EMULATOR instead of
            // a hash.
            if (message != null && !"".equals(message.trim())) {
                // An unknown algorithm name throws here and the method returns null.
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(message.getBytes());
                byte[] digest = md.digest();
                StringBuilder hexString = new StringBuilder();
                for (byte b : digest) {
                    // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                    // so each byte gives exactly two; e.g. byte 0x0a becomes 0x10a, then 10a, then
                    // 0a.
                    hexString.append(Integer.toString((0xFF & b) + 0x100, 16).substring(1));
                }
                return hexString.toString();
            }
            return "TEST_EMULATOR";
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String getAndroidId() {
        Context context = com.inmobi.media.l1_2.g();
        String id = "";
        if (context != null) {
            try {
                // Tries Settings.Secure first and falls back to Settings.System with the same key
                // when that returns null; a null context or an exception leaves id empty.
                String secureId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                id = secureId == null
                        ? Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                        : secureId;
            } catch (Exception ignored) { }
        }
        return id;
    }
}
