/*
 * Getters for the am_2 and em_2 objects that the two factories build.
 */
package ads.internal;

import com.google.android.gms.internal.ads.am_2;
import com.google.android.gms.internal.ads.em_2;

public interface AdLoaderComponent {
    am_2 getAdLoader();

    em_2 getAdRequester();
}
