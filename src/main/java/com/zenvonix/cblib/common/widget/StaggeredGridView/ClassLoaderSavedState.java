package com.zenvonix.cblib.common.widget.StaggeredGridView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base saved state in which EMPTY_STATE marks "no parent state", so getSuperState is never null
 * after reading from a parcel.
 */
public abstract class ClassLoaderSavedState implements Parcelable {
  public static final ClassLoaderSavedState EMPTY_STATE = new ClassLoaderSavedState() {
  };

  private Parcelable superState = EMPTY_STATE;

  private ClassLoader classLoader = null;

  /**
   * Used to create the empty state
   */
  private ClassLoaderSavedState() {
    // The empty instance has no parent state of its own.
    superState = null;
  }

  /**
   * Used when making the base state for a new ClassLoaderSavedState
   */
  protected ClassLoaderSavedState(Parcelable superState, ClassLoader classLoader) {
    this.classLoader = classLoader;
    if (superState == null) {
      throw new IllegalArgumentException("superState must not be null");
    }
    // EMPTY_STATE is kept as null, so a null parcelable is written for it.
    this.superState = superState != EMPTY_STATE ? superState : null;
  }

  /**
   * Used by Creators for subclasses
   */
  protected ClassLoaderSavedState(Parcel source) {
    this.classLoader = getClass().getClassLoader();
    Parcelable superState = source.readParcelable(classLoader);
    // A null read back becomes EMPTY_STATE again.
    this.superState = superState != null ? superState : EMPTY_STATE;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * @return the superState that was passed to the constructor or read from
   * the parcel
   */
  public final Parcelable getSuperState() {
    return superState;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(superState, flags);
  }

  public static final Creator<ClassLoaderSavedState> CREATOR = new SavedStateCreator();
}
