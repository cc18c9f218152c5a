/*
 * Holds one serializable campaign record with public fields and plain getters, and filters its
 * items down to those that are both deliverable and showing an ad, keeping list order.
 */
package ad.webview;

import java.io.Serializable;
import java.util.ArrayList;

public final class Campaign implements Serializable {
    public int id;
    public String name;
    public boolean ready;
    public boolean playable;
    public int type;
    public ArrayList<AdInfo> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPlayable() {
        return playable;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null when no item passes the playableItems filter; otherwise returns the earliest
     * passing item in items order.
     */
    public AdInfo firstItem() {
        AdInfo[] playableItems = playableItems();
        if (playableItems.length == 0) {
            return null;
        }
        return playableItems[0];
    }


    /**
     * Builds a fresh array on each call; a null items list makes the loop throw.
     */
    public AdInfo[] playableItems() {
        ArrayList<AdInfo> playableItems = new ArrayList<AdInfo>();
        for (AdInfo i : items) {
            if (!i.isDeliverable()) {
                continue;
            }
            if (i.showAd()) {
                playableItems.add(i);
            }
        }
        return playableItems.toArray(new AdInfo[playableItems.size()]);
    }
}
