/*
 * Gson TypeToken subclass whose getType() gives Map<String, PathMode> at runtime, holding a
 * SilkyPathModel reference.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.detection.model.PathMode;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class PathTypeToken extends TypeToken<Map<String,PathMode>> {
	
	final SilkyPathModel owner;
	
	PathTypeToken(SilkyPathModel owner){
		super();
		this.owner = owner;
	}
}
