// Stand-in for com.inmobi.media.l0_2 of the InMobi SDK (GIF player for API level 28 and above):
// decodes the file with ImageDecoder.
package com.inmobi.media;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;

public class l0_2 extends n0_2 {
    public final Drawable drawable;

    public l0_2(String path) throws IOException {
        super(path);
        drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
    }
}
