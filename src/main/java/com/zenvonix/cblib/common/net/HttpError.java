/*
 * Exception carrying public, mutable code and body fields that callers set after construction; the
 * constructor sets only the message.
 */
package com.zenvonix.cblib.common.net;

public class HttpError extends Exception{
    public int code = -1;
    public String body = "";

    public HttpError(String message) {

        super(message);
    }

}
