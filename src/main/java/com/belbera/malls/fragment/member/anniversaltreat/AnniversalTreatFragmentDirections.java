/*
 * Builds the navigation directions available from the anniversary treat list screen. One action
 * leads to the detail screen and carries a required Benefit, which is held in a map until
 * getArguments turns it into a Bundle. The AnniversalTreatDetailFragmentArgs class reads that
 * Bundle back using the same "benefit" key. All other methods return what the same-named method of
 * MemberHomeDirections returns.
 */
package com.belbera.malls.fragment.member.anniversaltreat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.Benefit;

import java.io.Serializable;
import java.util.HashMap;

public class AnniversalTreatFragmentDirections {
  private AnniversalTreatFragmentDirections() {
  }

  /**
   * A null benefit throws IllegalArgumentException in the constructor, so the returned action
   * always holds a value, which setBenefit can still replace.
   */
  public static AnniversalTreatDetailAction anniversalTreatDetailAction(@NonNull Benefit benefit) {
    return new AnniversalTreatDetailAction(benefit);
  }

  /**
   * This method and the ones below it only forward to MemberHomeDirections and add no arguments or
   * ids of their own.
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

  public static class AnniversalTreatDetailAction implements NavDirections {
    /**
     * Both the constructor and setBenefit put a non-null Benefit under "benefit", so this key is
     * present in every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AnniversalTreatDetailAction(@NonNull Benefit benefit) {
      if (benefit == null) {
        throw new IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("benefit", benefit);
    }

    @SuppressWarnings("unchecked")
    public AnniversalTreatDetailAction setBenefit(@NonNull Benefit benefit) {
      if (benefit == null) {
        throw new IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("benefit", benefit);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call. It uses the same key that
      // AnniversalTreatDetailFragmentArgs.fromBundle reads, and that method rejects a bundle
      // without it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("benefit")) {
        Benefit benefit = (Benefit) arguments.get("benefit");
        // The storage method is picked by the Benefit type alone: putParcelable for a Parcelable
        // type, putSerializable for a Serializable one, and any other type throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Benefit.class) || benefit == null) {
          __result.putParcelable("benefit", Parcelable.class.cast(benefit));
        } else if (Serializable.class.isAssignableFrom(Benefit.class)) {
          __result.putSerializable("benefit", Serializable.class.cast(benefit));
        } else {
          throw new UnsupportedOperationException(Benefit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Benefit getBenefit() {
      // The unchecked cast holds because only a Benefit is stored under this key.
      return (Benefit) arguments.get("benefit");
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
      AnniversalTreatDetailAction that = (AnniversalTreatDetailAction) object;
      // Actions are equal when they agree on whether the key is present, on Benefit.equals, and on
      // their action id.
      if (arguments.containsKey("benefit") != that.arguments.containsKey("benefit")) {
        return false;
      }
      if (getBenefit() != null ? !getBenefit().equals(that.getBenefit()) : that.getBenefit() != null) {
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
      int result = 1;
      // Worked example: if the Benefit hashCode is 5, then 31 + 5 = 36 and the result is 1116 +
      // actionId. It uses the same fields as equals.
      result = 31 * result + (getBenefit() != null ? getBenefit().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "AnniversalTreatDetailAction(actionId=" + getActionId() + "){benefit=" + getBenefit() + "}";
    }

    @Override
    public int getActionId() {
      // The id is a constant for the class, so every instance reports the same
      // anniversal_treat_detail_action id whatever benefit it holds.
      return R.id.anniversal_treat_detail_action;
    }
  }
}
