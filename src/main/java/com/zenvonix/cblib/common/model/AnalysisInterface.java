package com.zenvonix.cblib.common.model;

/**
 * A test result that works out its own name, level and rank from its scores; analysis() runs the
 * whole sequence.
 */
public interface AnalysisInterface {

    void analysis();

    void analysisName();

    void analysisLevel();

    void analysisRank();
}
