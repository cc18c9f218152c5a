/*
 * Builds the headers for network requests: version, optional ad-tracking flag, timestamp,
 * time-zone offset and, when enabled, the session id.
 */
package ad.render;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RequestHeaders {
	/**
	 * request headers to be added to network Request.
	 * @return Map<String, String> headerValue pair
	 */
	public static Map<String,String> buildHeaders() {
		Map<String,String> headers = new HashMap<>();
		// An exception stops further headers, so the caller gets those added before it, or an
		// empty map.
		try {
			headers.put("mk-version", SdkVersion.getVersion());
			Boolean isAdTracking = DeviceIdentity.getInstance().resetIdentity();
			if (isAdTracking!=null)
				headers.put("u-id-adt", String.valueOf(isAdTracking ? 1 : 0));
			headers.put("ts", String.valueOf(Calendar.getInstance().getTimeInMillis()));
			Calendar now = Calendar.getInstance();
			// Raw plus daylight offset in milliseconds, e.g. UTC+5:30 gives 19800000 and UTC-5
			// under DST gives -14400000.
			int tzOffsetMillis = now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
			headers.put("tz", String.valueOf(tzOffsetMillis));

			// u-s-id : session id, only while the session is enabled
			UserIdentity identity = UserIdentity.getInstance();
			Map<String, String> identifierInfo = new HashMap<>();
			if (identity.sessionEnabled) {
				String sessionId = identity.sessionId;
				if (sessionId != null)
					identifierInfo.put("u-s-id", sessionId);
			}

			headers.putAll(identifierInfo);

		} catch (Exception ignore) {}
		return headers;
	}
}
