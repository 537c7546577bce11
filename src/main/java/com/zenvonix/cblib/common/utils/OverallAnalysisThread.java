/*
 * Runs the native overall analysis over the white-light, polarised and UV pictures with the water
 * and oil values of the owning NativeAnalysis, then parses the reply into a list of sections. The
 * listener hears onStart when the object is built, on the caller's thread, and onSections on this
 * worker thread once parsing is done.
 */
package com.zenvonix.cblib.common.utils;

import com.zenvonix.cblib.common.model.DataSectionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Overall analysis of the three pictures on a worker thread (NativeAnalysis.startOverallAnalysis);
 * delivers every section found.
 */
class OverallAnalysisThread extends Thread {
    private final NativeAnalysis analysis;
    private final NativeAnalysis.SectionListener listener;
    private final String wlPath;
    private final String plPath;
    private final String uvPath;

    OverallAnalysisThread(NativeAnalysis analysis, NativeAnalysis.SectionListener listener, String wlPath, String plPath, String uvPath) {
        super();
        this.analysis = analysis;
        this.listener = listener;
        this.wlPath = wlPath;
        this.plPath = plPath;
        this.uvPath = uvPath;
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void run() {
        Logger.info(NativeAnalysis.TAG, "analysis start....");
        String retStr = NativeAnalysis.overall(wlPath, plPath, uvPath, analysis.getWaterValue(), analysis.getOilValue());
        Logger.warn(NativeAnalysis.TAG, retStr);
        List<DataSectionMode> list = analysis.parseOverallJson(wlPath, plPath, uvPath, retStr);
        // Each parsed section has its circle results loaded before the listener sees the list.
        for (DataSectionMode dataSection : list) {
            dataSection.loadDataCircleResult();
        }
        Logger.info(NativeAnalysis.TAG, "analysis finish....");
        if (this.listener != null) {
            this.listener.onSections(list);
        }
    }
}
