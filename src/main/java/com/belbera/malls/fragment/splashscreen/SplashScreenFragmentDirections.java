/*
 * Builds the navigation directions that leave the splash screen: two actions without arguments
 * wrapped in ActionOnlyNavDirections, and a main-activity action that can carry an optional
 * pushNewsType string. Callers get a direction from a static factory, may chain setPushNewsType,
 * and pass the result to a NavController, which reads getActionId and getArguments.
 */
package com.belbera.malls.fragment.splashscreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;

import java.util.HashMap;

public class SplashScreenFragmentDirections {
  private SplashScreenFragmentDirections() {
  }

  @NonNull
  public static MainActivityAction mainActivityAction() {
    return new MainActivityAction();
  }

  @NonNull
  public static NavDirections initialMallSelectionActivityAction() {
    return new ActionOnlyNavDirections(R.id.initial_mall_selection_activity_action);
  }

  @NonNull
  public static NavDirections loginAction() {
    return new ActionOnlyNavDirections(R.id.login_action);
  }

  public static class MainActivityAction implements NavDirections {
    /**
     * Holds only what setPushNewsType has stored, so equals can tell an unset value from one
     * explicitly set to null.
     */
    private final HashMap arguments = new HashMap();

    private MainActivityAction() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MainActivityAction setPushNewsType(@Nullable String pushNewsType) {
      this.arguments.put("pushNewsType", pushNewsType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The key is written even when unset, so the destination always finds pushNewsType in its
      // bundle, holding null when no value was given.
      Bundle __result = new Bundle();
      if (arguments.containsKey("pushNewsType")) {
        String pushNewsType = (String) arguments.get("pushNewsType");
        __result.putString("pushNewsType", pushNewsType);
      } else {
        __result.putString("pushNewsType", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.main_activity_action;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPushNewsType() {
      return (String) arguments.get("pushNewsType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MainActivityAction that = (MainActivityAction) object;
      // An action whose pushNewsType was never set differs from one set to null, even though both
      // produce the same hashCode.
      if (arguments.containsKey("pushNewsType") != that.arguments.containsKey("pushNewsType")) {
        return false;
      }
      if (getPushNewsType() != null ? !getPushNewsType().equals(that.getPushNewsType()) : that.getPushNewsType() != null) {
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
      // With no pushNewsType and an action id of 7, the result is 31 * 31 + 7 = 968.
      result = 31 * result + (getPushNewsType() != null ? getPushNewsType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MainActivityAction(actionId=" + getActionId() + "){"
          + "pushNewsType=" + getPushNewsType()
          + "}";
    }
  }
}
