/*
 * Holds one shared anonymous ObjectCreator that adds no members of its own.
 */
package ads.internal;

public final class MediaMetadataCreators {
    public static final ObjectCreator creator = new ObjectCreator() {
    };
}
