/*
 * Plain holder pairing a text label with a drawable icon, used as one image of a native ad.
 */
package ads.mediation;

import android.graphics.drawable.Drawable;

public class AdImage {
    public String label;
    public Drawable icon;

    public AdImage() {
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
