/*
 * Exercises the wiring of the internal ad classes under Robolectric, using the application context
 * from RuntimeEnvironment for every object that needs one. The tests check object identity rather
 * than behaviour. They cover which providers hand back one kept instance and which build a new one
 * per call, and that listener and executor pairs hold the exact objects passed in. They also check
 * that a remote loader hands itself and the request to its client, and that lifecycle calls and
 * builder setters reach the objects behind them.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzcgz;
import java.util.Set;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wrapper.HandleFactory;

@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void componentKeepsOneLoaderAndRequesterButNewPipelines() {
        AdComponent component = new AdComponent(new RootComponent(), context, "unit", new ComponentMarker());
        // Calling each getter twice and comparing references with assertSame shows the component
        // keeps one loader and one requester for its whole life.
        assertSame(component.getAdLoader(), component.getAdLoader());
        assertSame(component.getAdRequester(), component.getAdRequester());
        // assertNotSame on two get() calls requires the pipeline provider to build a fresh object
        // on each call, unlike the loader and requester above.
        assertNotSame(component.loaderPipelineProvider.get(), component.loaderPipelineProvider.get());
        assertSame(context, component.contextProvider.get());
    }

    @Test
    public void providersAndListenerSets() {
        assertEquals(context.getPackageName(), new PackageNameProvider(new AppContextProvider(context)).get());
        CompositeAdListener listener = new CompositeAdListener() {
            public void onDestroy(Context c) { }
            public void onResume(Context c) { }
            public void onPause(Context c) { }
        };
        // A direct executor that would run tasks on the calling thread; the test only compares its
        // identity and never runs anything through it.
        Executor executor = Runnable::run;
        Set<ListenerExecutorPair<AdLifecycleListener>> set = ListenerSets.lifecycleListeners(listener, executor);
        // Only the first element of the set is checked, against the same listener and executor
        // passed to lifecycleListeners.
        ListenerExecutorPair<AdLifecycleListener> pair = set.iterator().next();
        assertSame(listener, pair.listener);
        assertSame(executor, pair.executor);
    }

    @Test
    public void remoteLoaderDrivesItsClient() {
        RemoteAdLoader loader = new RemoteAdLoader(7, context, null, new AdSession(), "unit");
        loader.initialize();
        zzbdg request = new zzbdg();
        loader.loadAd(request);
        // Both the client's listener and its callback must point back at the loader itself after
        // initialize and loadAd.
        assertSame(loader, loader.client.listener.a);
        // The handle is expected to wrap nothing; the loader was built with null as its third
        // argument.
        assertNull(((HandleFactory) loader.client.handle).object);
        assertSame(request, loader.client.request);
        assertSame(loader, loader.client.callback.a);
    }

    @Test
    public void lifecycleReachesWebViewAndBuilderWritesValues() {
        AdWebViewImpl view = new AdWebViewImpl(context, new zzcgz("1"));
        new LifecycleForwarder(view).onDestroy(context);
        assertTrue(view.isDestroyed());

        MessageBuilder builder = new MessageBuilder().setVersionCode(42).setAdUnitId("unit");
        // 42 is boxed to Integer for assertEquals(Object, Object), so the stored value must be an
        // Integer, not a Long, for the check to pass.
        assertEquals(42, ((k30) builder.b).fields.get("r0"));
        assertEquals("unit", ((k30) builder.b).fields.get("h0"));
    }
}
