/*
 * Builds the navigation directions that can be taken from the member home screen. The promotion
 * action carries a UserHome argument, held in its own map and written into a Bundle only when
 * getArguments is called. The login action carries nothing but its action id. Every other factory
 * method hands back what the same-named method of MemberHomeDirections returns, so those
 * destinations and their arguments are defined there.
 */
package com.belbera.malls.fragment.member;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.UserHome;

import java.io.Serializable;
import java.util.HashMap;

public class MemberHomeFragmentDirections {
  /**
   * The private constructor means the class is never instantiated and is used only through its
   * static factory methods.
   */
  private MemberHomeFragmentDirections() {
  }

  /**
   * A null userHome reaches the constructor and throws IllegalArgumentException there, so the
   * returned action always holds a non-null value. The caller can still replace it through
   * setUserHome before passing the action to a NavController.
   */
  public static MemberPromotionAction memberPromotionAction(@NonNull UserHome userHome) {
    return new MemberPromotionAction(userHome);
  }

  /**
   * ActionOnlyNavDirections holds only the member_home_login_action id, so this navigation passes
   * no arguments to its destination.
   */
  public static NavDirections memberHomeLoginAction() {
    return new ActionOnlyNavDirections(R.id.member_home_login_action);
  }

  /**
   * This method and the ones below add nothing of their own: the object they return, and its
   * action id and arguments, come entirely from MemberHomeDirections.
   */
  public static NavDirections transparentFragmentAction() {
    return MemberHomeDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return MemberHomeDirections.oneTimeMallSelectionAction();
  }

  public static NavDirections pointHistoryAction() {
    return MemberHomeDirections.pointHistoryAction();
  }

  public static NavDirections anniversalTreatAction() {
    return MemberHomeDirections.anniversalTreatAction();
  }

  public static NavDirections pointClaimAction() {
    return MemberHomeDirections.pointClaimAction();
  }

  public static NavDirections memberNotificationAction() {
    return MemberHomeDirections.memberNotificationAction();
  }

  public static NavDirections memberProfileAction() {
    return MemberHomeDirections.memberProfileAction();
  }

  public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction(
      ) {
    return MemberHomeDirections.notificationMessageDetailAction();
  }

  public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction(
      ) {
    return MemberHomeDirections.notificationCouponDetailAction();
  }

  public static class MemberPromotionAction implements NavDirections {
    /**
     * The map is keyed by argument name. Both the constructor and setUserHome store a non-null
     * value under "userHome", so every instance holds that key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MemberPromotionAction(@NonNull UserHome userHome) {
      if (userHome == null) {
        throw new IllegalArgumentException("Argument \"userHome\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userHome", userHome);
    }

    @SuppressWarnings("unchecked")
    public MemberPromotionAction setUserHome(@NonNull UserHome userHome) {
      if (userHome == null) {
        throw new IllegalArgumentException("Argument \"userHome\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userHome", userHome);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changes made through setUserHome after this call
      // do not reach a Bundle that was already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("userHome")) {
        UserHome userHome = (UserHome) arguments.get("userHome");
        // The branch depends only on the declared type of UserHome, so every call takes the same
        // path. A Parcelable type is stored with putParcelable, otherwise a Serializable type with
        // putSerializable, and any other type throws at this point.
        if (Parcelable.class.isAssignableFrom(UserHome.class) || userHome == null) {
          __result.putParcelable("userHome", Parcelable.class.cast(userHome));
        } else if (Serializable.class.isAssignableFrom(UserHome.class)) {
          __result.putSerializable("userHome", Serializable.class.cast(userHome));
        } else {
          throw new UnsupportedOperationException(UserHome.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserHome getUserHome() {
      // The cast is unchecked, but only a UserHome is ever put under this key, so it holds.
      return (UserHome) arguments.get("userHome");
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
      MemberPromotionAction that = (MemberPromotionAction) object;
      // Two actions are equal when both hold the key or both lack it, their UserHome values are
      // equal by UserHome.equals, and their action ids match.
      if (arguments.containsKey("userHome") != that.arguments.containsKey("userHome")) {
        return false;
      }
      if (getUserHome() != null ? !getUserHome().equals(that.getUserHome()) : that.getUserHome() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // Worked example: if the UserHome hashCode is 5, then 31 * 1 + 5 = 36, and the result is 31
      // * 36 + actionId = 1116 + actionId. This uses the same fields as equals, so equal actions
      // hash alike.
      int result = 1;
      result = 31 * result + (getUserHome() != null ? getUserHome().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // The result reads "MemberPromotionAction(actionId=<id>){userHome=<text>}", where <text> is
      // whatever UserHome.toString returns.
      return "MemberPromotionAction(actionId=" + getActionId() + "){userHome=" + getUserHome() + "}";
    }

    @Override
    public int getActionId() {
      return R.id.member_promotion_action;
    }
  }
}
