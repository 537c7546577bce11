/*
 * Empty package-private class with no fields or methods.
 */
package com.zenvonix.cblib.mirror.stream;

class ReservedHolder {
}
