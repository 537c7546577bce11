package com.zenvonix.cblib.tcp.client.reader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A {@link StreamReadStrategy} that reads once into a buffer; a size set by
 * {@link #setBufferSize(int)} applies to the next read only, after which the default size is used again.
 */
public class AdaptiveStreamReader implements StreamReadStrategy {
    private int defaultSize = 1412;
    private int bufferSize;

    {
        bufferSize = defaultSize;
    }

    public AdaptiveStreamReader setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    /**
     * @return the bytes read, or null at end of stream
     */
    public byte[] read(InputStream is)throws IOException {
        byte[] buf = new byte[bufferSize];
        // Reset before reading, so a custom size covers exactly one read even if that read throws.
        bufferSize = defaultSize;
        int length = is.read(buf);
        if(length != -1){
            // Trimmed to the bytes read. For example, 100 bytes into a 1412-byte buffer returns a
            // 100-byte array.
            return Arrays.copyOf(buf, length);
        }
        return null;
    }
}
