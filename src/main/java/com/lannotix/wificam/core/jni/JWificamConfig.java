/*
 * Passes a handle and preview cache count to native code and returns what a_2.c makes of the
 * string reply.
 */
package com.lannotix.wificam.core.jni;

import com.lannotix.wificam.core.jni.a.a_2;
import com.lannotix.wificam.core.jni.b.c;

public class JWificamConfig
{
    static {
    	c.a();
    }
    
    public static boolean a(int handle, int cacheCount){
    	String resultString = setPreviewCacheParam(handle, cacheCount);
        boolean result = false;
        try {
			// Any exception thrown here is printed, and false is returned.
			result = a_2.c(resultString);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return result;
    }
    private static native String setPreviewCacheParam(int handle, int cacheCount);
}
