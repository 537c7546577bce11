/*
 * Wraps two native calls, one that receives one event and one that triggers a photo capture on a
 * handle, and hands each string reply to a_2 for conversion. c.a() runs once at class
 * initialization, before either native method is used.
 */
package com.lannotix.wificam.core.jni;

import com.lannotix.wificam.a.a.d;
import com.lannotix.wificam.a.a.j;
import com.lannotix.wificam.a.a.l;
import com.lannotix.wificam.a.a.x;
import com.lannotix.wificam.core.jni.a.a_2;
import com.lannotix.wificam.core.jni.b.c;

public class JWificamControl {
    static {
    	c.a();
    }
    
    public static String a() throws j, l{
    	String resultString = receiveOneEvent();
        String result = null;
        try {
			result = a_2.a(resultString);
		}catch(j e){
			throw e;
		}catch(l e){
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
    }
    
    public static boolean a(int handle) throws x, com.lannotix.wificam.a.a.c, d, j{
    	boolean result = false;
    	String resultString = triggerCapturePhoto(handle);
    	try {
			result = a_2.c(resultString);
		}catch(x e){
			throw e;
		}catch(com.lannotix.wificam.a.a.c e){
			throw e;
		}catch(d e){
			throw e;
		}catch(j e){
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
    }
    private static native String receiveOneEvent();
    private static native String triggerCapturePhoto(int handle);
}
