/*
 * Marker interface with no methods; CodecController implements it.
 */
package com.zenvonix.cblib.mirror.codec;

public interface Codec {
}
