/*
 * Forwards each read and reports the content length, the running byte total, and whether the read
 * returned data. For example, reads of 600 and then 400 bytes of a 1000-byte body report 600, then
 * 1000, and then 1000 with false at the end.
 */
package com.zenvonix.rf.nurse;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {
    long bytesRead = 0;
    final ProgressResponseBody body;

    ProgressSource(ProgressResponseBody progressBody, Source source){
        super(source);
        body = progressBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        this.bytesRead += bytesRead != -1 ? bytesRead : 0;
        body.listener.onProgress(body.responseBody.contentLength(),this.bytesRead, bytesRead != -1);
        return bytesRead;
    }
}
