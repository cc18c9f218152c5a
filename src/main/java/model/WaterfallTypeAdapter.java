package model;

/**
 * One entry of the server's waterfall, as parsed by WaterfallDeserializer.
 */
public class WaterfallTypeAdapter {
    /**
     * The server's network key; WaterfallFactory maps it to a network name.
     */
    public final String network;
    public final String adUnitId;

    public WaterfallTypeAdapter(String network, String adUnitId) {
        this.network = network;
        this.adUnitId = adUnitId;
    }
}
