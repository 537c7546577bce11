package com.zenvonix.cblib.tcp.client.reader;

/**
 * A abstraction of how to read stream data from a socket stream.
 */
public interface StreamReadStrategy {
}
