// Stand-in for the Google Mobile Ads SDK's bundled MP4 container (obfuscated name yx). n reads the
// child boxes (32-bit size, 64-bit size when it is 1, to the end when it is 0) and has the parser
// build each one from its type and content.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public class yx {
    public final ByteBuffer content;
    public final BiFunction<String, ByteBuffer, z20> parser;

    public yx(ByteBuffer content, BiFunction<String, ByteBuffer, z20> parser) {
        this.content = content.slice();
        this.parser = parser;
    }

    public List<z20> n() throws IOException {
        List<z20> boxes = new ArrayList<>();
        ByteBuffer in = this.content.duplicate();
        while (in.remaining() >= 8) {
            int start = in.position();
            long size = in.getInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            in.get(type);
            if (size == 1 && in.remaining() >= 8) {
                size = in.getLong();
            } else if (size == 0) {
                size = in.limit() - start;
            }
            int header = in.position() - start;
            if (size < header || size > in.limit() - start) {
                throw new IOException("Bad box size " + size);
            }
            ByteBuffer box = in.slice();
            box.limit((int) size - header);
            boxes.add(this.parser.apply(new String(type, StandardCharsets.US_ASCII), box));
            in.position(start + (int) size);
        }
        return boxes;
    }
}
