// Stand-in for the partner ad SDK's initializer.
package partner;

public class PartnerInitializer {
    public final PartnerHelper helper;

    public PartnerInitializer(PartnerHelper helper) {
        this.helper = helper;
    }
}
