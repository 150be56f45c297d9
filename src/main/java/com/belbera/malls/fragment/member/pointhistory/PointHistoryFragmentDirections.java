/*
 * Builds the navigation actions that the point-history screen can fire with the AndroidX
 * Navigation component. The nested ECouponDetailAction holds three non-null arguments (the scanned
 * QR text, a RedeemHistory and an ECouponCheckResult) in a private map and packs them into a
 * Bundle when getArguments is called. Every other factory forwards unchanged to
 * MemberHomeDirections, so those actions keep the ids and arguments defined there. A caller gets
 * an action from a factory, may replace arguments through the chained setters, and then hands it
 * to navigation.
 */
package com.belbera.malls.fragment.member.pointhistory;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.MemberHomeDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.ECouponCheckResult;
import com.belbera.malls.model.RedeemHistory;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class PointHistoryFragmentDirections {
  /**
   * The constructor is private because the class only holds static factories and is never
   * instantiated.
   */
  private PointHistoryFragmentDirections() {
  }

  /**
   * Any null argument makes the constructor throw IllegalArgumentException, so no action object is
   * returned.
   */
  public static ECouponDetailAction eCouponDetailAction(
      @NonNull String scannedQRCodeData, @NonNull RedeemHistory redeemHistory,
      @NonNull ECouponCheckResult eCouponCheckResult) {
    return new ECouponDetailAction(scannedQRCodeData, redeemHistory, eCouponCheckResult);
  }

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

  /**
   * This returns MemberHomeDirections' own action type rather than NavDirections, so callers keep
   * whatever that type offers beyond the interface.
   */
  public static MemberHomeDirections.NotificationMessageDetailAction notificationMessageDetailAction() {
    return MemberHomeDirections.notificationMessageDetailAction();
  }

  public static MemberHomeDirections.NotificationCouponDetailAction notificationCouponDetailAction() {
    return MemberHomeDirections.notificationCouponDetailAction();
  }

  public static class ECouponDetailAction implements NavDirections {
    /**
     * Raw map from argument name to value. Only the constructor and the three setters write to it,
     * each storing the key's matching type, which is why the unchecked casts in the getters and
     * getArguments hold. Keys are never removed, so all three are present from construction on.
     */
    private final HashMap arguments = new HashMap();

    private ECouponDetailAction(@NonNull String scannedQRCodeData, @NonNull RedeemHistory redeemHistory, @NonNull ECouponCheckResult eCouponCheckResult) {
      // Each argument is checked at run time because @NonNull is only an annotation and does not
      // stop a null being passed; the first null found aborts construction.
      if (scannedQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"scannedQRCodeData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scannedQRCodeData", scannedQRCodeData);
      if (redeemHistory == null) {
        throw new IllegalArgumentException("Argument \"redeemHistory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redeemHistory", redeemHistory);
      if (eCouponCheckResult == null) {
        throw new IllegalArgumentException("Argument \"eCouponCheckResult\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eCouponCheckResult", eCouponCheckResult);
    }

    /**
     * Each setter overwrites one argument after the same null check and returns this for chaining.
     * For example, eCouponDetailAction(a, h, r).setScannedQRCodeData(b) gives an action whose QR
     * data is b.
     */
    public ECouponDetailAction setScannedQRCodeData(@NonNull String scannedQRCodeData) {
      if (scannedQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"scannedQRCodeData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scannedQRCodeData", scannedQRCodeData);
      return this;
    }

    public ECouponDetailAction setRedeemHistory(@NonNull RedeemHistory redeemHistory) {
      if (redeemHistory == null) {
        throw new IllegalArgumentException("Argument \"redeemHistory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redeemHistory", redeemHistory);
      return this;
    }

    public ECouponDetailAction setECouponCheckResult(@NonNull ECouponCheckResult eCouponCheckResult) {
      if (eCouponCheckResult == null) {
        throw new IllegalArgumentException("Argument \"eCouponCheckResult\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eCouponCheckResult", eCouponCheckResult);
      return this;
    }

    @Override
    public int getActionId() {
      // Navigation resolves the destination from this resource id in the navigation graph.
      return R.id.e_coupon_detail_action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so a value changed through a setter shows up in the
      // next call's result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("scannedQRCodeData")) {
        String scannedQRCodeData = (String) arguments.get("scannedQRCodeData");
        __result.putString("scannedQRCodeData", scannedQRCodeData);
      }
      if (arguments.containsKey("redeemHistory")) {
        RedeemHistory redeemHistory = (RedeemHistory) arguments.get("redeemHistory");
        // The Bundle method is chosen from the declared class RedeemHistory, not from the object:
        // putParcelable if the class implements Parcelable, else putSerializable if it is
        // Serializable, else an exception. The test runs at call time, so a class implementing
        // neither fails only when the arguments are read.
        if (Parcelable.class.isAssignableFrom(RedeemHistory.class) || redeemHistory == null) {
          __result.putParcelable("redeemHistory", (Parcelable) Parcelable.class.cast(redeemHistory));
        } else if (Serializable.class.isAssignableFrom(RedeemHistory.class)) {
          __result.putSerializable("redeemHistory", (Serializable) Serializable.class.cast(redeemHistory));
        } else {
          throw new UnsupportedOperationException(RedeemHistory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("eCouponCheckResult")) {
        ECouponCheckResult eCouponCheckResult = (ECouponCheckResult) arguments.get("eCouponCheckResult");
        // ECouponCheckResult goes through the same Parcelable-then-Serializable choice under its
        // own key.
        if (Parcelable.class.isAssignableFrom(ECouponCheckResult.class) || eCouponCheckResult == null) {
          __result.putParcelable("eCouponCheckResult", (Parcelable) Parcelable.class.cast(eCouponCheckResult));
        } else if (Serializable.class.isAssignableFrom(ECouponCheckResult.class)) {
          __result.putSerializable("eCouponCheckResult", (Serializable) Serializable.class.cast(eCouponCheckResult));
        } else {
          throw new UnsupportedOperationException(ECouponCheckResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScannedQRCodeData() {
      return (String) arguments.get("scannedQRCodeData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RedeemHistory getRedeemHistory() {
      return (RedeemHistory) arguments.get("redeemHistory");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ECouponCheckResult getECouponCheckResult() {
      return (ECouponCheckResult) arguments.get("eCouponCheckResult");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ECouponDetailAction that = (ECouponDetailAction) object;
      // Two actions are equal only when each key is present in both or absent in both, each pair
      // of values is equal by its own equals, and the action ids match.
      if (arguments.containsKey("scannedQRCodeData") != that.arguments.containsKey("scannedQRCodeData")) {
        return false;
      }
      if (getScannedQRCodeData() != null ? !getScannedQRCodeData().equals(that.getScannedQRCodeData()) : that.getScannedQRCodeData() != null) {
        return false;
      }
      if (arguments.containsKey("redeemHistory") != that.arguments.containsKey("redeemHistory")) {
        return false;
      }
      if (getRedeemHistory() != null ? !getRedeemHistory().equals(that.getRedeemHistory()) : that.getRedeemHistory() != null) {
        return false;
      }
      if (arguments.containsKey("eCouponCheckResult") != that.arguments.containsKey("eCouponCheckResult")) {
        return false;
      }
      if (getECouponCheckResult() != null ? !getECouponCheckResult().equals(that.getECouponCheckResult()) : that.getECouponCheckResult() != null) {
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
      // The three values and the action id are folded in that order with multiplier 31, in int
      // arithmetic that wraps on overflow. For value hashes a, b and c the result is 923521 +
      // 29791a + 961b + 31c + id, with a null value counting as 0. This agrees with equals because
      // both methods use the same values and id.
      result = 31 * result + (getScannedQRCodeData() != null ? getScannedQRCodeData().hashCode() : 0);
      result = 31 * result + (getRedeemHistory() != null ? getRedeemHistory().hashCode() : 0);
      result = 31 * result + (getECouponCheckResult() != null ? getECouponCheckResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and all three argument values, each through its own toString.
      return "ECouponDetailAction(actionId=" + getActionId() + "){"
          + "scannedQRCodeData=" + getScannedQRCodeData()
          + ", redeemHistory=" + getRedeemHistory()
          + ", eCouponCheckResult=" + getECouponCheckResult()
          + "}";
    }
  }
}
