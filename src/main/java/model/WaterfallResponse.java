package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer: the waterfall entries in the order they are to be tried.
 */
public class WaterfallResponse {
    /**
     * Stays null when the answer has no items field; read it through getItems.
     */
    public List<WaterfallTypeAdapter> items;

    /**
     * An answer without items gives an empty list.
     */
    public List<WaterfallTypeAdapter> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}
