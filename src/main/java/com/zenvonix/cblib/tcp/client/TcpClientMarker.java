/*
 * Declares an empty package-private class with no members.
 */
package com.zenvonix.cblib.tcp.client;

class TcpClientMarker {
}
