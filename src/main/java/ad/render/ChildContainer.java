/*
 * Declares a child-container contract: find, insert, replace and remove children by position, plus
 * a key, a name, start and end times, and JSON export.
 */
package ad.render;

import org.json.JSONArray;

public interface ChildContainer {
    long getEndTime();

    long getStartTime();

    int indexOf(com.inmobi.media.o_2 child);

    void insertChild(int position, com.inmobi.media.o_2 child);

    void removeChild(com.inmobi.media.o_2 child);

    void replaceChild(int position, com.inmobi.media.o_2 with);

    void setName(String name);

    void clear();

    String getKey();

    JSONArray toJson();
}
