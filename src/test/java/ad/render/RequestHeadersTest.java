/*
 * Checks the headers and identifier map built for outgoing requests. buildHeaders is checked for
 * the SDK version, a millisecond time stamp, the time zone offset and the session id.
 * IdentifierParams is run with a HashConfig to see which digests of the Android ID it emits and
 * under which keys.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestHeadersTest {

    @Test
    public void headersCarryVersionTimeZoneAndSession() {
        UserIdentity.getInstance().sessionEnabled = true;
        UserIdentity.getInstance().sessionId = "s-1";
        long before = System.currentTimeMillis();
        Map<String, String> headers = RequestHeaders.buildHeaders();
        // Sessions are switched off right after the build, so the second buildHeaders call below
        // shows the id is left out whenever sessions are disabled.
        UserIdentity.getInstance().sessionEnabled = false;

        assertEquals(SdkVersion.getVersion(), headers.get("mk-version"));
        assertTrue(Long.parseLong(headers.get("ts")) >= before);
        // tz is the default zone's offset from UTC in milliseconds, taken at the moment just
        // before the build.
        assertEquals(TimeZone.getDefault().getOffset(before), Integer.parseInt(headers.get("tz")));
        assertEquals("s-1", headers.get("u-s-id"));
        assertFalse(headers.containsKey("u-id-adt"));
        assertFalse(RequestHeaders.buildHeaders().containsKey("u-s-id"));
    }

    @Test
    public void identifierMapHashesAndroidIdPerFlag() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        HashConfig config = new HashConfig();
        config.md5Enabled = true;
        config.sha1Enabled = true;
        // u-id-map holds a JSON string. With both flags on, it has an entry under UM5 and one
        // under O1, each compared with a fixed hex digest of the Android ID set above.
        JSONObject ids = new JSONObject(new IdentifierParams(config).buildIdentifierMap().get("u-id-map"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ids.getString("UM5"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", ids.getString("O1"));

        config.md5Enabled = false;
        assertNull(new IdentifierParams(config).collectIdentifiers().get("UM5"));
        // A blank input gives the literal "TEST_EMULATOR" instead of a digest, and an unknown
        // algorithm name gives null instead of an exception.
        assertEquals("TEST_EMULATOR", DeviceIdentity.digest(" ", "MD5"));
        assertNull(DeviceIdentity.digest("abc", "NO-SUCH"));
    }
}
