/*
 * Runs the native pigment analysis on the white-light and polarised pictures and parses the reply
 * into at most one section, which has its circle results loaded. onStart fires on the constructing
 * thread before start(), while onSections fires on this worker thread, so view updates must be
 * posted to the main thread.
 */
package com.zenvonix.cblib.common.utils;

import com.zenvonix.cblib.common.model.DataSectionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Pigment analysis of the white-light and polarised pictures on a worker thread
 * (NativeAnalysis.startPigmentationAnalysis); delivers a one-section list.
 */
class PigmentationAnalysisThread extends Thread {
    private final NativeAnalysis analysis;
    private final NativeAnalysis.SectionListener listener;
    private final String wlPath;
    private final String plPath;

    PigmentationAnalysisThread(NativeAnalysis analysis, NativeAnalysis.SectionListener listener, String wlPath, String plPath) {
        super();
        this.analysis = analysis;
        this.listener = listener;
        this.wlPath = wlPath;
        this.plPath = plPath;
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void run() {
        Logger.info(NativeAnalysis.TAG, "analysis start....");
        // Unlike the moisture and overall analyses, no water or oil values are passed here.
        String retStr = NativeAnalysis.pigmentation(wlPath, plPath);
        Logger.warn(NativeAnalysis.TAG, retStr);
        DataSectionMode dataSection = analysis.parsePigmentationJson(wlPath, plPath, retStr);
        List<DataSectionMode> list = new ArrayList<>();
        // A reply that parses to null gives an empty list, and the listener is still called once.
        if (dataSection != null) {
            dataSection.loadDataCircleResult();
            list.add(dataSection);
        }
        Logger.info(NativeAnalysis.TAG, "analysis finish....");
        if (this.listener != null) {
            this.listener.onSections(list);
        }
    }
}
