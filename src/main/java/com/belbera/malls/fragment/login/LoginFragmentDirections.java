/*
 * Lists the navigation actions out of the login screen. Most are ActionOnlyNavDirections that
 * carry just an action id, and transparentFragmentAction delegates to SplashScreenDirections. The
 * exception is RegisterMobileAction, a builder-style NavDirections. It records two optional
 * arguments, isPasswordNeed and registerRequest, in a map and turns them into a Bundle when the
 * navigation library calls getArguments.
 */
package com.belbera.malls.fragment.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SplashScreenDirections;
import com.belbera.malls.model.RegisterRequest;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections registerMethodAction() {
    return new ActionOnlyNavDirections(R.id.register_method_action);
  }

  @NonNull
  public static LoginFragmentDirections.RegisterMobileAction registerMobileAction() {
    // Returns a fresh action with no arguments set; callers chain setIsPasswordNeed and
    // setRegisterRequest on it before navigating.
    return new LoginFragmentDirections.RegisterMobileAction();
  }

  @NonNull
  public static NavDirections forgotPasswordAction() {
    return new ActionOnlyNavDirections(R.id.forgot_password_action);
  }

  @NonNull
  public static NavDirections forgotPasswordResetAction() {
    return new ActionOnlyNavDirections(R.id.forgot_password_reset_action);
  }

  @NonNull
  public static NavDirections mainActivityAction() {
    return new ActionOnlyNavDirections(R.id.main_activity_action);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SplashScreenDirections.transparentFragmentAction();
  }

  public static class RegisterMobileAction implements NavDirections {
    /**
     * Holds only the arguments set through the setters; getArguments supplies defaults for any key
     * absent here.
     */
    private final HashMap arguments = new HashMap();

    private RegisterMobileAction() {
    }

    @NonNull
    public LoginFragmentDirections.RegisterMobileAction setIsPasswordNeed(boolean isPasswordNeed) {
      // The boolean is boxed into the raw map, and getIsPasswordNeed unboxes it again.
      this.arguments.put("isPasswordNeed", isPasswordNeed);
      return this;
    }

    @NonNull
    public LoginFragmentDirections.RegisterMobileAction setRegisterRequest(@Nullable RegisterRequest registerRequest) {
      // A null request is stored as a real entry, so equals counts the key as present.
      this.arguments.put("registerRequest", registerRequest);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPasswordNeed")) {
        boolean isPasswordNeed = (boolean) arguments.get("isPasswordNeed");
        __result.putBoolean("isPasswordNeed", isPasswordNeed);
      } else {
        // An unset value means true. An action built with no setters yields a bundle with
        // isPasswordNeed true and registerRequest null.
        __result.putBoolean("isPasswordNeed", true);
      }
      if (arguments.containsKey("registerRequest")) {
        RegisterRequest registerRequest = (RegisterRequest) arguments.get("registerRequest");
        // Parcelable storage wins when the class allows it, and an explicit null also goes here.
        // An unset request falls to putSerializable(null) below. Either way the key maps to null.
        if (Parcelable.class.isAssignableFrom(RegisterRequest.class) || registerRequest == null) {
          __result.putParcelable("registerRequest", Parcelable.class.cast(registerRequest));
        } else if (Serializable.class.isAssignableFrom(RegisterRequest.class)) {
          __result.putSerializable("registerRequest", Serializable.class.cast(registerRequest));
        } else {
          throw new UnsupportedOperationException(RegisterRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("registerRequest", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.register_mobile_action;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginFragmentDirections.RegisterMobileAction that = (LoginFragmentDirections.RegisterMobileAction) object;
      // Presence is compared before values, so an action with isPasswordNeed explicitly set to
      // true is not equal to one that never set it, even though both produce the same bundle.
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
      // Example: with isPasswordNeed set to true and registerRequest set to null, result goes from
      // 1 to 31*1+1 = 32, then to 31*32+0 = 992. The final value is 31*992 = 30752 plus the action
      // id.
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
