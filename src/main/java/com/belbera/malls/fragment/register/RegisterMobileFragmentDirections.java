/*
 * Supplies the navigation actions that leave the register-mobile screen, as static factories that
 * return NavDirections. Two of them carry no arguments: one is returned as-is from
 * SplashScreenDirections, and the other wraps a resource id in ActionOnlyNavDirections. The third,
 * RegisterMobileTermsAction, holds a required RegisterRequest in a map and puts it into its
 * argument Bundle under "registerRequest", the key that RegisterMobileTermsFragmentArgs.fromBundle
 * requires. Callers can replace the request through setRegisterRequest before passing the action
 * on to navigation.
 */
package com.belbera.malls.fragment.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SplashScreenDirections;
import com.belbera.malls.model.RegisterRequest;

import java.io.Serializable;
import java.util.HashMap;

public class RegisterMobileFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way to use this class.
   */
  private RegisterMobileFragmentDirections() {
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    // Returns exactly what SplashScreenDirections.transparentFragmentAction returns, so both
    // screens share one definition of this action.
    return SplashScreenDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections liveAreaSelectionAction() {
    // ActionOnlyNavDirections supplies an empty argument bundle, so the destination receives no
    // values from here.
    return new ActionOnlyNavDirections(R.id.live_area_selection_action);
  }

  @NonNull
  public static RegisterMobileTermsAction registerMobileTermsAction(
      @NonNull RegisterRequest registerRequest) {
    // The action's constructor rejects a null request with IllegalArgumentException.
    return new RegisterMobileTermsAction(registerRequest);
  }

  @SuppressWarnings("WeakerAccess")
  public static class RegisterMobileTermsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RegisterMobileTermsAction(@NonNull RegisterRequest registerRequest) {
      // Runtime guard: @NonNull is only checked by tools, so Java callers can still pass null.
      if (registerRequest == null) {
        throw new IllegalArgumentException("Argument \"registerRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registerRequest", registerRequest);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RegisterMobileTermsAction setRegisterRequest(@NonNull RegisterRequest registerRequest) {
      if (registerRequest == null) {
        throw new IllegalArgumentException("Argument \"registerRequest\" is marked as non-null but was passed a null value.");
      }
      // Replaces the request on this same object and returns it, so calls can be chained.
      this.arguments.put("registerRequest", registerRequest);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("registerRequest")) {
        RegisterRequest registerRequest = (RegisterRequest) arguments.get("registerRequest");
        // The RegisterRequest class decides which put method is used, and the key matches the one
        // RegisterMobileTermsFragmentArgs.fromBundle reads.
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
    public int getActionId() {
      return R.id.register_mobile_terms_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RegisterRequest getRegisterRequest() {
      return (RegisterRequest) arguments.get("registerRequest");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RegisterMobileTermsAction that = (RegisterMobileTermsAction) object;
      if (arguments.containsKey("registerRequest") != that.arguments.containsKey("registerRequest")) {
        return false;
      }
      if (getRegisterRequest() != null ? !getRegisterRequest().equals(that.getRegisterRequest()) : that.getRegisterRequest() != null) {
        return false;
      }
      // Within this class the action id is fixed, so in practice equality comes down to the
      // request.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRegisterRequest() != null ? getRegisterRequest().hashCode() : 0);
      // Worked example: a request whose hashCode is 5 gives 31*(31*1+5)+actionId = 1116+actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "RegisterMobileTermsAction(actionId=" + getActionId() + "){"
          + "registerRequest=" + getRegisterRequest()
          + "}";
    }
  }
}
