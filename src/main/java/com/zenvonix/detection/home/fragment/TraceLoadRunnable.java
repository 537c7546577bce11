package com.zenvonix.detection.home.fragment;

class TraceLoadRunnable implements Runnable {
    final ScoreLoadRunnable owner;

    /**
     * ScoreLoadRunnable 就是 {@link TraceLoadRunnable}的owner;
     * @param owner the owner.
     */
    TraceLoadRunnable(ScoreLoadRunnable owner) {
        this.owner = owner;
    }


    /**
     * Runs on the UI thread and binds the list the owning ScoreLoadRunnable just stored.
     */
    @Override public void run() {
        owner.owner.bindScores(owner.owner.trackScores);
    }
}
