/*
 * Subclass of MirrorAnalysisResultActivity that adds no members of its own.
 */
package com.zenvonix.detection.ui.activity;

class MirrorAnalysisResultSubActivity extends MirrorAnalysisResultActivity {
}
