package ads.internal;

import com.google.android.gms.internal.ads.z20;

import java.nio.ByteBuffer;
import java.util.function.BiFunction;

public final class BoxParsers {
    /** Builds moov and mvhd boxes from their content; any other box is kept as a plain box. */
    public static final BiFunction<String, ByteBuffer, z20> defaultParser = (type, content) -> {
        // Unknown types become an empty box, so they do not stop parsing. moov children come back
        // here through MovieContainer.
        switch (type) {
            case "moov":
                return new MovieContainer(content);
            case "mvhd":
                return new MovieHeader(content);
            default:
                return new z20() {
                };
        }
    };
}
