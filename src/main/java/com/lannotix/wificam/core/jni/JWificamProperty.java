/*
 * Sets or reads a property value as a string through native code, given a property handle and a
 * code. The setter's reply goes to a_2.c for a boolean and the getter's to a_2.a for a string, and
 * both let the same four exception types through. c.a() runs once at class initialization, ahead
 * of the native calls.
 */
package com.lannotix.wificam.core.jni;

import com.lannotix.wificam.a.a.g;
import com.lannotix.wificam.a.a.j;
import com.lannotix.wificam.a.a.x;
import com.lannotix.wificam.core.jni.a.a_2;
import com.lannotix.wificam.core.jni.b.c;

public class JWificamProperty {
    static {
    	c.a();
    }
    
    public static boolean a(int propertyHandle, int code, String value) throws x,
    com.lannotix.wificam.a.a.c, g, j{
    	boolean result = false;
    	String resultString = setPropertyValueString(propertyHandle, code, value);
    	try {
			result = a_2.c(resultString);
		}catch(x e){
			throw e;
		}catch(com.lannotix.wificam.a.a.c e){
			throw e;
		}catch(g e){
			throw e;
		}catch(j e){
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
    }
    
    public static String a(int propertyHandle, int code)  throws x,
    com.lannotix.wificam.a.a.c, g, j{
    	String resultString = getCurrentPropertyValueString(propertyHandle, code);
        String result = null;
        try {
			// An unlisted exception from a_2.a is printed and null is returned, so callers must
			// handle null.
			result = a_2.a(resultString);
		}catch(x e){
			throw e;
		}catch(com.lannotix.wificam.a.a.c e){
			throw e;
		}catch(g e){
			throw e;
		}catch(j e){
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
    }
    
    private static native String setPropertyValueString(int propertyHandle, int code,
    		String value);
    private static native String getCurrentPropertyValueString(int propertyHandle, int code);
}
