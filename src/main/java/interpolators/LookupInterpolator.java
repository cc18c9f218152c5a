/*
 * Interpolator that maps an input in [0, 1] onto a table of evenly spaced samples, interpolating
 * linearly between neighbours; it needs at least two values.
 */
package interpolators;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {

        if (input >= 1f)
            return 1f;
        if (input <= 0f)
            return 0f;

        float segment = input * (values.length - 1);

        int i = Math.min((int) segment, values.length - 2);

        // With 5 values, step is 0.25. Input 0.6 gives i = 2 and an offset of 0.1, so the result
        // is values[2] plus 0.4 of the gap to values[3].
        float value = input - i * step;
        return values[i] + value / step * (values[i + 1] - values[i]);
    }
}
