/*
 * Keeps strings for one owner in insertion order, with the constructor's entry first; getEntries
 * returns the live list, so changes made through it change this object.
 */
package ads.internal;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList<String> entries = new ArrayList<>();

    public final ItemOwner owner;

    public ItemList(ItemOwner owner, String entry) {
        this.owner = owner;
        entries.add(entry);
    }

    public final void add(String entry) {
        entries.add(entry);
    }

    public final ItemOwner getOwner() {
        return owner;
    }

    public final ArrayList<String> getEntries() {
        return entries;
    }
}
