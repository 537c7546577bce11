/*
 * Prepares a session from an address and credentials, and destroys or checks one by int handle,
 * all through native calls whose string replies go to a_2. c.a() runs once at class
 * initialization, before any native call.
 */
package com.lannotix.wificam.core.jni;

import com.lannotix.wificam.a.a.ac;
import com.lannotix.wificam.a.a.i;
import com.lannotix.wificam.a.a.j;
import com.lannotix.wificam.a.a.u;
import com.lannotix.wificam.core.jni.a.a_2;
import com.lannotix.wificam.core.jni.b.c;

public class JWificamSession {
    static {
    	c.a();
    }
    /**
     * @return the parsed result of prepareSession, or -1 if it can't be parsed
     */
    public static int a(String ip, String usrname, String psw) throws ac, i, u{
    	// The native call sits outside the try, so anything it throws reaches the caller
    	// unchanged.
    	String resultString = prepareSession(ip, usrname, psw);
        int result = -1;
        try {
			result = a_2.b(resultString);
		}catch(ac e){
			throw e;
		}catch(i e){
			throw e;
		}catch(u e){
			throw e;
		} catch (Exception e)  {
			e.printStackTrace();
		}
        return result;
    }
    
    public static boolean a(int handle) throws j{
    	// Only j is passed on; other exceptions from a_2.c are printed and false is returned.
    	String resultString = destroySession(handle);
    	boolean result = false;
    	try {
			result = a_2.c(resultString);
		} catch(j e){
			throw e;
		}catch (Exception e)    {
			e.printStackTrace();
		}
        return result;
    }
    
    public static boolean b(int handle) throws j{
    	String resultString = checkConnection(handle);
    	boolean result = false;
    	try {
			result = a_2.c(resultString);
		}catch(j e){
			throw e;
		}catch (Exception e)    {
			e.printStackTrace();
		}
        return result;
    }
    
    
    private static native String prepareSession(String ip, String usr, String psw);
    private static native String destroySession(int handle);
    private static native String checkConnection(int handle);
}
