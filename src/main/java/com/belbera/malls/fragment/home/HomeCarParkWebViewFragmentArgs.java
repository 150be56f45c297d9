/*
 * Converts the single required CarParkInfo argument between a Bundle and a typed object.
 * fromBundle reads and validates the value, getCarParkInfo returns it, and toBundle writes it back
 * under the same "carParkInfo" key. The nested Builder makes new instances either from a
 * CarParkInfo or from a copy of an existing instance. equals, hashCode and toString depend only on
 * that one value.
 */
package com.belbera.malls.fragment.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.CarParkInfo;

import java.io.Serializable;
import java.util.HashMap;

public class HomeCarParkWebViewFragmentArgs implements NavArgs {
  /**
   * Every instance holds a non-null value under "carParkInfo": fromBundle, the Builder's
   * CarParkInfo constructor and its setter all reject null, and the copying Builder constructor
   * takes entries only from an existing instance.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private HomeCarParkWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HomeCarParkWebViewFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder changes do not alter an instance that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static HomeCarParkWebViewFragmentArgs fromBundle(Bundle bundle) {
    HomeCarParkWebViewFragmentArgs __result = new HomeCarParkWebViewFragmentArgs();
    // Lets the Bundle find the app's CarParkInfo class when it unpacks the stored object.
    bundle.setClassLoader(HomeCarParkWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("carParkInfo")) {
      // Tests the declared type, not the value; a missing key, a null value or an unsupported type
      // each throws rather than returning a partial object.
      if (Parcelable.class.isAssignableFrom(CarParkInfo.class) || Serializable.class.isAssignableFrom(CarParkInfo.class)) {
        CarParkInfo carParkInfo = (CarParkInfo) bundle.get("carParkInfo");
        if (carParkInfo == null) {
          throw new IllegalArgumentException("Argument \"carParkInfo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("carParkInfo", carParkInfo);
      } else {
        throw new UnsupportedOperationException(CarParkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"carParkInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CarParkInfo getCarParkInfo() {
    return (CarParkInfo) arguments.get("carParkInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("carParkInfo")) {
      CarParkInfo carParkInfo = (CarParkInfo) arguments.get("carParkInfo");
      // A null value takes the Parcelable branch whatever the type, because casting null always
      // succeeds.
      if (Parcelable.class.isAssignableFrom(CarParkInfo.class) || carParkInfo == null) {
        __result.putParcelable("carParkInfo", (Parcelable) Parcelable.class.cast(carParkInfo));
      } else if (Serializable.class.isAssignableFrom(CarParkInfo.class)) {
        __result.putSerializable("carParkInfo", (Serializable) Serializable.class.cast(carParkInfo));
      } else {
        throw new UnsupportedOperationException(CarParkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    HomeCarParkWebViewFragmentArgs that = (HomeCarParkWebViewFragmentArgs) object;
    // Key presence is compared before the values, which are compared with null-safe equals.
    if (arguments.containsKey("carParkInfo") != that.arguments.containsKey("carParkInfo")) {
      return false;
    }
    if (getCarParkInfo() != null ? !getCarParkInfo().equals(that.getCarParkInfo()) : that.getCarParkInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A CarParkInfo whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null value gives 31.
    result = 31 * result + (getCarParkInfo() != null ? getCarParkInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeCarParkWebViewFragmentArgs{"
        + "carParkInfo=" + getCarParkInfo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setCarParkInfo replaces the value without touching the
     * original.
     */
    public Builder(HomeCarParkWebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public Builder(@NonNull CarParkInfo carParkInfo) {
      if (carParkInfo == null) {
        throw new IllegalArgumentException("Argument \"carParkInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carParkInfo", carParkInfo);
    }

    @NonNull
    public HomeCarParkWebViewFragmentArgs build() {
      // The Builder stays usable after build, since the new instance copies its map.
      HomeCarParkWebViewFragmentArgs result = new HomeCarParkWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCarParkInfo(@NonNull CarParkInfo carParkInfo) {
      if (carParkInfo == null) {
        throw new IllegalArgumentException("Argument \"carParkInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carParkInfo", carParkInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarParkInfo getCarParkInfo() {
      return (CarParkInfo) arguments.get("carParkInfo");
    }
  }
}
