/*
 * Walks a chunk offset table and a samples-per-chunk change table in step, yielding each chunk's
 * byte offset and sample count. Both tables are read from position 12, where each starts with an
 * entry count. The change table then lists a run of three values per entry: the first chunk, as a
 * 1-based index, the sample count, and a skipped field. advance reads one offset per call and
 * consumes a change entry only when the current chunk index reaches the next recorded start.
 */
package ads.internal;

public final class SampleTableReader {
    public int samplesPerChunk;
    public long offset;
    public int chunkIndex;
    public final int chunkCount;
    public final boolean isLongOffset;
    public final ByteReader chunkOffsets;
    public int nextSamplesPerChunkChangeIndex;
    public int remainingSamplesPerChunkChanges;
    public final ByteReader sampleToChunkTable;

    public SampleTableReader(ByteReader sampleToChunkTable, ByteReader chunkOffsets, boolean isLongOffset) {
        this.sampleToChunkTable = sampleToChunkTable;
        this.chunkOffsets = chunkOffsets;
        this.isLongOffset = isLongOffset;
        // The reader is moved to position 12 before reading the chunk count, so the caller's prior
        // position is ignored.
        this.chunkOffsets.setPosition(12);
        this.chunkCount = this.chunkOffsets.readUnsignedIntAsInt();
        this.sampleToChunkTable.setPosition(12);
        this.remainingSamplesPerChunkChanges = this.sampleToChunkTable.readUnsignedIntAsInt();
        // Consumes the first entry's start chunk; the check requires it to be 1, so chunk 0 always
        // has a sample count.
        ParseChecks.check(this.sampleToChunkTable.readInt() == 1, "first_chunk must be 1");
        // Starting at -1 makes the first advance land on chunk 0.
        this.chunkIndex = -1;
    }

    // Moves to the next entry and reads its offset; returns false once all entries are consumed.
    public final boolean advance() {
        if (++this.chunkIndex == this.chunkCount) {
            return false;
        }
        // Offsets are 64-bit or 32-bit per isLongOffset; both are read as unsigned into the long
        // field.
        this.offset = this.isLongOffset ? this.chunkOffsets.readUnsignedLongAsLong() : this.chunkOffsets.readUnsignedInt();
        // nextSamplesPerChunkChangeIndex starts at 0, so entry 0 always reads the first table entry.
        if (this.chunkIndex == this.nextSamplesPerChunkChangeIndex) {
            this.samplesPerChunk = this.sampleToChunkTable.readUnsignedIntAsInt();
            this.sampleToChunkTable.skip(4);
            int remaining = this.remainingSamplesPerChunkChanges - 1;
            this.remainingSamplesPerChunkChanges = remaining;
            // Start chunks are 1-based, hence the -1. For entries (1, 4 samples) and (3, 2
            // samples), the remaining count is 2. Chunk 0 sets 4 and reads the next start 3, which
            // becomes index 2. Chunk 1 changes nothing. Chunk 2 sets 2, the remaining count drops
            // to 0, and -1 means no further change is read.
            this.nextSamplesPerChunkChangeIndex = remaining > 0 ? this.sampleToChunkTable.readUnsignedIntAsInt() - 1 : -1;
        }
        return true;
    }
}
