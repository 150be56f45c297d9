/*
 * Carries the three arguments of the e-coupon detail screen (a scanned QR code string, a
 * RedeemHistory and an ECouponCheckResult) in a map keyed by argument name, and converts them to
 * and from an Android Bundle. fromBundle reads a Bundle and rejects it if any key is missing or
 * null. toBundle writes each present entry back under the same key, as a Parcelable if the type
 * implements Parcelable, otherwise as a Serializable. The nested Builder starts from an existing
 * instance or from all three values, lets single values be replaced, and build() copies its map
 * into a new instance.
 */
package com.belbera.malls.fragment.member.ecoupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.ECouponCheckResult;
import com.belbera.malls.model.RedeemHistory;

import java.io.Serializable;
import java.util.HashMap;

public class ECouponDetailFragmentArgs implements NavArgs {
  /**
   * Backing store keyed by the argument names; each getter casts its entry back to the declared
   * type, so a value stored under a key must match that type or the getter throws
   * ClassCastException. The same three key strings appear in every method, so renaming one means
   * changing it everywhere.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle uses this, and it fills the map itself.
   */
  private ECouponDetailFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later Builder changes do not reach an
   * instance that was already built.
   */
  private ECouponDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ECouponDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ECouponDetailFragmentArgs __result = new ECouponDetailFragmentArgs();
    // Setting this class's loader before reading lets the Bundle rebuild the app's own model
    // classes, RedeemHistory and ECouponCheckResult, when it unparcels them.
    bundle.setClassLoader(ECouponDetailFragmentArgs.class.getClassLoader());
    // Each argument is required: a missing key and a present-but-null value both throw
    // IllegalArgumentException, so a returned instance always holds all three non-null values.
    if (bundle.containsKey("scannedQRCodeData")) {
      String scannedQRCodeData;
      scannedQRCodeData = bundle.getString("scannedQRCodeData");
      if (scannedQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"scannedQRCodeData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scannedQRCodeData", scannedQRCodeData);
    } else {
      throw new IllegalArgumentException("Required argument \"scannedQRCodeData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("redeemHistory")) {
      RedeemHistory redeemHistory;
      // The test is on the class, not the stored value, so it gives the same answer on every call;
      // bundle.get returns whatever object was stored, and the cast throws ClassCastException if
      // that object is of another type.
      if (Parcelable.class.isAssignableFrom(RedeemHistory.class) || Serializable.class.isAssignableFrom(RedeemHistory.class)) {
        redeemHistory = (RedeemHistory) bundle.get("redeemHistory");
      } else {
        throw new UnsupportedOperationException(RedeemHistory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (redeemHistory == null) {
        throw new IllegalArgumentException("Argument \"redeemHistory\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("redeemHistory", redeemHistory);
    } else {
      throw new IllegalArgumentException("Required argument \"redeemHistory\" is missing and does not have an android:defaultValue");
    }
    // Same checks as for redeemHistory, run after it, so when several arguments are bad the first
    // one in this order decides which exception is thrown.
    if (bundle.containsKey("eCouponCheckResult")) {
      ECouponCheckResult eCouponCheckResult;
      if (Parcelable.class.isAssignableFrom(ECouponCheckResult.class) || Serializable.class.isAssignableFrom(ECouponCheckResult.class)) {
        eCouponCheckResult = (ECouponCheckResult) bundle.get("eCouponCheckResult");
      } else {
        throw new UnsupportedOperationException(ECouponCheckResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (eCouponCheckResult == null) {
        throw new IllegalArgumentException("Argument \"eCouponCheckResult\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eCouponCheckResult", eCouponCheckResult);
    } else {
      throw new IllegalArgumentException("Required argument \"eCouponCheckResult\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null: each way of creating an instance puts a non-null value under this key, and the
   * same holds for the two getters below.
   */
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only keys present in the map; since every instance holds all three, the Bundle always
    // gets all three, in the form fromBundle reads back.
    Bundle __result = new Bundle();
    if (arguments.containsKey("scannedQRCodeData")) {
      String scannedQRCodeData = (String) arguments.get("scannedQRCodeData");
      __result.putString("scannedQRCodeData", scannedQRCodeData);
    }
    if (arguments.containsKey("redeemHistory")) {
      RedeemHistory redeemHistory = (RedeemHistory) arguments.get("redeemHistory");
      // Parcelable wins over Serializable when a class implements both; a null value also takes
      // the Parcelable branch and is stored as null under the key.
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

  @Override
  public boolean equals(Object object) {
    // Compares key presence and then the value for each argument, null-safe, so two instances are
    // equal when all three values are equal by their own equals methods.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ECouponDetailFragmentArgs that = (ECouponDetailFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the values in the same order as equals, using the multiplier 31 and counting null
    // as 0. For example, with all three null the result would be ((1*31+0)*31+0)*31+0 = 29791; a
    // built instance never holds null.
    int result = 1;
    result = 31 * result + (getScannedQRCodeData() != null ? getScannedQRCodeData().hashCode() : 0);
    result = 31 * result + (getRedeemHistory() != null ? getRedeemHistory().hashCode() : 0);
    result = 31 * result + (getECouponCheckResult() != null ? getECouponCheckResult().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ECouponDetailFragmentArgs{"
        + "scannedQRCodeData=" + getScannedQRCodeData()
        + ", redeemHistory=" + getRedeemHistory()
        + ", eCouponCheckResult=" + getECouponCheckResult()
        + "}";
  }

  /**
   * Mutable holder of the argument map used to create or alter an instance; build() returns a
   * fresh instance each time, so the builder can keep being changed and reused after building.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from another instance's values; the value objects themselves are shared, not copied.
     */
    public Builder(@NonNull ECouponDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the arguments one at a time, so a null later argument throws after earlier
     * ones are stored, but the half-filled builder is never handed out because the constructor
     * throws.
     */
    public Builder(@NonNull String scannedQRCodeData, @NonNull RedeemHistory redeemHistory,
        @NonNull ECouponCheckResult eCouponCheckResult) {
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

    @NonNull
    public ECouponDetailFragmentArgs build() {
      ECouponDetailFragmentArgs result = new ECouponDetailFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the value and returns this for chaining; rejecting null here keeps build() from
     * ever producing an instance that holds a null.
     */
    @NonNull
    public Builder setScannedQRCodeData(@NonNull String scannedQRCodeData) {
      if (scannedQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"scannedQRCodeData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scannedQRCodeData", scannedQRCodeData);
      return this;
    }

    @NonNull
    public Builder setRedeemHistory(@NonNull RedeemHistory redeemHistory) {
      if (redeemHistory == null) {
        throw new IllegalArgumentException("Argument \"redeemHistory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redeemHistory", redeemHistory);
      return this;
    }

    @NonNull
    public Builder setECouponCheckResult(@NonNull ECouponCheckResult eCouponCheckResult) {
      if (eCouponCheckResult == null) {
        throw new IllegalArgumentException("Argument \"eCouponCheckResult\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eCouponCheckResult", eCouponCheckResult);
      return this;
    }

    /**
     * Reads the builder's current value, including any value replaced through a setter, before
     * build() is called.
     */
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
  }
}
