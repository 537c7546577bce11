/*
 * Contract for analyzers that select a PathMode from params and return one text from it.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.detection.model.AnalysisParams;
import com.zenvonix.detection.model.PathMode;

public interface PathAnalyzer {
	public String getPathText(AnalysisParams params);
	public PathMode getPathMode(AnalysisParams params);
}
