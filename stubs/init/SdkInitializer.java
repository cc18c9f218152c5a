// Stand-in for the InMobi SDK's initializer: the crash handler looks its method
// a(SdkInitializationListener, String) up by reflection.
package init;

import com.inmobi.sdk.SdkInitializationListener;

public class SdkInitializer {
    /** The account the SDK was started for. */
    public static String accountId;

    public static void a(SdkInitializationListener listener, String account) {
        accountId = account;
    }
}
