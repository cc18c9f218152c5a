package ads.internal;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** Big-endian reader over a byte array. */
public final class ByteReader {
    public final ParsableByteArray data;

    public ByteReader(byte[] data) {
        this.data = new ParsableByteArray(data);
    }

    public void setPosition(int position) {
        this.data.setPosition(position);
    }

    public void skip(int bytes) {
        this.data.skipBytes(bytes);
    }

    public int readInt() {
        // Signed, so bytes ff ff ff ff give -1.
        return this.data.readInt();
    }

    /**
     * The same bytes read unsigned give 4294967295.
     */
    public long readUnsignedInt() {
        return this.data.readUnsignedInt();
    }

    /** Throws IllegalStateException when the value does not fit in an int. */
    public int readUnsignedIntAsInt() {
        return this.data.readUnsignedIntToInt();
    }

    /**
     * Throws IllegalStateException when the top bit is set.
     */
    public long readUnsignedLongAsLong() {
        return this.data.readUnsignedLongToLong();
    }
}
