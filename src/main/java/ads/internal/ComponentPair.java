/*
 * Holder fixing one PrimaryComponent and one SecondaryComponent at construction; either may be
 * null, since nothing checks them.
 */
package ads.internal;

public final class ComponentPair {
    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;

    public ComponentPair(PrimaryComponent primary, SecondaryComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
