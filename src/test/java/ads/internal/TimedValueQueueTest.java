/*
 * Tests a queue of values stamped with timestamps, held in slots that start at the capacity given
 * to the constructor. The cases cover first-in-first-out order across wrap-around and growth, and
 * taking the newest value due by a given time. They also check that the queue clears itself when a
 * timestamp does not rise above the last one.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TimedValueQueueTest {
    @Test
    public void pollsInOrderAcrossWrapAndGrowth() {
        TimedValueQueue<String> queue = new TimedValueQueue<>(10);
        for (int i = 0; i < 5; i++) {
            queue.add(i, "v" + i);
        }
        assertEquals("v0", queue.poll());
        assertEquals("v1", queue.poll());
        // Wraps past the end of the 10 slots, then doubles with the head mid-array.
        for (int i = 5; i < 20; i++) {
            queue.add(i, "v" + i);
        }
        // Five added, two polled, fifteen more added: 5 − 2 + 15 = 18, more than the ten starting
        // slots, so the storage must have grown.
        assertEquals(18, queue.count());
        for (int i = 2; i < 20; i++) {
            assertEquals("v" + i, queue.poll());
        }
        assertNull(queue.poll());
    }

    @Test
    public void pollBeforeGivesNewestDueValue() {
        TimedValueQueue<String> queue = new TimedValueQueue<>(10);
        queue.add(10, "a");
        queue.add(20, "b");
        queue.add(30, "c");
        // Every timestamp is later than 5, so nothing is due and nothing is removed.
        assertNull(queue.pollBefore(5));
        // Both 10 and 20 are due by 25; the newer b is returned and a is dropped with it, leaving
        // only c.
        assertEquals("b", queue.pollBefore(25));
        assertEquals(1, queue.count());
        assertEquals("c", queue.poll());
    }

    @Test
    public void timestampNotRisingClearsQueue() {
        TimedValueQueue<String> queue = new TimedValueQueue<>(10);
        queue.add(10, "a");
        queue.add(20, "b");
        // Adding at 20 again, not above the last stamp, clears a and b before c is stored, so only
        // c remains.
        queue.add(20, "c");
        assertEquals(1, queue.count());
        assertEquals("c", queue.poll());
    }
}
