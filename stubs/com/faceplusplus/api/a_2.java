// Stand-in for the Face++ offline SDK (obfuscated FaceDetecter, com.faceplusplus.api.a in the code as a_2), not to
// be had: its start checks the app key against Face++'s licence, which can't be reached, so it always refuses.
package com.faceplusplus.api;

import android.content.Context;

public class a_2 {
    /** A face found: its box as fractions of the image, left b, top c, right d, bottom e. */
    public static class a_3 {
        public float b;
        public float c;
        public float d;
        public float e;
    }

    private boolean tracking;

    /** init with the app key: the licence can't be checked, so false */
    public boolean a(Context context, String appKey) {
        return false;
    }

    /** setTrackingMode */
    public void a(boolean tracking) {
        this.tracking = tracking;
    }

    /** release */
    public void a(Context context) {
        tracking = false;
    }
}
