/*
 * Carries the register-mobile screen's two navigation arguments, a password-needed flag and an
 * optional RegisterRequest, in a private map keyed by string. fromBundle reads both from a Bundle:
 * a missing flag becomes true and a missing request becomes null. toBundle writes them back under
 * the same keys with the same defaults. The nested Builder fills its own map, and build passes
 * that map to the private constructor, which copies it; later Builder changes therefore do not
 * reach the built object. Equality and hashing depend on whether each key is present and on its
 * value.
 */
package com.belbera.malls.fragment.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.RegisterRequest;

import java.io.Serializable;
import java.util.HashMap;

public class RegisterMobileFragmentArgs implements NavArgs {
  /**
   * Raw map with the keys "isPasswordNeed" and "registerRequest"; the getters cast what it holds,
   * so a value of another type under either key fails at the getter.
   */
  private final HashMap arguments = new HashMap();

  private RegisterMobileFragmentArgs() {
  }

  private RegisterMobileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterMobileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegisterMobileFragmentArgs __result = new RegisterMobileFragmentArgs();
    // Points the bundle at this class's loader so that it can rebuild a RegisterRequest from its
    // stored form.
    bundle.setClassLoader(RegisterMobileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isPasswordNeed")) {
      boolean isPasswordNeed = bundle.getBoolean("isPasswordNeed");
      __result.arguments.put("isPasswordNeed", isPasswordNeed);
    } else {
      // An absent flag counts as needing a password, so an empty bundle yields isPasswordNeed=true
      // and registerRequest=null.
      __result.arguments.put("isPasswordNeed", true);
    }
    if (bundle.containsKey("registerRequest")) {
      RegisterRequest registerRequest;
      // The check tests the RegisterRequest class, not the stored value, so it gives the same
      // answer on every call; a null stored under the key reads back as null.
      if (Parcelable.class.isAssignableFrom(RegisterRequest.class) || Serializable.class.isAssignableFrom(RegisterRequest.class)) {
        registerRequest = (RegisterRequest) bundle.get("registerRequest");
      } else {
        throw new UnsupportedOperationException(RegisterRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("registerRequest", registerRequest);
    } else {
      __result.arguments.put("registerRequest", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPasswordNeed() {
    // The unboxing cast needs a boolean under the key; fromBundle always puts one there.
    return (boolean) arguments.get("isPasswordNeed");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public RegisterRequest getRegisterRequest() {
    return (RegisterRequest) arguments.get("registerRequest");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isPasswordNeed")) {
      boolean isPasswordNeed = (boolean) arguments.get("isPasswordNeed");
      __result.putBoolean("isPasswordNeed", isPasswordNeed);
    } else {
      __result.putBoolean("isPasswordNeed", true);
    }
    if (arguments.containsKey("registerRequest")) {
      RegisterRequest registerRequest = (RegisterRequest) arguments.get("registerRequest");
      // A null request also takes the Parcelable branch, so it is stored as a null Parcelable
      // whichever interface RegisterRequest implements.
      if (Parcelable.class.isAssignableFrom(RegisterRequest.class) || registerRequest == null) {
        __result.putParcelable("registerRequest", (Parcelable) Parcelable.class.cast(registerRequest));
      } else if (Serializable.class.isAssignableFrom(RegisterRequest.class)) {
        __result.putSerializable("registerRequest", (Serializable) Serializable.class.cast(registerRequest));
      } else {
        throw new UnsupportedOperationException(RegisterRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even without the key the bundle gets a null entry, so reading it back with fromBundle
      // gives null.
      __result.putSerializable("registerRequest", null);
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
    RegisterMobileFragmentArgs that = (RegisterMobileFragmentArgs) object;
    // Key presence is compared before the values, so an instance that lacks a key never equals one
    // that holds it.
    if (arguments.containsKey("isPasswordNeed") != that.arguments.containsKey("isPasswordNeed")) {
      return false;
    }
    if (getIsPasswordNeed() != that.getIsPasswordNeed()) {
      return false;
    }
    if (arguments.containsKey("registerRequest") != that.arguments.containsKey("registerRequest")) {
      return false;
    }
    if (getRegisterRequest() != null ? !getRegisterRequest().equals(that.getRegisterRequest()) : that.getRegisterRequest() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: isPasswordNeed=true and a null request give 31*(31*1+1)+0 = 992.
    result = 31 * result + (getIsPasswordNeed() ? 1 : 0);
    result = 31 * result + (getRegisterRequest() != null ? getRegisterRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterMobileFragmentArgs{"
        + "isPasswordNeed=" + getIsPasswordNeed()
        + ", registerRequest=" + getRegisterRequest()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's map, so setters called here leave that instance
     * unchanged.
     */
    public Builder(RegisterMobileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RegisterMobileFragmentArgs build() {
      // The private constructor copies this map, so setter calls made after build do not alter the
      // returned object.
      RegisterMobileFragmentArgs result = new RegisterMobileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsPasswordNeed(boolean isPasswordNeed) {
      this.arguments.put("isPasswordNeed", isPasswordNeed);
      return this;
    }

    @NonNull
    public Builder setRegisterRequest(@Nullable RegisterRequest registerRequest) {
      this.arguments.put("registerRequest", registerRequest);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPasswordNeed() {
      return (boolean) arguments.get("isPasswordNeed");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RegisterRequest getRegisterRequest() {
      return (RegisterRequest) arguments.get("registerRequest");
    }
  }
}
