/*
 * Navigation directions for the member home screen. Seven static factories return
 * ActionOnlyNavDirections that carry just an action id. Two return builder objects whose setters
 * store a News, or a Coupon and a CouponDetail, in a private map keyed by argument name. When
 * navigation reads getArguments, each builder turns that map into a Bundle. It chooses Parcelable
 * or Serializable storage for each value and writes a null entry for any argument that was never
 * set.
 */
package com.belbera.malls;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.model.Coupon;
import com.belbera.malls.model.CouponDetail;
import com.belbera.malls.model.News;

import java.io.Serializable;
import java.util.HashMap;

public class MemberHomeDirections {
  private MemberHomeDirections() {
  }

  public static NavDirections transparentFragmentAction() {
    return new ActionOnlyNavDirections(R.id.transparent_fragment_action);
  }

  public static NavDirections oneTimeMallSelectionAction() {
    return new ActionOnlyNavDirections(R.id.one_time_mall_selection_action);
  }

  public static NavDirections pointHistoryAction() {
    return new ActionOnlyNavDirections(R.id.point_history_action);
  }

  public static NavDirections anniversalTreatAction() {
    return new ActionOnlyNavDirections(R.id.anniversal_treat_action);
  }

  public static NavDirections pointClaimAction() {
    return new ActionOnlyNavDirections(R.id.point_claim_action);
  }

  public static NavDirections memberNotificationAction() {
    return new ActionOnlyNavDirections(R.id.member_notification_action);
  }

  public static NavDirections memberProfileAction() {
    return new ActionOnlyNavDirections(R.id.member_profile_action);
  }

  public static NotificationMessageDetailAction notificationMessageDetailAction() {
    return new NotificationMessageDetailAction();
  }

  public static NotificationCouponDetailAction notificationCouponDetailAction() {
    return new NotificationCouponDetailAction();
  }

  /**
   * Builder for the message detail action; news starts unset, and equals treats unset differently
   * from an explicit null.
   */
  public static class NotificationMessageDetailAction implements NavDirections {
    /**
     * Maps argument name to value; a key exists only once its setter has run, even if the value
     * passed was null.
     */
    private final HashMap arguments = new HashMap();

    private NotificationMessageDetailAction() {
    }

    /**
     * Returns this so calls can chain; a second call replaces the earlier value because the map
     * keeps one entry per key.
     */
    public NotificationMessageDetailAction setNews(News news) {
      this.arguments.put("news", news);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made after an earlier read show up on
      // the next read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("news")) {
        News news = (News) arguments.get("news");
        // The test is on the declared News class, not the runtime object, so every non-null value
        // takes the same branch; a null value always goes to putParcelable and is stored as a null
        // entry.
        if (Parcelable.class.isAssignableFrom(News.class) || news == null) {
          __result.putParcelable("news", (Parcelable) Parcelable.class.cast(news));
        } else if (Serializable.class.isAssignableFrom(News.class)) {
          __result.putSerializable("news", (Serializable) Serializable.class.cast(news));
        } else {
          // Reached only when News is neither Parcelable nor Serializable; the failure shows up
          // when arguments are read, not when setNews is called.
          throw new UnsupportedOperationException(News.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset argument still yields a news key holding null, so the destination finds the key
        // either way.
        __result.putSerializable("news", null);
      }
      return __result;
    }

    public News getNews() {
      // Returns null both when news was never set and when it was set to null; only equals tells
      // these apart.
      return (News) arguments.get("news");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NotificationMessageDetailAction that = (NotificationMessageDetailAction) object;
      // Key presence is compared before the values, so an action with news set to null is not
      // equal to one where news was never set.
      if (arguments.containsKey("news") != that.arguments.containsKey("news")) {
        return false;
      }
      if (getNews() != null ? !getNews().equals(that.getNews()) : that.getNews() != null) {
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
      // Key presence is left out here, which stays consistent with equals; with news null the
      // result is 31 * 31 + actionId = 961 + actionId, and int overflow simply wraps.
      result = 31 * result + (getNews() != null ? getNews().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NotificationMessageDetailAction(actionId=" + getActionId() + "){"
          + "news=" + getNews()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id for this action; it takes part in equals, hashCode and toString.
      return R.id.notification_message_detail_action;
    }
  }

  /**
   * Same builder pattern with two independent optional arguments; either, both or neither may be
   * set, and each is bundled on its own.
   */
  public static class NotificationCouponDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NotificationCouponDetailAction() {
    }

    public NotificationCouponDetailAction setCoupon(Coupon coupon) {
      this.arguments.put("coupon", coupon);
      return this;
    }

    public NotificationCouponDetailAction setCouponDetail(CouponDetail couponDetail) {
      this.arguments.put("couponDetail", couponDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("coupon")) {
        Coupon coupon = (Coupon) arguments.get("coupon");
        if (Parcelable.class.isAssignableFrom(Coupon.class) || coupon == null) {
          __result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
        } else if (Serializable.class.isAssignableFrom(Coupon.class)) {
          __result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
        } else {
          throw new UnsupportedOperationException(Coupon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset arguments become null entries, so the bundle always holds both the coupon and
        // couponDetail keys.
        __result.putSerializable("coupon", null);
      }
      // couponDetail goes through the same three-way choice as coupon; coupon is handled first, so
      // if both classes fail, the coupon exception is the one thrown.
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

    public Coupon getCoupon() {
      return (Coupon) arguments.get("coupon");
    }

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
      NotificationCouponDetailAction that = (NotificationCouponDetailAction) object;
      // Each argument is compared first by key presence and then by value; the first mismatch ends
      // the check.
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
      // With both arguments null the hash is 31 * (31 * 31) + actionId = 29791 + actionId; a
      // coupon hash c adds 961 * c and a couponDetail hash d adds 31 * d, wrapping on overflow.
      result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
      result = 31 * result + (getCouponDetail() != null ? getCouponDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NotificationCouponDetailAction(actionId=" + getActionId() + "){"
          + "coupon=" + getCoupon()
          + ", couponDetail=" + getCouponDetail()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.notification_coupon_detail_action;
    }
  }
}
