// Stand-in for the Google Mobile Ads SDK's bundled MP4 file reader (obfuscated name y20): the
// top-level boxes of a data source.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.util.function.BiFunction;

public final class y20 extends yx {
    public y20(ng_2 source, BiFunction<String, ByteBuffer, z20> parser) {
        super(source.a, parser);
    }
}
