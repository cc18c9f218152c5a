// Stand-in for the Tapdaq SDK's app credentials: the stand-in SDK is started with none.
package config;

public class AppCredentials {
    public static String getAppId() {
        return null;
    }

    public static String getClientKey() {
        return null;
    }
}
