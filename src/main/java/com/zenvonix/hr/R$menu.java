/*
 * Holds the single int identifier for the ucrop_menu_activity menu resource, in a class that
 * cannot be instantiated.
 */
package com.zenvonix.hr;

public final class R$menu {
   public static final int ucrop_menu_activity = 2131492865;
   
   private R$menu() {
   }
}
