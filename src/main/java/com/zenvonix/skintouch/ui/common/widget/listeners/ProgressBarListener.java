package com.zenvonix.skintouch.ui.common.widget.listeners;

/**
 * Listener the progress views keep for progress changes.
 */
public interface ProgressBarListener {
    void onProgressChange(int current, int max);
}
