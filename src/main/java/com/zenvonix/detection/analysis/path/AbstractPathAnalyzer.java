/*
 * Base for analyzers that pick a PathMode from a loaded table and then pull one text from it. The
 * constructor sets the default language and then calls the subclass init, so each subclass loads
 * its data during construction. pickText is the shared step that turns the chosen PathMode and an
 * analysis type into a string.
 */
package com.zenvonix.detection.analysis.path;

import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.detection.enums.AnalysisType;
import com.zenvonix.detection.model.PathMode;

public abstract class AbstractPathAnalyzer implements PathAnalyzer {

	protected String language;
	protected final String defaultLanguage;
	
	public AbstractPathAnalyzer(){
		defaultLanguage = "zh";
		init();
	}
	
	protected abstract void init();
	
	/**
	 * Returns "" when pathModel is null, when a list is too short, or when the type is not listed.
	 * random indexes the list directly, so with three top texts it must be 0 to 2.
	 */
	protected String pickText(AnalysisType analysisType,PathMode pathModel,int random){
		String result = "";
		if(pathModel!=null){
			switch (analysisType) {
			case AnalysisTypeText37:
				if(pathModel.getTopText()!=null && pathModel.getTopText().size()>2){
					result = pathModel.getTopText().get(random);
				}
				break;
			case AnalysisTypeText39:
				if(pathModel.getText()!=null && pathModel.getText().size()>0){
					result = pathModel.getText().get(random);
				}
				break;
			case AnalysisTypeTextImage1:
				if(pathModel.getAnalysisText()!=null && pathModel.getAnalysisText().size()>0){
					result = pathModel.getAnalysisText().get(0);
				}
				break;
			case AnalysisTypeTextImage2:
				if(pathModel.getAnalysisText()!=null && pathModel.getAnalysisText().size()>1){
					result = pathModel.getAnalysisText().get(1);
				}
				if(StringUtils.isBlank(result)){
					if(pathModel.getAnalysisText()!=null && pathModel.getAnalysisText().size()>0){
						result = pathModel.getAnalysisText().get(0);
					}
				}
				break;
			case AnalysisTypeTextTitle:
				result = pathModel.getTitle();
				break;
			default:
				break;
			}
		} 
		return result;
	}
	
	/**
	 * equalsIgnoreCase(null) is false, so a null language counts as foreign.
	 */
	protected boolean isForeignLanguage(){
		return defaultLanguage.equalsIgnoreCase(language) ? false : true;
	}
}
