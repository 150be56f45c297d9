/*
 * Builds the navigation requests the home screen can issue: each static factory returns a
 * NavDirections whose getActionId names a navigation action and whose getArguments packs the typed
 * inputs into a Bundle for the navigation controller. The four nested action classes keep their
 * arguments in a private HashMap keyed by argument name. Three of them take one required non-null
 * value in the constructor, while CouponDetailAction starts empty and takes two optional nullable
 * values through chained setters. loginAction carries no arguments, and the last two factories
 * return whatever HomeDirections supplies.
 */
package com.belbera.malls.fragment.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.HomeDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.CarParkInfo;
import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;
import com.belbera.malls.model.FortuneActivity;
import com.belbera.malls.model.TransportationInfo;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static EventDetailAction eventDetailAction(@NonNull FortuneActivity fortuneActivity) {
    return new EventDetailAction(fortuneActivity);
  }

  /**
   * Takes no parameters because both coupon arguments are optional; callers chain setCoupon and
   * setCouponDetail on the returned object before navigating.
   */
  public static CouponDetailAction couponDetailAction() {
    return new CouponDetailAction();
  }

  /**
   * Uses ActionOnlyNavDirections because this action passes no arguments, so its getArguments
   * yields an empty Bundle.
   */
  public static NavDirections loginAction() {
    return new ActionOnlyNavDirections(R.id.login_action);
  }

  public static CarParkAction carParkAction(@NonNull CarParkInfo carParkInfo) {
    return new CarParkAction(carParkInfo);
  }

  public static TransportationAction transportationAction(
      @NonNull TransportationInfo transportationInfo) {
    return new TransportationAction(transportationInfo);
  }

  /**
   * Returns the HomeDirections result unchanged, so any change to this action's ID or arguments
   * belongs there.
   */
  public static NavDirections transparentFragmentAction() {
    return HomeDirections.transparentFragmentAction();
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return HomeDirections.oneTimeMallSelectionAction();
  }

  public static class EventDetailAction implements NavDirections {
    /**
     * Raw map keyed by argument name; getters cast on read, which is why unchecked warnings are
     * suppressed throughout.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private EventDetailAction(@NonNull FortuneActivity fortuneActivity) {
      // Rejecting null at creation lets getFortuneActivity, declared @NonNull, return the stored
      // value without a check.
      if (fortuneActivity == null) {
        throw new IllegalArgumentException("Argument \"fortuneActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fortuneActivity", fortuneActivity);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EventDetailAction setFortuneActivity(@NonNull FortuneActivity fortuneActivity) {
      // The setter keeps the same rule, so the value stays non-null after any number of
      // replacements.
      if (fortuneActivity == null) {
        throw new IllegalArgumentException("Argument \"fortuneActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fortuneActivity", fortuneActivity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fortuneActivity")) {
        FortuneActivity fortuneActivity = (FortuneActivity) arguments.get("fortuneActivity");
        // The branch follows the declared class: a Parcelable type is written with putParcelable,
        // otherwise a Serializable type with putSerializable, and any other type makes navigation
        // fail with UnsupportedOperationException. A null value would take the first branch, since
        // casting null always succeeds.
        if (Parcelable.class.isAssignableFrom(FortuneActivity.class) || fortuneActivity == null) {
          __result.putParcelable("fortuneActivity", (Parcelable) Parcelable.class.cast(fortuneActivity));
        } else if (Serializable.class.isAssignableFrom(FortuneActivity.class)) {
          __result.putSerializable("fortuneActivity", (Serializable) Serializable.class.cast(fortuneActivity));
        } else {
          throw new UnsupportedOperationException(FortuneActivity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FortuneActivity getFortuneActivity() {
      return (FortuneActivity) arguments.get("fortuneActivity");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EventDetailAction that = (EventDetailAction) object;
      // Key presence is checked before the value, so an action lacking the key never equals one
      // holding it.
      if (arguments.containsKey("fortuneActivity") != that.arguments.containsKey("fortuneActivity")) {
        return false;
      }
      if (getFortuneActivity() != null ? !getFortuneActivity().equals(that.getFortuneActivity()) : that.getFortuneActivity() != null) {
        return false;
      }
      // The action ID takes part in equality alongside the argument values.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFortuneActivity() != null ? getFortuneActivity().hashCode() : 0);
      // With a fortuneActivity whose hash is 7, the result is 31 * (31 * 1 + 7) + actionId = 1178
      // + actionId, wrapping on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EventDetailAction(actionId=" + getActionId() + "){"
          + "fortuneActivity=" + getFortuneActivity()
          + "}";
    }

    @Override
    public int getActionId() {
      // The navigation controller resolves this resource ID from the current destination, so the
      // action must be defined where navigation starts.
      return R.id.event_detail_action;
    }
  }

  public static class CouponDetailAction implements NavDirections {
    /**
     * Each argument can be absent, set to a value, or set to null; equals tells all three apart,
     * while getArguments writes a null entry for both absent and null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CouponDetailAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponDetailAction setCoupon(@Nullable Coupon coupon) {
      // Null is stored as an explicit entry, so containsKey becomes true even for a null coupon.
      this.arguments.put("coupon", coupon);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CouponDetailAction setCouponDetail(@Nullable CouponDetail couponDetail) {
      this.arguments.put("couponDetail", couponDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("coupon")) {
        Coupon coupon = (Coupon) arguments.get("coupon");
        // A coupon explicitly set to null reaches this branch and is written as a null Parcelable
        // entry.
        if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
          __result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
        } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
          __result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
        } else {
          throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When the setter was never called, the key is still written with a null value, so the
        // Bundle always contains both keys.
        __result.putSerializable("coupon", null);
      }
      if (arguments.containsKey("couponDetail")) {
        CouponDetail couponDetail = (CouponDetail) arguments.get("couponDetail");
        if (Parcelable.class.isAssignableFrom(CouponDetail.class) || couponDetail == null) {
          __result.putParcelable("couponDetail", (Parcelable) Parcelable.class.cast(couponDetail));
        } else if (Serializable.class.isAssignableFrom(CouponDetail.class)) {
          __result.putSerializable("couponDetail", (Serializable) Serializable.class.cast(couponDetail));
        } else {
          throw new UnsupportedOperationException(CouponDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("couponDetail", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Coupon getCoupon() {
      // Returns null both when the coupon was never set and when it was set to null.
      return (Coupon) arguments.get("coupon");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CouponDetail getCouponDetail() {
      return (CouponDetail) arguments.get("couponDetail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CouponDetailAction that = (CouponDetailAction) object;
      // Because presence is compared first, a fresh action and one after setCoupon(null) are
      // unequal, even though both getters return null and both hash codes match.
      if (arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
        return false;
      }
      if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
        return false;
      }
      if (arguments.containsKey("couponDetail") != that.arguments.containsKey("couponDetail")) {
        return false;
      }
      if (getCouponDetail() != null ? !getCouponDetail().equals(that.getCouponDetail()) : that.getCouponDetail() != null) {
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
      result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
      result = 31 * result + (getCouponDetail() != null ? getCouponDetail().hashCode() : 0);
      // Absent and null values both add 0, so with neither argument set the result is 31 * 961 +
      // actionId = 29791 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CouponDetailAction(actionId=" + getActionId() + "){"
          + "coupon=" + getCoupon()
          + ", couponDetail=" + getCouponDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.coupon_detail_action;
    }
  }

  public static class CarParkAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CarParkAction(@NonNull CarParkInfo carParkInfo) {
      // Uses the same non-null rule as the other single-argument actions, so this action always
      // carries a carParkInfo entry.
      if (carParkInfo == null) {
        throw new IllegalArgumentException("Argument \"carParkInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carParkInfo", carParkInfo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarParkAction setCarParkInfo(@NonNull CarParkInfo carParkInfo) {
      if (carParkInfo == null) {
        throw new IllegalArgumentException("Argument \"carParkInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carParkInfo", carParkInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("carParkInfo")) {
        CarParkInfo carParkInfo = (CarParkInfo) arguments.get("carParkInfo");
        if (Parcelable.class.isAssignableFrom(CarParkInfo.class) || carParkInfo == null) {
          // Writes under the same "carParkInfo" key string that
          // HomeCarParkWebViewFragmentArgs.fromBundle reads, so that method accepts a Bundle
          // produced here.
          __result.putParcelable("carParkInfo", (Parcelable) Parcelable.class.cast(carParkInfo));
        } else if (Serializable.class.isAssignableFrom(CarParkInfo.class)) {
          __result.putSerializable("carParkInfo", (Serializable) Serializable.class.cast(carParkInfo));
        } else {
          throw new UnsupportedOperationException(CarParkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarParkInfo getCarParkInfo() {
      return (CarParkInfo) arguments.get("carParkInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CarParkAction that = (CarParkAction) object;
      // Presence is checked before the value comparison.
      if (arguments.containsKey("carParkInfo") != that.arguments.containsKey("carParkInfo")) {
        return false;
      }
      if (getCarParkInfo() != null ? !getCarParkInfo().equals(that.getCarParkInfo()) : that.getCarParkInfo() != null) {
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
      // A carParkInfo with hash 0 gives 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getCarParkInfo() != null ? getCarParkInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CarParkAction(actionId=" + getActionId() + "){"
          + "carParkInfo=" + getCarParkInfo()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.car_park_action;
    }
  }

  public static class TransportationAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private TransportationAction(@NonNull TransportationInfo transportationInfo) {
      // Rejects null at creation, so getTransportationInfo can honour its @NonNull declaration.
      if (transportationInfo == null) {
        throw new IllegalArgumentException("Argument \"transportationInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transportationInfo", transportationInfo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransportationAction setTransportationInfo(
        @NonNull TransportationInfo transportationInfo) {
      if (transportationInfo == null) {
        throw new IllegalArgumentException("Argument \"transportationInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transportationInfo", transportationInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transportationInfo")) {
        TransportationInfo transportationInfo = (TransportationInfo) arguments.get("transportationInfo");
        // The storage call is chosen by the declared TransportationInfo type; an unsupported type
        // throws at navigation time.
        if (Parcelable.class.isAssignableFrom(TransportationInfo.class) || transportationInfo == null) {
          __result.putParcelable("transportationInfo", (Parcelable) Parcelable.class.cast(transportationInfo));
        } else if (Serializable.class.isAssignableFrom(TransportationInfo.class)) {
          __result.putSerializable("transportationInfo", (Serializable) Serializable.class.cast(transportationInfo));
        } else {
          throw new UnsupportedOperationException(TransportationInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransportationInfo getTransportationInfo() {
      return (TransportationInfo) arguments.get("transportationInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TransportationAction that = (TransportationAction) object;
      if (arguments.containsKey("transportationInfo") != that.arguments.containsKey("transportationInfo")) {
        return false;
      }
      // Values are compared with null-safe equals after the presence check.
      if (getTransportationInfo() != null ? !getTransportationInfo().equals(that.getTransportationInfo()) : that.getTransportationInfo() != null) {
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
      result = 31 * result + (getTransportationInfo() != null ? getTransportationInfo().hashCode() : 0);
      // Combines the value hash and the action ID, in that order, with multiplier 31.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TransportationAction(actionId=" + getActionId() + "){"
          + "transportationInfo=" + getTransportationInfo()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource ID the controller resolves from the current destination when this action is used.
      return R.id.transportation_action;
    }
  }
}
