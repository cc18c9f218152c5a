package ad.webview;

import java.io.Serializable;

/**
 * One creative of an AdInfo; kept with the ad it belongs to.
 */
public class Creative implements Serializable {
}
