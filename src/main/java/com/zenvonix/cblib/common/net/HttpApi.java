/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenvonix.cblib.common.net;

public class HttpApi {

}
