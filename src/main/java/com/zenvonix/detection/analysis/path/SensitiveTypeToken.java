/*
 * Subclasses Gson's TypeToken so that getType() yields Map<String, PathMode> despite erasure,
 * keeping the requesting analyzer.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.detection.model.PathMode;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class SensitiveTypeToken extends TypeToken<Map<String,PathMode>> {
	
	final SensitiveAnalyzer owner;
	
	SensitiveTypeToken(SensitiveAnalyzer owner){
		super();
		this.owner = owner;
	}
}
