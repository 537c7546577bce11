// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.media.UMImage), not served: an image to share.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    final File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
