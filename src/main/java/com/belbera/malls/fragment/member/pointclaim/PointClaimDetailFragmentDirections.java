/*
 * Supplies the navigation actions available from the point claim detail screen.
 * pointClaimConfirmAction builds the one action local to this screen. That action carries gift,
 * fullGift and userSelectedQuantity to the confirm screen under the same keys that
 * PointClaimConfirmFragmentArgs.fromBundle reads. Every other method returns the matching
 * MemberHomeDirections action unchanged. The private constructor keeps the class a holder of
 * static methods.
 */
package com.belbera.malls.fragment.member.pointclaim;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.Gift;

import java.io.Serializable;
import java.util.HashMap;

public class PointClaimDetailFragmentDirections {
  private PointClaimDetailFragmentDirections() {
  }

  /**
   * A null gift throws IllegalArgumentException at once, from the action's constructor.
   */
  @NonNull
  public static PointClaimConfirmAction pointClaimConfirmAction(Gift gift, Gift fullGift,
      int userSelectedQuantity) {
    return new PointClaimConfirmAction(gift, fullGift, userSelectedQuantity);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    // Delegates, so the action id and arguments are whatever MemberHomeDirections defines for this
    // shared action.
    return MemberHomeDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return MemberHomeDirections.oneTimeMallSelectionAction();
  }

  @NonNull
  public static NavDirections pointHistoryAction() {
    return MemberHomeDirections.pointHistoryAction();
  }

  @NonNull
  public static NavDirections anniversalTreatAction() {
    return MemberHomeDirections.anniversalTreatAction();
  }

  @NonNull
  public static NavDirections pointClaimAction() {
    return MemberHomeDirections.pointClaimAction();
  }

  @NonNull
  public static NavDirections memberNotificationAction() {
    return MemberHomeDirections.memberNotificationAction();
  }

  @NonNull
  public static NavDirections memberProfileAction() {
    return MemberHomeDirections.memberProfileAction();
  }

  /**
   * Returns the MemberHomeDirections action type itself, so callers can set that action's own
   * arguments before navigating.
   */
  @NonNull
  public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction() {
    return MemberHomeDirections.notificationMessageDetailAction();
  }

  @NonNull
  public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction() {
    return MemberHomeDirections.notificationCouponDetailAction();
  }

  /**
   * Arguments live in a raw HashMap. The constructor puts all three keys, so the getters and
   * getArguments always find them. Each setter returns this, so calls can be chained before
   * navigate.
   */
  public static class PointClaimConfirmAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressLint("ParcelCreator")
    private PointClaimConfirmAction(Gift gift, Gift fullGift, int userSelectedQuantity) {
      // Same rule as PointClaimConfirmFragmentArgs: gift must be non-null, fullGift may be null,
      // and no range is checked on the quantity.
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      this.arguments.put("fullGift", fullGift);
      this.arguments.put("userSelectedQuantity", userSelectedQuantity);
    }

    @NonNull
    public PointClaimConfirmAction setGift(Gift gift) {
      if (gift == null) {
        throw new IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gift", gift);
      return this;
    }

    @NonNull
    public PointClaimConfirmAction setFullGift(Gift fullGift) {
      this.arguments.put("fullGift", fullGift);
      return this;
    }

    @NonNull
    public PointClaimConfirmAction setUserSelectedQuantity(int userSelectedQuantity) {
      this.arguments.put("userSelectedQuantity", userSelectedQuantity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made through the setters after one call
      // show up in the next.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("gift")) {
        Gift gift = (Gift) arguments.get("gift");
        if (Parcelable.class.isAssignableFrom(Gift.class) || gift == null) {
          __outBundle.putParcelable("gift", (Parcelable) Parcelable.class.cast(gift));
        } else if (Serializable.class.isAssignableFrom(Gift.class)) {
          __outBundle.putSerializable("gift", (Serializable) Serializable.class.cast(gift));
        } else {
          throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("fullGift")) {
        Gift fullGift = (Gift) arguments.get("fullGift");
        // Only fullGift can be null at this point, since the constructor and setGift both reject a
        // null gift. Writing the null through putParcelable keeps the key present, which the
        // required-key check in fromBundle needs.
        if (Parcelable.class.isAssignableFrom(Gift.class) || fullGift == null) {
          __outBundle.putParcelable("fullGift", (Parcelable) Parcelable.class.cast(fullGift));
        } else if (Serializable.class.isAssignableFrom(Gift.class)) {
          __outBundle.putSerializable("fullGift", (Serializable) Serializable.class.cast(fullGift));
        } else {
          throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("userSelectedQuantity")) {
        int userSelectedQuantity = (int) arguments.get("userSelectedQuantity");
        // Written as an int, which fromBundle reads back with getInt.
        __outBundle.putInt("userSelectedQuantity", userSelectedQuantity);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public Gift getGift() {
      return (Gift) arguments.get("gift");
    }

    @SuppressWarnings("unchecked")
    public Gift getFullGift() {
      return (Gift) arguments.get("fullGift");
    }

    public int getUserSelectedQuantity() {
      // Unboxes the Integer the constructor stored.
      return (int) arguments.get("userSelectedQuantity");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      PointClaimConfirmAction that = (PointClaimConfirmAction) object;
      if (arguments.containsKey("gift") != that.arguments.containsKey("gift")) {
        return false;
      }
      if (getGift() != null ? !getGift().equals(that.getGift()) : that.getGift() != null) {
        return false;
      }
      if (arguments.containsKey("fullGift") != that.arguments.containsKey("fullGift")) {
        return false;
      }
      if (getFullGift() != null ? !getFullGift().equals(that.getFullGift()) : that.getFullGift() != null) {
        return false;
      }
      if (arguments.containsKey("userSelectedQuantity") != that.arguments.containsKey("userSelectedQuantity")) {
        return false;
      }
      if (getUserSelectedQuantity() != that.getUserSelectedQuantity()) {
        return false;
      }
      // The action id is part of equality, and of hashCode below, though it is the same constant
      // for every instance of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
      result = 31 * result + (getFullGift() != null ? getFullGift().hashCode() : 0);
      result = 31 * result + getUserSelectedQuantity();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PointClaimConfirmAction(actionId=" + getActionId() + "){"
          + "gift=" + getGift()
          + ", fullGift=" + getFullGift()
          + ", userSelectedQuantity=" + getUserSelectedQuantity()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavController.navigate looks up this id from the current destination, so
      // R.id.point_claim_confirm_action must be an action reachable from there.
      return R.id.point_claim_confirm_action;
    }
  }
}
