/*
 * Calls native downloadFile with a handle, a source path and a destination path, and returns
 * a_2.c's result for the reply; c.a() runs first, at class initialization.
 */
package com.lannotix.wificam.core.jni;

import com.lannotix.wificam.a.a.f;
import com.lannotix.wificam.a.a.j;
import com.lannotix.wificam.a.a.n;
import com.lannotix.wificam.a.a.x;
import com.lannotix.wificam.core.jni.a.a_2;
import com.lannotix.wificam.core.jni.b.c;

public class JWificamPlayback {
    static {
    	c.a();
    }
    
    public static boolean a(int miHandle, String srcFilePath, String dstFilePath) throws x, f, 
    com.lannotix.wificam.a.a.c, n, j{
    	boolean result = false;
    	String resultString = downloadFile(miHandle, srcFilePath, dstFilePath);
    	try {
			result = a_2.c(resultString);
		}catch(x e){
			throw e;
		}catch(f e){
			throw e;
		}catch(com.lannotix.wificam.a.a.c e){
			throw e;
		}catch(n e){
			throw e;
		}catch(j e){
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
    }
    private static native String downloadFile(int miHandle, String srcFilePath, String dstFilePath);
}
