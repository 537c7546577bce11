package com.zenvonix.cblib.core.net;

/**
 * Error codes the request callbacks report besides the server's status.
 */
public final class NetConstants {

    public static final class ErrorCodes {
        /** The request never reached the server. */
        public static final int NO_NETWORK = -1;
    }
}
