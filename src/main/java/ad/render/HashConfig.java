package ad.render;

/**
 * Which device identifiers IdentifierParams collects: MD5 and SHA-1 of the Android ID, and the
 * identity provider.
 */
public class HashConfig {
    /**
     * All three flags start false, so nothing is collected until set.
     */
    public boolean md5Enabled;
    public boolean sha1Enabled;
    public boolean providerEnabled;
}
