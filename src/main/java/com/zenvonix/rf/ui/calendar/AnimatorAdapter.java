package com.zenvonix.rf.ui.calendar;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that does nothing unless a method is overridden.
 */
class AnimatorAdapter extends AnimatorListenerAdapter {
}
