/*
 * Holds the arguments received by the anniversary treat detail screen: one required, non-null
 * Benefit kept in a map under the key "benefit". fromBundle reads that value out of a navigation
 * Bundle and rejects it if it is missing or null. toBundle writes it back using the same key. The
 * Builder builds an instance directly, either from a Benefit or by copying an existing instance.
 */
package com.belbera.malls.fragment.member.anniversaltreat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Benefit;

import java.io.Serializable;
import java.util.HashMap;

public class AnniversalTreatDetailFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name. It only ever holds a Benefit under "benefit".
   */
  private final HashMap arguments = new HashMap();

  /**
   * This empty constructor is used only by fromBundle, which fills the map itself afterwards.
   */
  private AnniversalTreatDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AnniversalTreatDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AnniversalTreatDetailFragmentArgs fromBundle(Bundle bundle) {
    AnniversalTreatDetailFragmentArgs __result = new AnniversalTreatDetailFragmentArgs();
    // The class loader is set before reading so that the Bundle can unmarshal the app's Benefit
    // class and not only platform types.
    bundle.setClassLoader(AnniversalTreatDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("benefit")) {
      Benefit benefit;
      // This test looks only at the Benefit type, so the outcome is the same for every bundle. Any
      // value found under the key is then cast to Benefit.
      if (Parcelable.class.isAssignableFrom(Benefit.class) || Serializable.class.isAssignableFrom(Benefit.class)) {
        benefit = (Benefit) bundle.get("benefit");
      } else {
        throw new UnsupportedOperationException(Benefit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected here. A key that is absent is rejected
      // in the else branch, so any instance that is returned always holds a non-null Benefit.
      if (benefit == null) {
        throw new IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("benefit", benefit);
    } else {
      throw new IllegalArgumentException("Required argument \"benefit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Benefit getBenefit() {
    // The cast is unchecked, but every path that fills the map puts a Benefit under this key.
    return (Benefit) arguments.get("benefit");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("benefit")) {
      Benefit benefit = (Benefit) arguments.get("benefit");
      // As in fromBundle, the storage method is chosen by the Benefit type: putParcelable for a
      // Parcelable type, putSerializable for a Serializable one, and anything else throws.
      if (Parcelable.class.isAssignableFrom(Benefit.class) || benefit == null) {
        __result.putParcelable("benefit", Parcelable.class.cast(benefit));
      } else if (Serializable.class.isAssignableFrom(Benefit.class)) {
        __result.putSerializable("benefit", Serializable.class.cast(benefit));
      } else {
        throw new UnsupportedOperationException(Benefit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AnniversalTreatDetailFragmentArgs that = (AnniversalTreatDetailFragmentArgs) object;
    // Equality depends only on whether the key is present and on Benefit.equals. This class has no
    // action id to compare.
    if (arguments.containsKey("benefit") != that.arguments.containsKey("benefit")) {
      return false;
    }
    if (getBenefit() != null ? !getBenefit().equals(that.getBenefit()) : that.getBenefit() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Worked example: if the Benefit hashCode is 5, the result is 31 * 1 + 5 = 36. Without a value
    // it would be 31.
    result = 31 * result + (getBenefit() != null ? getBenefit().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "AnniversalTreatDetailFragmentArgs{"
        + "benefit=" + getBenefit()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AnniversalTreatDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Benefit benefit) {
      if (benefit == null) {
        throw new IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("benefit", benefit);
    }

    @NonNull
    public AnniversalTreatDetailFragmentArgs build() {
      // The constructor copies the builder's map, so calling setBenefit after build does not
      // change instances that were already built.
      AnniversalTreatDetailFragmentArgs result = new AnniversalTreatDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBenefit(@NonNull Benefit benefit) {
      // The builder throws on null in the same way as fromBundle, so built instances also always
      // hold a non-null Benefit.
      if (benefit == null) {
        throw new IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("benefit", benefit);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Benefit getBenefit() {
      return (Benefit) arguments.get("benefit");
    }
  }
}
