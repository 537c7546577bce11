/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenvonix.cblib.mirror.device;

class Placeholder {
}
