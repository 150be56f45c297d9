/*
 * Holds the two required navigation arguments of the mall content download screen, a selected Mall
 * and a Malls value, in a string-keyed map and moves them to and from an Android Bundle.
 * fromBundle reads and validates an incoming Bundle, toBundle writes the map back out, and the
 * nested Builder assembles or copies an argument set before build hands its map to a new instance.
 * The fromBundle path and the two-argument Builder reject a missing or null value for either key,
 * so getters on instances made that way return non-null values. equals and hashCode compare
 * through the two getters.
 */
package com.belbera.malls.fragment.mall;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.belbera.malls.model.Mall;
import com.belbera.malls.model.Malls;

import java.io.Serializable;
import java.util.HashMap;

public class MallContentDownloadFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "selectedMall" and "malls"; the raw type is why every read needs an unchecked
   * cast. Each instance owns its map, which is filled at construction and not changed afterwards
   * by any shown method.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the empty map itself.
   */
  private MallContentDownloadFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MallContentDownloadFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the Builder's map, so later setter calls on that
    // Builder do not alter an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MallContentDownloadFragmentArgs fromBundle(Bundle bundle) {
    MallContentDownloadFragmentArgs __result = new MallContentDownloadFragmentArgs();
    // Set before any value is read, so the Bundle can recreate Mall and Malls objects from the
    // app's own classes when it unparcels them.
    bundle.setClassLoader(MallContentDownloadFragmentArgs.class.getClassLoader());
    // selectedMall is checked before malls, so a Bundle missing both fails naming selectedMall. A
    // missing key or a stored null gives IllegalArgumentException; a Mall class that is neither
    // Parcelable nor Serializable gives UnsupportedOperationException.
    if (bundle.containsKey("selectedMall")) {
      if (Parcelable.class.isAssignableFrom(Mall.class) || Serializable.class.isAssignableFrom(Mall.class)) {
        Mall selectedMall = (Mall) bundle.get("selectedMall");
        if (selectedMall == null) {
          throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedMall", selectedMall);
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedMall\" is missing and does not have an android:defaultValue");
    }
    // Same three outcomes as for selectedMall, applied to the malls key.
    if (bundle.containsKey("malls")) {
      if (Parcelable.class.isAssignableFrom(Malls.class) || Serializable.class.isAssignableFrom(Malls.class)) {
        Malls malls = (Malls) bundle.get("malls");
        if (malls == null) {
          throw new IllegalArgumentException("Argument \"malls\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("malls", malls);
      } else {
        throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"malls\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Mall getSelectedMall() {
    // Returns null only when the key is absent, which fromBundle and the two-argument Builder rule
    // out.
    return (Mall) arguments.get("selectedMall");
  }

  @SuppressWarnings("unchecked")
  public Malls getMalls() {
    return (Malls) arguments.get("malls");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedMall")) {
      Mall selectedMall = (Mall) arguments.get("selectedMall");
      // A null value takes the putParcelable branch, because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(Mall.class) || selectedMall == null) {
        __result.putParcelable("selectedMall", (Parcelable) Parcelable.class.cast(selectedMall));
      } else if (Serializable.class.isAssignableFrom(Mall.class)) {
        __result.putSerializable("selectedMall", (Serializable) Serializable.class.cast(selectedMall));
      } else {
        throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("malls")) {
      Malls malls = (Malls) arguments.get("malls");
      // Same Parcelable-then-Serializable choice as for selectedMall.
      if (Parcelable.class.isAssignableFrom(Malls.class) || malls == null) {
        __result.putParcelable("malls", (Parcelable) Parcelable.class.cast(malls));
      } else if (Serializable.class.isAssignableFrom(Malls.class)) {
        __result.putSerializable("malls", (Serializable) Serializable.class.cast(malls));
      } else {
        throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MallContentDownloadFragmentArgs that = (MallContentDownloadFragmentArgs) object;
    // Key presence is compared apart from the value, so an instance holding null under a key and
    // one lacking that key are unequal even though both getters return null.
    if (arguments.containsKey("selectedMall") != that.arguments.containsKey("selectedMall")) {
      return false;
    }
    // Uses Mall.equals when this side is non-null; otherwise the objects match here only if the
    // other side is null too.
    if (getSelectedMall() != null ? !getSelectedMall().equals(that.getSelectedMall()) : that.getSelectedMall() != null) {
      return false;
    }
    if (arguments.containsKey("malls") != that.arguments.containsKey("malls")) {
      return false;
    }
    if (getMalls() != null ? !getMalls().equals(that.getMalls()) : that.getMalls() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two getter hashes with multiplier 31, null counting as 0: with hashes h1 and h2
    // the result is 31*(31*1+h1)+h2 = 961+31*h1+h2, or 961 when both are null. Equal instances
    // have equal values, so they always get equal hashes.
    int result = 1;
    result = 31 * result + (getSelectedMall() != null ? getSelectedMall().hashCode() : 0);
    result = 31 * result + (getMalls() != null ? getMalls().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MallContentDownloadFragmentArgs{"
        + "selectedMall=" + getSelectedMall()
        + ", malls=" + getMalls()
        + "}";
  }

  /**
   * Mutable set of arguments; build may be called more than once, and each call yields an instance
   * with its own copy of the current map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so changes made through this Builder
     * leave that instance untouched.
     */
    public Builder(MallContentDownloadFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Mall selectedMall, Malls malls) {
      // Both values are required; a null for either throws IllegalArgumentException, so a Builder
      // made this way always holds both keys.
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      if (malls == null) {
        throw new IllegalArgumentException("Argument \"malls\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("malls", malls);
    }

    public MallContentDownloadFragmentArgs build() {
      MallContentDownloadFragmentArgs result = new MallContentDownloadFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null like the constructor and returns this, so setters can be chained before build.
     */
    public Builder setSelectedMall(Mall selectedMall) {
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      return this;
    }

    public Builder setMalls(Malls malls) {
      if (malls == null) {
        throw new IllegalArgumentException("Argument \"malls\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("malls", malls);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Mall getSelectedMall() {
      return (Mall) arguments.get("selectedMall");
    }

    @SuppressWarnings("unchecked")
    public Malls getMalls() {
      return (Malls) arguments.get("malls");
    }
  }
}
