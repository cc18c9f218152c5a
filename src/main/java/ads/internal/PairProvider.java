/*
 * Factory whose get builds a new ComponentPair on every call from one value taken from each of two
 * providers, asking the primary provider before the secondary one.
 */
package ads.internal;

public final class PairProvider implements InstanceFactory {
    public final InstanceProvider<PrimaryComponent> primaryProvider;
    public final InstanceProvider<SecondaryComponent> secondaryProvider;

    public PairProvider(InstanceProvider<PrimaryComponent> primaryProvider, InstanceProvider<SecondaryComponent> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        PrimaryComponent primary = this.primaryProvider.get();
        SecondaryComponent secondary = this.secondaryProvider.get();
        return new ComponentPair(primary, secondary);
    }
}
