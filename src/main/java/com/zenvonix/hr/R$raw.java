/*
 * Holds one int constant, music, naming a raw resource, in a class that cannot be instantiated.
 */
package com.zenvonix.hr;

public final class R$raw {
   public static final int music = 2131623937;
   
   private R$raw() {
   }
}
