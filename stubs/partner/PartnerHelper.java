// Stand-in for the partner ad SDK's helper that maps an ad unit id to the partner's placement id (the same id here).
package partner;

public class PartnerHelper {
    public String resolve(String adUnitId) {
        return adUnitId;
    }
}
