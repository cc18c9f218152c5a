/*
 * Collects small checks of app utilities under Robolectric, each using the application context.
 * They cover the host filter, a table-driven interpolator and resource lookup. They also cover the
 * Binder stub for the unused-app-restrictions service, device feature detection, content
 * observers, and the clock and random providers. Only the context is shared; Robolectric shadows
 * are changed within single tests to set system features or run the main looper.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.dev_man.o_url_player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import app.ads2.DeviceTypeDetector;
import app.check.HostFilter;
import app.media.ContentObserverKt;
import app.random2.ThreadLocalRandomProvider;
import app.time.SystemTimeSource;
import interpolators.LookupInterpolator;
import kotlin.Unit;
import lannonex.UnusedAppRestrictionsCallback;
import lannonex.UnusedAppRestrictionsService;
import resources.ResourceHelper;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hostFilterMatchesKnownHostsInAnyCase() {
        // A mixed-case host with a www prefix still matches, so the comparison ignores case.
        assertTrue(HostFilter.INSTANCE.isListedHost("https://WWW.DailyMotion.com/video/x7"));
        assertTrue(HostFilter.INSTANCE.isListedHost("https://photos.google.com/share/abc"));
        assertFalse(HostFilter.INSTANCE.isListedHost("https://example.org/movie.mp4"));
    }

    @Test
    public void lookupInterpolatorInterpolatesBetweenTableValues() {
        // Five samples span inputs 0 to 1 in steps of 0.25. At 0.6 the position is 0.6 × 4 = 2.4,
        // between 0.6 and 1, giving 0.6 + 0.4 × 0.4 = 0.76. At 0.875 it is 3.5, halfway between 1
        // and 0.8, giving 0.9.
        LookupInterpolator interpolator = new LookupInterpolator(new float[]{0f, 0.5f, 0.6f, 1f, 0.8f}) {
        };
        assertEquals(0.76f, interpolator.getInterpolation(0.6f), 1e-5f);
        assertEquals(0.9f, interpolator.getInterpolation(0.875f), 1e-5f);
        // Input below 0 gives 0, and input 1 gives exactly 1 rather than the last table value 0.8.
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0f);
    }

    @Test
    public void resourceHelperResolvesTheAppsColorStateListAndDrawable() {
        // A library color bundled with the app; isStateful confirms a real state list came back
        // rather than a single color.
        ColorStateList colors = ResourceHelper.getColorStateList(context,
                R.color.abc_primary_text_material_light);
        assertTrue(colors.isStateful());
        assertNotNull(ResourceHelper.getDrawable(context, R.drawable.abc_ic_ab_back_material));
    }

    @Test
    public void restrictionsStubAnswersRegisterCallbackTransaction() throws Exception {
        List<UnusedAppRestrictionsCallback> registered = new ArrayList<>();
        UnusedAppRestrictionsService.Stub service = new UnusedAppRestrictionsService.Stub() {
            @Override
            public void registerCallback(UnusedAppRestrictionsCallback callback) {
                registered.add(callback);
            }
        };
        IBinder callbackBinder = new Binder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // AIDL stubs check this descriptor token before reading arguments, so it must match the
        // service's interface name exactly.
        data.writeInterfaceToken("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
        data.writeStrongBinder(callbackBinder);
        // Rewinds the parcel so the stub reads from the token written first.
        data.setDataPosition(0);
        // FIRST_CALL_TRANSACTION is the code of the interface's first method, here
        // registerCallback. The callback handed over must give back the very binder written into
        // the parcel.
        assertTrue(service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0));
        assertEquals(1, registered.size());
        assertSame(callbackBinder, registered.get(0).asBinder());
    }

    @Test
    public void deviceTypeDetectorReadsSystemFeatures() {
        assertFalse(DeviceTypeDetector.INSTANCE.hasLeanback(context));
        // Turning on the leanback feature in the shadow package manager flips hasLeanback;
        // isFireTv stays false, so it checks more than leanback.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertTrue(DeviceTypeDetector.INSTANCE.hasLeanback(context));
        assertFalse(DeviceTypeDetector.INSTANCE.isFireTv(context));
    }

    @Test
    public void registeredObserverSeesChangesBelowItsUri() {
        ContentResolver resolver = context.getContentResolver();
        List<Boolean> changes = new ArrayList<>();
        Uri videos = Uri.parse("content://media/external/video/media");
        // The Kotlin function type expects Unit back, hence Unit.INSTANCE from Java.
        ContentObserverKt.registerObserver(resolver, videos, selfChange -> {
            changes.add(selfChange);
            return Unit.INSTANCE;
        });
        // The change is on a child of the registered URI, so the observer must be registered for
        // descendants to see it.
        resolver.notifyChange(Uri.withAppendedPath(videos, "7"), null);
        // Observer callbacks arrive through the main looper, so it is drained before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes.size());
    }

    @Test
    public void clockAndRandomComeFromTheSystem() {
        long before = System.currentTimeMillis();
        long now = SystemTimeSource.getInstance().now();
        // Bracketing with System.currentTimeMillis shows now() returns wall-clock milliseconds.
        assertTrue(now >= before && now <= System.currentTimeMillis());
        // ThreadLocalRandom.current() returns one shared instance, so assertSame proves the
        // provider hands back that instance rather than a new Random.
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomProvider().createRandom());
    }
}
