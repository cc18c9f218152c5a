/*
 * Feeds hand-built stsc and stco or co64 tables to the sample table reader and walks it chunk by
 * chunk, checking each chunk's file offset and sample count. table() builds a full box: size,
 * type, zero version and flags, an entry count, then the raw 32-bit values.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import org.junit.Test;

public class SampleTableReaderTest {
    /** A full box (size, type, version/flags) with an entry count and the given 32-bit values. */
    static ByteReader table(String type, int count, int... values) {
        // The 16 header bytes are size, type, version/flags and entry count, four bytes each,
        // followed by four bytes per value.
        ByteBuffer b = ByteBuffer.allocate(16 + 4 * values.length).putInt(16 + 4 * values.length).put(type.getBytes()).putInt(0).putInt(count);
        for (int v : values) {
            b.putInt(v);
        }
        return new ByteReader(b.array());
    }

    @Test
    public void walksChunksWithTheirSampleCounts() {
        // stsc: chunks 1-2 hold 3 samples, chunks 3 on hold 5.
        SampleTableReader reader = new SampleTableReader(table("stsc", 2, 1, 3, 1, 3, 5, 1), table("stco", 4, 100, 200, 300, 400), false);
        long[][] expected = {{100, 3}, {200, 3}, {300, 5}, {400, 5}};
        for (long[] chunk : expected) {
            assertTrue(reader.advance());
            assertEquals(chunk[0], reader.offset);
            assertEquals(chunk[1], reader.samplesPerChunk);
        }
        // After the fourth and last offset, advance returns false.
        assertFalse(reader.advance());

        // co64 offsets are 64-bit.
        reader = new SampleTableReader(table("stsc", 1, 1, 7, 1), table("co64", 1, 1, 0), true);
        assertTrue(reader.advance());
        assertEquals(1L << 32, reader.offset);
        assertEquals(7, reader.samplesPerChunk);
    }

    @Test
    public void rejectsTableNotStartingAtFirstChunk() {
        // An stsc whose first entry starts at chunk 2 is rejected at construction, before any
        // advance.
        assertThrows(IllegalStateException.class, () -> new SampleTableReader(table("stsc", 1, 2, 3, 1), table("stco", 1, 100), false));
    }
}
