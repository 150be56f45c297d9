/*
 * Builds the navigation actions that lead away from the point-claim screen. Two actions carry an
 * argument of their own: a detail action holding one Gift and a mall-selection action holding one
 * Malls. Each keeps its value in a private map until the navigation library asks for a Bundle
 * through getArguments and for the destination through getActionId. The other factory methods
 * return the shared actions from MemberHomeDirections unchanged, so this screen reaches the same
 * destinations as the member home screen. The constructors are private, so instances come only
 * from the static factories.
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
import com.belbera.malls.model.Malls;

import java.io.Serializable;
import java.util.HashMap;

public class PointClaimFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private PointClaimFragmentDirections() {
  }

  @NonNull
  public static PointClaimMallSelectionAction pointClaimMallSelectionAction() {
    // The returned action has no "malls" entry yet; if setMalls is never called, getArguments
    // still writes the key with a null value.
    return new PointClaimMallSelectionAction();
  }

  @NonNull
  public static PointClaimDetailAction pointClaimDetailAction() {
    // The returned action has no "gift" entry until setGift is called; without it, getArguments
    // writes "gift" as null.
    return new PointClaimDetailAction();
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    // Delegates to MemberHomeDirections, so the destination and any arguments are whatever that
    // class defines.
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

  @NonNull
  public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction() {
    return MemberHomeDirections.notificationMessageDetailAction();
  }

  @NonNull
  public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction() {
    return MemberHomeDirections.notificationCouponDetailAction();
  }

  /**
   * Action to the point-claim detail destination, whose one argument is the Gift stored under the
   * key "gift", the same key the receiving side reads.
   */
  public static class PointClaimDetailAction implements NavDirections {
    /**
     * Raw map from argument name to value; whether a key is present here decides both equals and
     * what getArguments writes.
     */
    private final HashMap arguments = new HashMap();

    @SuppressLint("ParcelCreator")
    private PointClaimDetailAction() {
    }

    @NonNull
    public PointClaimDetailAction setGift(@NonNull Gift gift) {
      arguments.put("gift", gift);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call from the stored gift, so changes made after one call show
     * up in the next.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("gift")) {
        Gift gift = (Gift) arguments.get("gift");
        // Picks the Bundle method by the declared Gift type and not by the value. Parcelable is
        // tried first, and a null gift also takes this branch because a null needs no type. Only a
        // Gift that is Serializable but not Parcelable uses putSerializable.
        if (Parcelable.class.isAssignableFrom(Gift.class) || gift == null) {
          __outBundle.putParcelable("gift", (Parcelable) Parcelable.class.cast(gift));
        } else if (Serializable.class.isAssignableFrom(Gift.class)) {
          __outBundle.putSerializable("gift", (Serializable) Serializable.class.cast(gift));
        } else {
          throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written even when setGift was never called, so the destination always finds a
        // "gift" entry, holding null in that case.
        __outBundle.putSerializable("gift", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Gift getGift() {
      // Casts the raw map value back; yields null when setGift was never called.
      return (Gift) arguments.get("gift");
    }

    /**
     * Two actions are equal when both have or both lack a gift entry, their gifts are equal by
     * Gift.equals or both null, and their action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      PointClaimDetailAction that = (PointClaimDetailAction) object;
      if (arguments.containsKey("gift") != that.arguments.containsKey("gift")) {
        return false;
      }
      if (getGift() != null ? !getGift().equals(that.getGift()) : that.getGift() != null) {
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
      // Hash starts at 1 and folds in each part with 31; with a null gift the result is 31 * (31 *
      // 1 + 0) + actionId, that is 961 + actionId.
      result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PointClaimDetailAction(actionId=" + getActionId() + "){"
          + "gift=" + getGift()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph, which the NavController uses to find
      // the target destination.
      return R.id.point_claim_detail_action;
    }
  }

  /**
   * Same shape as PointClaimDetailAction, but holds a Malls under the key "malls" and has its own
   * action id.
   */
  public static class PointClaimMallSelectionAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressLint("ParcelCreator")
    private PointClaimMallSelectionAction() {
    }

    @NonNull
    public PointClaimMallSelectionAction setMalls(@NonNull Malls malls) {
      arguments.put("malls", malls);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("malls")) {
        Malls malls = (Malls) arguments.get("malls");
        // Same type order as for the gift: Parcelable or a null value first, then Serializable,
        // and otherwise an exception.
        if (Parcelable.class.isAssignableFrom(Malls.class) || malls == null) {
          __outBundle.putParcelable("malls", (Parcelable) Parcelable.class.cast(malls));
        } else if (Serializable.class.isAssignableFrom(Malls.class)) {
          __outBundle.putSerializable("malls", (Serializable) Serializable.class.cast(malls));
        } else {
          throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Written as null when setMalls was never called, so the destination always sees the key.
        __outBundle.putSerializable("malls", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Malls getMalls() {
      return (Malls) arguments.get("malls");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      PointClaimMallSelectionAction that = (PointClaimMallSelectionAction) object;
      if (arguments.containsKey("malls") != that.arguments.containsKey("malls")) {
        return false;
      }
      if (getMalls() != null ? !getMalls().equals(that.getMalls()) : that.getMalls() != null) {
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
      // Same hash scheme: a null malls contributes 0, giving 961 + actionId.
      result = 31 * result + (getMalls() != null ? getMalls().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PointClaimMallSelectionAction(actionId=" + getActionId() + "){"
          + "malls=" + getMalls()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.point_claim_mall_selection_action;
    }
  }
}
