/*
 * Interface with no members, usable only as a type tag.
 */
package com.zenvonix.cblib.callback;

public interface EmptyMarker {
}
