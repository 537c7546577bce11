/*
 * Eleven analysis or advice categories with no attached values, so each is known only by its
 * constant, and reordering them changes ordinal().
 */
package com.zenvonix.detection.enums;

// 分析/建议类型
public enum AnalysisType {
    AnalysisTypeAnalysis,               //  结果分析
    AnalysisTypeMeasures,               //  应对措施
    AnalysisTypePreventionMeasures,     //  预防措施
    AnalysisTypeNursingAdvice,          //  护理建议
    AnalysisTypeLifeAdvice,             //  生活习惯建议
    AnalysisTypeProductsChoice,         //  产品选择

    AnalysisTypeText37,
    AnalysisTypeText39,
    AnalysisTypeTextImage1,
    AnalysisTypeTextImage2,
    AnalysisTypeTextTitle,              //  标题
}
