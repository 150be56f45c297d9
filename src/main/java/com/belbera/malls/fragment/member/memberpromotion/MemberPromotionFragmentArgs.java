/*
 * Holds the one required navigation argument of the member promotion screen, a UserHome stored
 * under the key "userHome" in an internal map. fromBundle reads the value back from a Bundle and
 * rejects a missing or null value. toBundle writes the value out as Parcelable or Serializable.
 * The nested Builder creates or copies a set of arguments, applying the same null check. equals,
 * hashCode and toString use only that one value, so two instances match when their UserHome values
 * are equal.
 */
package com.belbera.malls.fragment.member.memberpromotion;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.UserHome;

import java.io.Serializable;
import java.util.HashMap;

public class MemberPromotionFragmentArgs implements NavArgs {
  /**
   * This is an untyped map keyed by argument name, and values are cast back to UserHome when read.
   */
  private final HashMap arguments = new HashMap();

  private MemberPromotionFragmentArgs() {
  }

  private MemberPromotionFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static MemberPromotionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MemberPromotionFragmentArgs __result = new MemberPromotionFragmentArgs();
    // The class loader is set first so the bundle can unparcel the app's UserHome class when it is
    // read below.
    bundle.setClassLoader(MemberPromotionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userHome")) {
      UserHome userHome;
      // Checks at run time that UserHome can be stored in a Bundle. If it cannot, reading fails
      // with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(UserHome.class) || Serializable.class.isAssignableFrom(UserHome.class)) {
        userHome = (UserHome) bundle.get("userHome");
      } else {
        throw new UnsupportedOperationException(UserHome.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (userHome == null) {
        throw new IllegalArgumentException("Argument \"userHome\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userHome", userHome);
    } else {
      // The argument has no default value, so a bundle without the key throws instead of producing
      // empty arguments.
      throw new IllegalArgumentException("Required argument \"userHome\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserHome getUserHome() {
    return (UserHome) arguments.get("userHome");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userHome")) {
      UserHome userHome = (UserHome) arguments.get("userHome");
      // The null check sends a null value down the Parcelable branch whatever UserHome's type is.
      // Parcelable is tried before Serializable.
      if (Parcelable.class.isAssignableFrom(UserHome.class) || userHome == null) {
        __result.putParcelable("userHome", (Parcelable) Parcelable.class.cast(userHome));
      } else if (Serializable.class.isAssignableFrom(UserHome.class)) {
        __result.putSerializable("userHome", (Serializable) Serializable.class.cast(userHome));
      } else {
        throw new UnsupportedOperationException(UserHome.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MemberPromotionFragmentArgs that = (MemberPromotionFragmentArgs) object;
    // Key presence is compared first, then the values are compared with a null-safe equals.
    if (arguments.containsKey("userHome") != that.arguments.containsKey("userHome")) {
      return false;
    }
    if (getUserHome() != null ? !getUserHome().equals(that.getUserHome()) : that.getUserHome() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With this one argument the hash is 31 plus the UserHome hash, or 31 when the value is
    // absent.
    result = 31 * result + (getUserHome() != null ? getUserHome().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MemberPromotionFragmentArgs{"
        + "userHome=" + getUserHome()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries of an existing instance, though not the UserHome object itself, so
     * later puts on this builder leave the original's map unchanged.
     */
    public Builder(MemberPromotionFragmentArgs original) {
      arguments.putAll(original.arguments);
    }

    public Builder(@NonNull UserHome userHome) {
      if (userHome == null) {
        throw new IllegalArgumentException("Argument \"userHome\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userHome", userHome);
    }

    @NonNull
    public MemberPromotionFragmentArgs build() {
      // The constructor copies the builder's map, so later setUserHome calls on this builder do
      // not change an instance already built.
      MemberPromotionFragmentArgs result = new MemberPromotionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserHome(@NonNull UserHome userHome) {
      if (userHome == null) {
        throw new IllegalArgumentException("Argument \"userHome\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userHome", userHome);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserHome getUserHome() {
      return (UserHome) arguments.get("userHome");
    }
  }
}
