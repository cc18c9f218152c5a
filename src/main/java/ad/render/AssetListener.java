package ad.render;

/**
 * Receiver of an AdAssetBatch's download results.
 */
public interface AssetListener {
}
