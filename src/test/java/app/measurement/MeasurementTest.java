/*
 * Robolectric tests of small measurement helpers, each checked on its own: a memoizing Supplier, a
 * microsecond clock, the defaults of PixieFlags, AppMetadataFunction with its fallback to
 * Value.EMPTY, FactoryChain's choice of factory, and the chained setters of MessageBuilder.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    @Test
    public void memoizedSupplierCallsItsDelegateOnce() {
        // The counter counts calls to the delegate. Two get calls must return the same object and
        // leave the counter at 1.
        AtomicInteger calls = new AtomicInteger();
        Supplier<Object> supplier = Suppliers.memoize(() -> {
            calls.incrementAndGet();
            return new Object();
        });
        assertSame(supplier.get(), supplier.get());
        assertEquals(1, calls.get());
    }

    @Test
    public void elapsedClockCountsMicroseconds() {
        long start = ElapsedClock.nowMicros();
        // Robolectric's looper clock moves by exactly 3 ms. The exact match expects ElapsedClock
        // to read that clock: 3 × 1000 = 3000 microseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3));
        assertEquals(3_000L, ElapsedClock.nowMicros() - start);
    }

    @Test
    public void pixieFlagsReadTheirDefaults() {
        PixieFlags flags = new PixieFlags();
        assertTrue(flags.isPixieEnabled());
        assertTrue(flags.isEesEnabled());
        assertTrue(flags.isFixArrayEnabled());
    }

    @Test
    public void appMetadataFunctionGivesTheCallablesValueOrEmpty() {
        // evaluate wraps the callable's result in a Value. A null first argument and an empty
        // argument list are enough for this function.
        AppMetadataFunction function = new AppMetadataFunction("internal.appMetadata", () -> "1.2.3");
        assertEquals("internal.appMetadata", function.name);
        assertEquals("1.2.3", function.evaluate(null, Collections.emptyList()).value);

        AppMetadataFunction failing = new AppMetadataFunction("internal.appMetadata", () -> {
            throw new IllegalStateException("no metadata");
        });
        // When the callable throws, evaluate gives the shared Value.EMPTY instance rather than the
        // exception; assertSame checks identity.
        assertSame(Value.EMPTY, failing.evaluate(null, Collections.emptyList()));
    }

    /**
     * Builds a factory that supports exactly one class but answers factoryFor with the same info
     * for any type. The chain alone decides which factory gets asked.
     */
    private static MessageInfoFactory factory(Class<?> supported, MessageInfo info) {
        return new MessageInfoFactory() {
            @Override
            public MessageInfo factoryFor(Class<?> type) {
                return info;
            }

            @Override
            public boolean supports(Class<?> type) {
                return type == supported;
            }
        };
    }

    @Test
    public void factoryChainAsksTheFirstSupportingFactory() {
        MessageInfo stringInfo = new MessageInfoStub();
        MessageInfo integerInfo = new MessageInfoStub();
        FactoryChain chain = new FactoryChain(factory(String.class, stringInfo), factory(Integer.class, integerInfo));

        // Integer's factory is second in the chain. Getting integerInfo shows that the chain skips
        // factories whose supports check is false instead of asking the first one.
        assertSame(integerInfo, chain.factoryFor(Integer.class));
        assertSame(stringInfo, chain.factoryFor(String.class));
        assertTrue(chain.supports(Integer.class));
        try {
            // No factory supports Long, so factoryFor throws an UnsupportedOperationException
            // whose message ends with the type's full class name.
            chain.factoryFor(Long.class);
            fail();
        } catch (UnsupportedOperationException expected) {
            assertEquals("No factory is available for message type: java.lang.Long", expected.getMessage());
        }
    }

    @Test
    public void messageBuilderChainsWritesIntoItsOwnBundle() {
        MessageBuilder builder = new MessageBuilder()
                .setStartTime(40L)
                .setDuration(7L)
                .setLevel(5)
                .addEventBuilder(new EventBuilder())
                .addEventBuilder(new EventBuilder())
                .removeEventAt(0);
        assertEquals(40L, builder.getStartTime());
        assertEquals(7L, builder.getDuration());
        assertEquals(1, builder.getLevel());
        // Two event builders are added and the one at index 0 is removed, which leaves a count of
        // 1.
        assertEquals(1, builder.getEventCount());

        // A new builder starts from the empty bundle, untouched by the first one.
        assertEquals(0, new MessageBuilder().getEventCount());
        assertEquals(0L, new MessageBuilder().getStartTime());
    }
}
