/*
 * Returns a placement tag unchanged when ResourceUtils.isValid accepts it; otherwise it logs the
 * tag and substitutes the placement name "default".
 */
package app.banner;

import java.util.Locale;

import util.Logger;
import util.ResourceUtils;

public class PlacementTags {

    public static String validateTag(String placementTag) {
        if (ResourceUtils.isValid(placementTag)) {
            return placementTag;
        } else {
            Logger.debug(String.format(Locale.ENGLISH, "Placement Tag: \"%s\" invalid, using \"default\"", placementTag));
            return "default";
        }
    }
}
