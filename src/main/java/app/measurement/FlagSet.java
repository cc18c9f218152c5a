package app.measurement;

/** The measurement module features that flags turn on or off. */
public interface FlagSet {
    boolean isPixieEnabled();

    boolean isEesEnabled();

    boolean isFixArrayEnabled();
}
