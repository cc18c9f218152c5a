/*
 * Comparison step that ignores every further comparison and keeps returning itself, so a chain
 * that reaches it ends with its stored value.
 */
package ads.internal;

import java.util.Comparator;

// A comparison whose outcome is already decided; further comparisons are ignored.
public final class FixedValueResult extends Comparison {
    public final int value;

    public FixedValueResult(int value) {
        super(null);
        this.value = value;
    }

    @Override
    public final <T> Comparison compare(T left, T right, Comparator<T> comparator) {
        return this;
    }

    @Override
    public final Comparison compareInts(int left, int right) {
        return this;
    }

    @Override
    public final Comparison compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public final Comparison compareBooleansInverse(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int getValue() {
        // Returns the value fixed at construction. For example, new FixedValueResult(-1) followed
        // by compareInts(5, 3) and compareBooleans(true, false) still yields -1.
        return this.value;
    }
}
