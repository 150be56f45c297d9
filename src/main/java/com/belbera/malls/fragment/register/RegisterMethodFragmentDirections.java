/*
 * Lists the navigation actions that leave the register method screen. mainActivityAction is an
 * argument-free action by id. transparentFragmentAction is forwarded to SplashScreenDirections.
 * registerMobileAction returns a mutable RegisterMobileAction whose setters fill a HashMap.
 * Navigation later calls getArguments on it, which fills in defaults for keys that were never set.
 * equals and hashCode also include the action id.
 */
package com.belbera.malls.fragment.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SplashScreenDirections;
import com.belbera.malls.model.RegisterRequest;

import java.io.Serializable;
import java.util.HashMap;

public class RegisterMethodFragmentDirections {
  private RegisterMethodFragmentDirections() {
  }

  public static RegisterMobileAction registerMobileAction() {
    return new RegisterMobileAction();
  }

  public static NavDirections mainActivityAction() {
    return new ActionOnlyNavDirections(R.id.main_activity_action);
  }

  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }

  /**
   * The setters return this so calls can be chained, and they mutate the instance. Reusing one
   * action object after changing it changes what it navigates with.
   */
  public static class RegisterMobileAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private RegisterMobileAction() {
    }

    @SuppressWarnings("unchecked")
    public RegisterMobileAction setIsPasswordNeed(boolean isPasswordNeed) {
      this.arguments.put("isPasswordNeed", isPasswordNeed);
      return this;
    }

    public RegisterMobileAction setRegisterRequest(RegisterRequest registerRequest) {
      this.arguments.put("registerRequest", registerRequest);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // isPasswordNeed defaults to true when no setter was called, so the destination always
      // receives the key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPasswordNeed")) {
        boolean isPasswordNeed = (boolean) arguments.get("isPasswordNeed");
        __result.putBoolean("isPasswordNeed", isPasswordNeed);
      } else {
        __result.putBoolean("isPasswordNeed", true);
      }
      if (arguments.containsKey("registerRequest")) {
        RegisterRequest registerRequest = (RegisterRequest) arguments.get("registerRequest");
        // A null request goes through putParcelable, because casting null succeeds for either
        // type.
        if (Parcelable.class.isAssignableFrom(RegisterRequest.class) || registerRequest == null) {
          __result.putParcelable("registerRequest", (Parcelable) Parcelable.class.cast(registerRequest));
        } else if (Serializable.class.isAssignableFrom(RegisterRequest.class)) {
          __result.putSerializable("registerRequest", (Serializable) Serializable.class.cast(registerRequest));
        } else {
          throw new UnsupportedOperationException(RegisterRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written with a null value rather than left out, so the destination sees
        // registerRequest present and null.
        __result.putSerializable("registerRequest", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.register_mobile_action;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPasswordNeed() {
      // This reads the map directly and does not apply the true default that getArguments uses.
      return (boolean) arguments.get("isPasswordNeed");
    }

    @SuppressWarnings("unchecked")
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
      RegisterMobileAction that = (RegisterMobileAction) object;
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
      // The action ids are compared last. They are the same for every RegisterMobileAction, so
      // they only confirm that the classes match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPasswordNeed() ? 1 : 0);
      result = 31 * result + (getRegisterRequest() != null ? getRegisterRequest().hashCode() : 0);
      // With isPasswordNeed true, no request and action id A, the hash is ((31*1+1)*31+0)*31+A,
      // which is 30752+A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "RegisterMobileAction(actionId=" + getActionId() + "){"
          + "isPasswordNeed=" + getIsPasswordNeed()
          + ", registerRequest=" + getRegisterRequest()
          + "}";
    }
  }
}
