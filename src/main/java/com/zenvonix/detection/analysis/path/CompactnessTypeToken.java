/*
 * Captures Map<String, PathMode> through a Gson TypeToken subclass so getType() keeps the generic
 * arguments.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.detection.model.PathMode;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CompactnessTypeToken extends TypeToken<Map<String,PathMode>> {
	
	final CompactnessAnalyzer owner;
	
	CompactnessTypeToken(CompactnessAnalyzer owner){
		super();
		this.owner = owner;
	}
}
