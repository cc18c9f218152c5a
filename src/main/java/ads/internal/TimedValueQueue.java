/*
 * A synchronized ring buffer of timestamp and value pairs kept in increasing timestamp order. add
 * appends at index (head + size) % length and doubles both arrays when full. A timestamp that is
 * not newer than the last one first empties the queue. poll removes the oldest value. pollBefore
 * drains every value due by a given time and returns the newest one drained.
 */
package ads.internal;

import java.util.Arrays;

public final class TimedValueQueue<V> {
    /**
     * Index of the oldest entry; entries run forward from it and wrap past the end of the arrays.
     */
    public int head;
    public int size;
    public long[] timestamps;
    public V[] values;

    public TimedValueQueue(int capacity) {
        // Initial capacity is always 10; growth happens on demand in add.
        this.timestamps = new long[10];
        this.values = (V[]) new Object[10];
    }

    public final synchronized void add(long timestamp, V value) {
        int currentSize = this.size;
        // The newest entry sits at (head + size - 1) % length: with head 8, size 4 and length 10
        // that is index 1.
        if (currentSize > 0) {
            // A timestamp not newer than the last one discards all queued values.
            if (timestamp <= this.timestamps[((this.head + currentSize) - 1) % this.values.length]) {
                clear();
            }
        }
        int length = this.values.length;
        if (this.size >= length) {
            // Ring buffer is full: double it and unwrap the contents to start at index 0.
            int newLength = length + length;
            long[] newTimestamps = new long[newLength];
            Object[] newValues = new Object[newLength];
            // With length 10 and head 7, indices 7 to 9 are copied to 0 to 2, then indices 0 to 6
            // fill 3 to 9, restoring oldest-first order.
            int tailLength = length - this.head;
            System.arraycopy(this.timestamps, this.head, newTimestamps, 0, tailLength);
            System.arraycopy(this.values, this.head, newValues, 0, tailLength);
            int wrappedLength = this.head;
            if (wrappedLength > 0) {
                System.arraycopy(this.timestamps, 0, newTimestamps, tailLength, wrappedLength);
                System.arraycopy(this.values, 0, newValues, tailLength, this.head);
            }
            this.timestamps = newTimestamps;
            this.values = (V[]) newValues;
            this.head = 0;
        }
        int start = this.head;
        int count = this.size;
        V[] buffer = this.values;
        // With head 3, size 8 and length 10, the new pair lands at index 1.
        int index = (start + count) % buffer.length;
        this.timestamps[index] = timestamp;
        buffer[index] = value;
        this.size = count + 1;
    }

    public final synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Values are nulled to drop references; stale timestamps stay but are never read while
        // size is 0.
        Arrays.fill(this.values, null);
    }

    public final synchronized V poll() {
        return this.size == 0 ? null : removeFirst();
    }

    public final synchronized V pollBefore(long timestamp) {
        V value = null;
        // Removes every entry whose timestamp is at or before the given one and keeps only the
        // last value removed. With timestamps 10, 20 and 30, pollBefore(20) drops the 10 entry and
        // returns the 20 entry's value. It returns null when nothing is due.
        while (this.size > 0 && timestamp - this.timestamps[this.head] >= 0) {
            value = removeFirst();
        }
        return value;
    }

    /**
     * Requires size > 0, which the check enforces. Unlike the other members it is not
     * synchronized; poll and pollBefore call it while holding the lock.
     */
    public final V removeFirst() {
        com.google.android.gms.internal.ads.y0_2.d(this.size > 0);
        V[] buffer = this.values;
        int index = this.head;
        V value = buffer[index];
        buffer[index] = null;
        // Nulling the slot and advancing head with a modulo keeps the ring valid; from head 9 of
        // 10 it wraps to 0.
        this.head = (index + 1) % buffer.length;
        this.size--;
        return value;
    }

    public final synchronized int count() {
        return this.size;
    }
}
