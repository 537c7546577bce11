/*
 * Decodes encoded image bytes into a Bitmap with BitmapFactory.
 */
package com.zenvonix.cblib.mirror.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
	
	public static Bitmap decodeBitmap(byte[] bytes){
		Bitmap bitmap=null;
		// An empty array returns null without decoding; a null array throws NullPointerException
		// here.
		if(bytes.length != 0){
			bitmap=BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		return bitmap;
	}
}
