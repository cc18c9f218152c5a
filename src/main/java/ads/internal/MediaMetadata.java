/*
 * Value object whose final fields (text, artwork bytes and integers) are copied once from an o0_2
 * builder in the constructor. EMPTY is built from a fresh o0_2, and the static block reads
 * MediaMetadataCreators.creator so that class initializes together with this one. equals checks
 * each field pair through b1_2.H and the artwork by Arrays.equals, and hashCode combines the same
 * fields in a fixed slot order.
 */
package ads.internal;

import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.o0_2;
import java.util.Arrays;

public final class MediaMetadata {
    /**
     * Shared instance built from a fresh o0_2, so its fields hold whatever that builder starts
     * with.
     */
    public static final MediaMetadata EMPTY = new MediaMetadata(new o0_2());

    static {
        // Reading this field forces MediaMetadataCreators to initialize whenever this class does;
        // the local variable itself is thrown away.
        ObjectCreator creator = MediaMetadataCreators.creator;
    }

    public final CharSequence title;

    public final CharSequence artist;

    public final CharSequence albumTitle;

    public final CharSequence albumArtist;

    public final CharSequence displayTitle;

    /**
     * Compared and hashed by content through Arrays, so two objects holding equal bytes in
     * different arrays match on this field.
     */
    public final byte[] artworkData;

    public final Integer trackNumber;

    public final Integer trackCount;

    public final Integer discNumber;

    public final Integer year;

    public final Integer isPlayable;

    public final Integer recordingYear;

    public final Integer recordingMonth;

    /**
     * Reads every field, including those declared after hashCode, once from builder through o0_2's
     * static accessors.
     */
    public MediaMetadata(o0_2 builder) {
        title = o0_2.j(builder);
        artist = o0_2.k(builder);
        albumTitle = o0_2.l(builder);
        albumArtist = o0_2.m(builder);
        displayTitle = o0_2.n(builder);
        artworkData = o0_2.o(builder);
        trackNumber = o0_2.p(builder);
        trackCount = o0_2.q(builder);
        discNumber = o0_2.r(builder);
        o0_2.s(builder);
        year = o0_2.s(builder);
        isPlayable = o0_2.t(builder);
        isBrowsable = o0_2.u(builder);
        recordingYear = o0_2.v(builder);
        recordingMonth = o0_2.w(builder);
        writer = o0_2.x(builder);
        genre = o0_2.y(builder);
        compilation = o0_2.z(builder);
        description = o0_2.A(builder);
    }

    /**
     * Builds the same object as the one-argument constructor from builder.
     */
    public MediaMetadata(o0_2 builder, MediaMetadataAccess access) {
        this(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so only another MediaMetadata can compare equal.
        if (obj == null || MediaMetadata.class != obj.getClass()) {
            return false;
        }
        MediaMetadata other = (MediaMetadata) obj;
        if (!b1_2.H(title, other.title) || !b1_2.H(artist, other.artist) || !b1_2.H(albumTitle, other.albumTitle) || !b1_2.H(albumArtist, other.albumArtist)) {
            return false;
        }
        if (!b1_2.H(null, null) || !b1_2.H(null, null) || !b1_2.H(displayTitle, other.displayTitle) || !b1_2.H(null, null) || !b1_2.H(null, null) || !b1_2.H(null, null) || !Arrays.equals(artworkData, other.artworkData) || !b1_2.H(trackNumber, other.trackNumber) || !b1_2.H(null, null)) {
            return false;
        }
        if (!b1_2.H(trackCount, other.trackCount) || !b1_2.H(discNumber, other.discNumber) || !b1_2.H(null, null) || !b1_2.H(null, null) || !b1_2.H(year, other.year) || !b1_2.H(isPlayable, other.isPlayable) || !b1_2.H(isBrowsable, other.isBrowsable)) {
            return false;
        }
        if (!b1_2.H(recordingYear, other.recordingYear) || !b1_2.H(recordingMonth, other.recordingMonth) || !b1_2.H(writer, other.writer) || !b1_2.H(genre, other.genre) || !b1_2.H(compilation, other.compilation) || !b1_2.H(description, other.description) || !b1_2.H(null, null) || !b1_2.H(null, null) || !b1_2.H(null, null) || !b1_2.H(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Artwork enters as its content hash; because Arrays.hashCode depends on position, the
        // slot order here fixes the result.
        return Arrays.hashCode(
                new Object[] {
                    title, artist, albumTitle, albumArtist, null, null, displayTitle, null, null, null,
                    Arrays.hashCode(artworkData), trackNumber, null, trackCount, discNumber, null, null, year,
                    isPlayable, isBrowsable, recordingYear, recordingMonth, writer, genre, compilation,
                    description, null, null, null, null
                });
    }

    public final Integer writer;

    public final Integer isBrowsable;

    public final CharSequence genre;

    public final CharSequence compilation;

    public final CharSequence description;
}
