/*
 * Subclasses Gson's TypeToken so that getType() gives Map<String, PathMode> despite erasure,
 * keeping the requesting analyzer.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.detection.model.PathMode;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MuscleAgeTypeToken extends TypeToken<Map<String,PathMode>> {
	
	final MuscleAgeAnalyzer owner;
	
	MuscleAgeTypeToken(MuscleAgeAnalyzer owner){
		super();
		this.owner = owner;
	}
}
