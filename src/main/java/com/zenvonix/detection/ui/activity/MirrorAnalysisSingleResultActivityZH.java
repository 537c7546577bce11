package com.zenvonix.detection.ui.activity;

/**
 * 分析单页面结果图解。
 */
public class MirrorAnalysisSingleResultActivityZH extends MirrorAnalysisResultSubActivity {
}
