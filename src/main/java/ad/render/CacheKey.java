/*
 * Immutable key compared by both parts: two keys are equal only when the type byte and the string
 * both match.
 */
package ad.render;

/** Key made of a type byte and a string. */
public final class CacheKey {

    public final byte type;

    public final String key;

    public CacheKey(byte type, String key) {
        this.type = type;
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey k = (CacheKey) o;
        return this.type == k.type && this.key.equals(k.key);
    }

    @Override
    public final int hashCode() {
        // Type 1 with "a" hashes to 31 + 97 = 128; a null key makes equals and hashCode throw.
        return 31 * type + key.hashCode();
    }
}
