/*
 * Base saved state for views that carries a parent (super) state through a Parcel and reads it
 * back with the concrete subclass's class loader. Subclasses use the (superState, loader)
 * constructor when saving and the Parcel constructor when restoring. writeToParcel writes the held
 * super state for the Parcel constructor to read, and an absent one is read back as the shared
 * emptyState marker.
 */
package com.zenvonix.skintouch.ui.common.widget.StaggeredGridView;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ClassLoaderSavedState implements Parcelable {

    public static final ClassLoaderSavedState emptyState =  new EmptyState();

    public static final Parcelable.Creator<ClassLoaderSavedState> CREATOR = new SavedStateCreator();

    private Parcelable superState = emptyState;
    private ClassLoader loader;

    /**
     * Package-private no-arg constructor used by EmptyState, so the marker holds neither a super
     * state nor a loader.
     */
    ClassLoaderSavedState() {
        this.superState = null;
        this.loader = null;
    }

    protected ClassLoaderSavedState(Parcel p ) {
        // The runtime subclass's loader lets readParcelable resolve super state classes that it
        // can load.
        this.loader = getClass().getClassLoader();
        Parcelable superState = p.readParcelable(loader);

        // A null read becomes the emptyState marker, so restored instances return a non-null
        // getSuperState.
        this.superState = superState != null ? superState : emptyState;
    }

    /**
     * Wraps the given super state; the empty state marker is stored as null.
     */
    protected ClassLoaderSavedState(Parcelable superState, ClassLoader loader ) {
        this.loader = loader;
        // Null is refused; callers pass emptyState to mean no super state.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != emptyState ? superState : null;
    }

    /**
     * Get the superState
     *
     * @return the super state
     */
    public final Parcelable getSuperState() {
        return superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }
}
