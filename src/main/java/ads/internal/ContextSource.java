/*
 * Single getter for a Context supplied by the implementer.
 */
package ads.internal;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
