/*
 * Builds minimal MP4 byte streams by hand and checks the millisecond duration the reader computes
 * from the movie header box inside moov. box() wraps payloads in a size-and-type header, and
 * mvhd() lays out the version 0 or version 1 header fields. read() writes the boxes into a larger
 * buffer, left positioned after the last byte, before handing it to the reader.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Mp4DurationReaderTest {
    static byte[] box(String type, byte[]... parts) {
        // The 8 counts the 4-byte size field plus the 4-byte type, so the written size covers the
        // whole box including its header.
        int size = 8;
        for (byte[] p : parts) {
            size += p.length;
        }
        ByteBuffer b = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] p : parts) {
            b.put(p);
        }
        return b.array();
    }

    /** An mvhd box: version, flags, times, timescale, duration and the 80 bytes that follow. */
    static byte[] mvhd(int version, long timescale, long duration) {
        // The first int puts the version in the top byte with zero flags. Version 1 takes 4 + 8 +
        // 8 + 4 + 8 = 32 bytes before the trailing 80, 112 in all; version 0 takes 4 + 4 + 4 + 4 +
        // 4 = 20, 100 in all.
        ByteBuffer b = ByteBuffer.allocate(version == 1 ? 112 : 100).putInt(version << 24);
        if (version == 1) {
            b.putLong(1).putLong(2).putInt((int) timescale).putLong(duration);
        } else {
            b.putInt(1).putInt(2).putInt((int) timescale).putInt((int) duration);
        }
        return b.array();
    }

    /** The reader flips its argument, so the bytes are written into the buffer as a muxer would. */
    static long read(byte[]... boxes) {
        ByteBuffer written = ByteBuffer.allocate(4096);
        for (byte[] b : boxes) {
            written.put(b);
        }
        return new Mp4DurationReader().readDurationMs(written);
    }

    static final byte[] FTYP = box("ftyp", "isom\0\0\2\0isomiso2".getBytes(StandardCharsets.US_ASCII));

    @Test
    public void readsDurationFromMovieHeader() {
        byte[] trak = box("trak", box("tkhd", new byte[84]));
        // 270000 units at 90000 per second is 3 seconds, so 3000 ms; a trak box follows mvhd
        // inside moov.
        assertEquals(3000, read(FTYP, box("moov", box("mvhd", mvhd(0, 90000, 270000)), trak)));
        // Version 1 keeps 64-bit durations: about 58 days at 1 kHz.
        assertEquals(5_000_000_000L, read(FTYP, box("free", new byte[16]), box("moov", trak, box("mvhd", mvhd(1, 1000, 5_000_000_000L)))));
    }

    @Test
    public void givesZeroWithoutMovieBoxOrForBrokenBoxes() {
        assertEquals(0, read(FTYP, box("mdat", new byte[32])));
        // A zero timescale yields 0 rather than a division result.
        assertEquals(0, read(FTYP, box("moov", box("mvhd", mvhd(0, 0, 1000)))));
        byte[] truncated = box("moov", box("mvhd", mvhd(0, 1000, 1000)));
        // Overwrites the moov size with 4000, far more than the bytes present, so the box claims
        // to run past the end of the data.
        ByteBuffer.wrap(truncated).putInt(0, 4000);
        assertEquals(0, read(FTYP, truncated));
    }
}
