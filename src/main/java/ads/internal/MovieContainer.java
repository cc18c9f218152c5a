package ads.internal;

import com.google.android.gms.internal.ads.yx;
import com.google.android.gms.internal.ads.z20;

import java.nio.ByteBuffer;

/** The moov box: a container of the movie's boxes. */
public final class MovieContainer extends yx implements z20 {
    public MovieContainer(ByteBuffer content) {
        // Children go through defaultParser, so nested moov and mvhd boxes get their own types.
        super(content, BoxParsers.defaultParser);
    }
}
