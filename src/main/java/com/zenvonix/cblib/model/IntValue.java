/*
 * Holds one public int in an object whose holders change it in place.
 */
package com.zenvonix.cblib.model;

public class IntValue {
    public int value;

    public IntValue(int value){
        this.value = value;
    }
}
