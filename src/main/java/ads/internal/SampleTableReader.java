package ads.internal;

public final class SampleTableReader {
    public int chunkIndex;
    public long offset;
    public int sampleIndex;
    public final int sampleCount;
    public final boolean isLongOffset;
    public final ByteReader sampleStream;
    public int nextChunkSamples;
    public int remainingChunks;
    public final ByteReader tableStream;

    public SampleTableReader(ByteReader tableStream, ByteReader sampleStream, boolean isLongOffset) {
        this.tableStream = tableStream;
        this.sampleStream = sampleStream;
        this.isLongOffset = isLongOffset;
        // Position 12 skips each box's 4-byte size, 4-byte type and 4-byte version/flags, landing
        // on the entry count.
        this.sampleStream.setPosition(12);
        this.sampleCount = this.sampleStream.readUnsignedIntAsInt();
        this.tableStream.setPosition(12);
        this.remainingChunks = this.tableStream.readUnsignedIntAsInt();
        // Consumes the first entry's first_chunk, which must be 1.
        ParseChecks.check(this.tableStream.readInt() == 1, "first_chunk must be 1");
        // Starts at -1 so the first advance lands on entry 0.
        this.sampleIndex = -1;
    }

    // Moves to the next entry and reads its offset; returns false once all entries are consumed.
    public final boolean advance() {
        if (++this.sampleIndex == this.sampleCount) {
            return false;
        }
        // Selects 64-bit or 32-bit unsigned offsets.
        this.offset = this.isLongOffset ? this.sampleStream.readUnsignedLongAsLong() : this.sampleStream.readUnsignedInt();
        // nextChunkSamples starts at 0, so entry 0 always reads the first table entry.
        if (this.sampleIndex == this.nextChunkSamples) {
            this.chunkIndex = this.tableStream.readUnsignedIntAsInt();
            this.tableStream.skip(4);
            int remaining = this.remainingChunks - 1;
            this.remainingChunks = remaining;
            // Turns the next first_chunk into a 0-based entry index; for example, first_chunk 5
            // switches at entry 4. With no entries left, -1 never matches again.
            this.nextChunkSamples = remaining > 0 ? this.tableStream.readUnsignedIntAsInt() - 1 : -1;
        }
        return true;
    }
}
