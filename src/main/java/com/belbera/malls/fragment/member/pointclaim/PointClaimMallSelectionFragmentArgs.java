/*
 * Holds the arguments of the mall-selection destination: one Malls value under the key "malls".
 * fromBundle reads it out of the Bundle given to the destination, and toBundle writes it back with
 * the same key and type rules used by PointClaimFragmentDirections. A nested Builder copies the
 * map, so a new argument set can be made from an existing one without changing it.
 */
package com.belbera.malls.fragment.member.pointclaim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Malls;

import java.io.Serializable;
import java.util.HashMap;

public class PointClaimMallSelectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PointClaimMallSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PointClaimMallSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PointClaimMallSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PointClaimMallSelectionFragmentArgs __result = new PointClaimMallSelectionFragmentArgs();
    // Sets this class's loader on the bundle before reading, so that a Parcelable Malls from the
    // app can be unmarshalled; the default loader may not find app classes.
    bundle.setClassLoader(PointClaimMallSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("malls")) {
      // Checks the declared Malls type and not the stored value; the plain get returns whatever
      // Parcelable or Serializable was stored.
      if (Parcelable.class.isAssignableFrom(Malls.class) || Serializable.class.isAssignableFrom(Malls.class)) {
        Malls malls = (Malls) bundle.get("malls");
        __result.arguments.put("malls", malls);
      } else {
        throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key still gives a "malls" entry set to null, so getMalls returns null
      // instead of failing.
      __result.arguments.put("malls", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Malls getMalls() {
    return (Malls) arguments.get("malls");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("malls")) {
      Malls malls = (Malls) arguments.get("malls");
      // Parcelable or a null value is written with putParcelable, a Serializable-only Malls with
      // putSerializable, and any other type throws.
      if (Parcelable.class.isAssignableFrom(Malls.class) || malls == null) {
        __outBundle.putParcelable("malls", (Parcelable) Parcelable.class.cast(malls));
      } else if (Serializable.class.isAssignableFrom(Malls.class)) {
        __outBundle.putSerializable("malls", (Serializable) Serializable.class.cast(malls));
      } else {
        throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outBundle.putSerializable("malls", null);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PointClaimMallSelectionFragmentArgs that = (PointClaimMallSelectionFragmentArgs) object;
    // Presence of the key is compared first, then the values by Malls.equals, with null equal only
    // to null.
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
    int result = 1;
    // Gives 31 * 1 + malls.hashCode(), or exactly 31 when malls is null.
    result = 31 * result + (getMalls() != null ? getMalls().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PointClaimMallSelectionFragmentArgs{"
        + "malls=" + getMalls()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setting values on this builder leaves the original
     * unchanged.
     */
    public Builder(PointClaimMallSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public PointClaimMallSelectionFragmentArgs build() {
      PointClaimMallSelectionFragmentArgs result = new PointClaimMallSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMalls(@NonNull Malls malls) {
      arguments.put("malls", malls);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Malls getMalls() {
      return (Malls) arguments.get("malls");
    }
  }
}
