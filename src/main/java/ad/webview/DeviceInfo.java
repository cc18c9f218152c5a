/*
 * Static getters that read fresh values on every call, with nothing cached. Build constants and
 * locale need no context. The other getters call AppContextHolder.getContext() and use the result
 * without a null check, so it must already hold a context. Screen size, network and audio route
 * therefore reflect the moment of the call.
 */
package ad.webview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device and app values sent with the ad's requests and view logs, read through AppContextHolder's context.
 */
public class DeviceInfo {
    public static String getPlatform() {
        return "android";
    }

    public static String getAppId() {
        return AppContextHolder.getContext().getPackageName();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static int getScreenWidth() {
        // Width and height are in physical pixels, not dp.
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static float getDpr() {
        // The scale from dp to pixels, which is dpi divided by 160: for example, 2.0 on a 320 dpi
        // screen.
        return metrics().density;
    }

    /**
     * The advertising id; empty, as no advertising-id service is bound here.
     */
    public static String getGaid() {
        return "";
    }

    /**
     * The connected network: "wifi", "mobile" or "other"; "none" when offline.
     */
    public static String getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting, or has dropped, also counts as none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Other types, such as Ethernet or VPN, fall through to other.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return "other";
        }
    }

    public static int getAppVersion() {
        Context context = AppContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Where the sound goes: "bluetooth", "headphones" or "speaker".
     */
    public static String getAudioPort() {
        AudioManager am = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Bluetooth is checked first, so when A2DP and a wired headset are both on, the answer is
        // bluetooth.
        if (am.isBluetoothA2dpOn()) {
            return "bluetooth";
        }
        return am.isWiredHeadsetOn() ? "headphones" : "speaker";
    }

    /**
     * The device's Android id; empty while the device has none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes an empty string, so callers never receive null.
        return id == null ? "" : id;
    }

    private static DisplayMetrics metrics() {
        // Shared by the width, height and density getters.
        return AppContextHolder.getContext().getResources().getDisplayMetrics();
    }
}
