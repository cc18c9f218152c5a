package ui;

/**
 * Makes the empty container that JsonMapper fills for a List or Map field, e.g. ArrayList::new.
 */
public interface Parser<T> {
    /**
     * Called on each read of the field, e.g. ArrayList::new gives a fresh list.
     */
    T parse();
}
