package ads.internal;

import java.util.Comparator;

/** One step of a comparison chain: each compare gives the chain to go on with, getValue its outcome. */
public abstract class Comparison {
    public Comparison(Object access) {
    }

    /**
     * Continue on the returned Comparison; the next step need not be the receiver.
     */
    public abstract <T> Comparison compare(T left, T right, Comparator<T> comparator);

    public abstract Comparison compareInts(int left, int right);

    public abstract Comparison compareBooleans(boolean left, boolean right);

    public abstract Comparison compareBooleansInverse(boolean left, boolean right);

    public abstract int getValue();
}
