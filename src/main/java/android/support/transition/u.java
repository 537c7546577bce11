/*
 * Animator listener that settles a view's transform tags when a ChangeTransform animation pauses
 * or ends. Pause snapshots g's matrix into the tag; end, unless a cancel came first, either stores
 * d or clears both matrix tags.
 */
package android.support.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

class u extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel; Android calls cancel before end, so the end handler sees this flag
     * and leaves the tags as they are.
     */
    private boolean a;
    private Matrix b = new Matrix();
    final boolean c;
    final Matrix d;
    final ChangeTransform.c_2 f;
    final ChangeTransform.b_2 g;
    final ChangeTransform h;
    final View e;

    u(ChangeTransform transformer, boolean applyTransform, Matrix finalMatrix, View view, ChangeTransform.c_2 listener, ChangeTransform.b_2 matrixSource) {
        this.h = transformer;
        this.c = applyTransform;
        this.d = finalMatrix;
        this.e = view;
        this.f = listener;
        this.g = matrixSource;
    }

    private void a(Matrix matrix) {
        // Copies into the reused b, so the tag always holds b and later calls overwrite its values
        // in place.
        this.b.set(matrix);
        this.e.setTag(R.id.transition_transform, this.b);
        this.f.a(this.e);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.a = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.a) {
            if (this.c && this.h.O) {
                a(this.d);
            } else {
                this.e.setTag(R.id.transition_transform, null);
                this.e.setTag(R.id.parent_matrix, null);
            }
        }
        Fa.a(this.e, null);
        this.f.a(this.e);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        a(this.g.a());
    }

    @Override
    public void onAnimationResume(Animator animation) {
        ChangeTransform.e(this.e);
    }
}
