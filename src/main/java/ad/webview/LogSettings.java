/*
 * Holds the static flag that every Logger method checks before doing anything.
 */
package ad.webview;

import jp.maio.sdk.android.LogMode;

public class LogSettings {
	private static LogMode logMode = LogMode.AUTO;
	public static boolean logEnabled;

	public static boolean isEnabled() {
		return logEnabled;

	}
}
