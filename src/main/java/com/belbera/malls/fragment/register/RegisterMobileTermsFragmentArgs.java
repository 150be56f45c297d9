/*
 * Carries the register-mobile terms screen's one navigation argument, a RegisterRequest that must
 * be present and non-null. fromBundle reads it from a Bundle under "registerRequest" and throws
 * IllegalArgumentException if the key is missing or holds null. The Builder constructor and setter
 * also reject null, and the private constructors are reached only through fromBundle and build, so
 * the private map always holds a real request. toBundle writes it back under the same key, the one
 * RegisterMobileFragmentDirections.RegisterMobileTermsAction fills. Equality and hashing depend
 * only on that request.
 */
package com.belbera.malls.fragment.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.RegisterRequest;

import java.io.Serializable;
import java.util.HashMap;

public class RegisterMobileTermsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RegisterMobileTermsFragmentArgs() {
  }

  private RegisterMobileTermsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterMobileTermsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegisterMobileTermsFragmentArgs __result = new RegisterMobileTermsFragmentArgs();
    // Points the bundle at this class's loader so that it can rebuild a RegisterRequest from its
    // stored form.
    bundle.setClassLoader(RegisterMobileTermsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("registerRequest")) {
      RegisterRequest registerRequest;
      if (Parcelable.class.isAssignableFrom(RegisterRequest.class) || Serializable.class.isAssignableFrom(RegisterRequest.class)) {
        registerRequest = (RegisterRequest) bundle.get("registerRequest");
      } else {
        throw new UnsupportedOperationException(RegisterRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike RegisterMobileFragmentArgs, a stored null is an error here, so a bundle whose key
      // holds null fails much like one without the key.
      if (registerRequest == null) {
        throw new IllegalArgumentException("Argument \"registerRequest\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registerRequest", registerRequest);
    } else {
      // This argument has no default, so a bundle without the key cannot be turned into arguments.
      throw new IllegalArgumentException("Required argument \"registerRequest\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RegisterRequest getRegisterRequest() {
    return (RegisterRequest) arguments.get("registerRequest");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("registerRequest")) {
      RegisterRequest registerRequest = (RegisterRequest) arguments.get("registerRequest");
      // Every path that fills the map rejects null, so the RegisterRequest class alone chooses
      // between the Parcelable and Serializable branches.
      if (Parcelable.class.isAssignableFrom(RegisterRequest.class) || registerRequest == null) {
        __result.putParcelable("registerRequest", (Parcelable) Parcelable.class.cast(registerRequest));
      } else if (Serializable.class.isAssignableFrom(RegisterRequest.class)) {
        __result.putSerializable("registerRequest", (Serializable) Serializable.class.cast(registerRequest));
      } else {
        throw new UnsupportedOperationException(RegisterRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RegisterMobileTermsFragmentArgs that = (RegisterMobileTermsFragmentArgs) object;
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
    // Worked example: a request whose hashCode is 7 gives 31*1+7 = 38.
    result = 31 * result + (getRegisterRequest() != null ? getRegisterRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterMobileTermsFragmentArgs{"
        + "registerRequest=" + getRegisterRequest()
        + "}";
  }

  /**
   * There is no empty constructor, so every Builder starts with a request.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RegisterMobileTermsFragmentArgs original) {
      // Copies the map of an existing instance, so changes made here leave that instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull RegisterRequest registerRequest) {
      if (registerRequest == null) {
        throw new IllegalArgumentException("Argument \"registerRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registerRequest", registerRequest);
    }

    @NonNull
    public RegisterMobileTermsFragmentArgs build() {
      // The private constructor copies the map again, so setter calls made after build do not
      // reach the returned object.
      RegisterMobileTermsFragmentArgs result = new RegisterMobileTermsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRegisterRequest(@NonNull RegisterRequest registerRequest) {
      if (registerRequest == null) {
        throw new IllegalArgumentException("Argument \"registerRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registerRequest", registerRequest);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RegisterRequest getRegisterRequest() {
      return (RegisterRequest) arguments.get("registerRequest");
    }
  }
}
