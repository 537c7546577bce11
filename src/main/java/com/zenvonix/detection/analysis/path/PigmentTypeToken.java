/*
 * Gson TypeToken subclass giving Map<String, PathMode> from getType(), holding its analyzer.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.detection.model.PathMode;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class PigmentTypeToken extends TypeToken<Map<String,PathMode>> {
	
	final PigmentAnalyzer owner;
	
	PigmentTypeToken(PigmentAnalyzer owner){
		super();
		this.owner = owner;
	}
}
