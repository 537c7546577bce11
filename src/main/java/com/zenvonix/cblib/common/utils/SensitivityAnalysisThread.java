/*
 * Runs the native sensitivity analysis on one polarised picture and delivers at most one parsed
 * section, with its circle results loaded. onStart fires at construction on the caller's thread,
 * and onSections fires on this worker thread when parsing ends.
 */
package com.zenvonix.cblib.common.utils;

import com.zenvonix.cblib.common.model.DataSectionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Sensitivity analysis of the polarised picture on a worker thread
 * (NativeAnalysis.startSensitivityAnalysis); delivers a one-section list.
 */
class SensitivityAnalysisThread extends Thread {
    private final NativeAnalysis analysis;
    private final NativeAnalysis.SectionListener listener;
    private final String imagePath;

    SensitivityAnalysisThread(NativeAnalysis analysis, NativeAnalysis.SectionListener listener, String imagePath) {
        super();
        this.analysis = analysis;
        this.listener = listener;
        this.imagePath = imagePath;
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void run() {
        Logger.info(NativeAnalysis.TAG, "analysis start....");
        String retStr = NativeAnalysis.sensitivity(imagePath);
        Logger.warn(NativeAnalysis.TAG, retStr);
        // Here the reply comes first and the picture path second, the reverse of the other parse
        // calls.
        DataSectionMode dataSection = analysis.parseSensitivityJson(retStr, imagePath);
        List<DataSectionMode> list = new ArrayList<>();
        if (dataSection != null) {
            // Circle results are loaded only for a parsed section; a null one gives an empty list.
            dataSection.loadDataCircleResult();
            list.add(dataSection);
        }
        Logger.info(NativeAnalysis.TAG, "analysis finish....");
        if (this.listener != null) {
            this.listener.onSections(list);
        }
    }
}
