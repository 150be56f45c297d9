/*
 * Builds the navigation actions that lead away from the point registration screen. Mall selection
 * carries no arguments, and the transparent-fragment action comes from
 * PointRegistrationDirections. Store selection carries an int request code and a required Mall,
 * and confirm carries a required PointRegistrationRequest. Each action that takes arguments keeps
 * them in a private map, offers fluent setters that change and return the same object, and turns
 * the map into a Bundle in getArguments for the navigation call. equals and hashCode cover both
 * the arguments and the action id.
 */
package com.belbera.malls.fragment.member.pointregistration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.PointRegistrationDirections;
import com.belbera.malls.R;
import com.belbera.malls.model.Mall;
import com.belbera.malls.model.PointRegistrationRequest;

import java.io.Serializable;
import java.util.HashMap;

public class PointRegistrationFragmentDirections {
  private PointRegistrationFragmentDirections() {
  }

  @NonNull
  public static NavDirections pointRegistrationMallSelectionAction() {
    return new ActionOnlyNavDirections(R.id.point_registration_mall_selection_action);
  }

  @NonNull
  public static PointRegistrationStoreSelectionAction pointRegistrationStoreSelectionAction(
      int requestCode, @NonNull Mall mall) {
    // The action's constructor is private, so this factory is the only way to create one.
    return new PointRegistrationStoreSelectionAction(requestCode, mall);
  }

  @NonNull
  public static PointRegistrationConfirmAction pointRegistrationConfirmAction(
      @NonNull PointRegistrationRequest pointRegistrationRequest) {
    // The destination's PointRegistrationConfirmFragmentArgs reads the request back under the same
    // key, so the two classes must change together.
    return new PointRegistrationConfirmAction(pointRegistrationRequest);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return PointRegistrationDirections.transparentFragmentAction();
  }

  public static class PointRegistrationStoreSelectionAction implements NavDirections {
    /**
     * Holds "requestCode" as a boxed Integer and "mall" as the Mall object; these keys become the
     * Bundle keys in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private PointRegistrationStoreSelectionAction(int requestCode, @NonNull Mall mall) {
      // requestCode is stored before mall is checked, but a null mall still throws from the
      // constructor, so no action is ever returned with only the code.
      this.arguments.put("requestCode", requestCode);
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mall", mall);
    }

    /**
     * Any int is accepted, and the call changes this same action rather than a copy.
     */
    @NonNull
    public PointRegistrationStoreSelectionAction setRequestCode(int requestCode) {
      this.arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    public PointRegistrationStoreSelectionAction setMall(@NonNull Mall mall) {
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mall", mall);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        // The constructor always stores an Integer here, so unboxing never meets a missing entry.
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      if (arguments.containsKey("mall")) {
        Mall mall = (Mall) arguments.get("mall");
        // Parcelable is tested first, so a Mall that implements both interfaces is written with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Mall.class) || mall == null) {
          __result.putParcelable("mall", Parcelable.class.cast(mall));
        } else if (Serializable.class.isAssignableFrom(Mall.class)) {
          __result.putSerializable("mall", Serializable.class.cast(mall));
        } else {
          // Only reached when Mall is neither Parcelable nor Serializable, which a Bundle can't
          // hold.
          throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.point_registration_store_selection_action;
    }

    @SuppressWarnings("unchecked")
    public int getRequestCode() {
      // Unboxes the stored Integer, which every action gets from its constructor.
      return (int) arguments.get("requestCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Mall getMall() {
      return (Mall) arguments.get("mall");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PointRegistrationStoreSelectionAction that = (PointRegistrationStoreSelectionAction) object;
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      // Request codes are compared as plain ints after unboxing, so equal values match even when
      // they are different Integer objects.
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (arguments.containsKey("mall") != that.arguments.containsKey("mall")) {
        return false;
      }
      // Mall equality uses Mall.equals, so two actions holding separate but equal Mall objects
      // compare as equal.
      if (getMall() != null ? !getMall().equals(that.getMall()) : that.getMall() != null) {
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
      // Traced example: requestCode 5 and a null mall give 31 + 5 = 36, then 36 * 31 = 1116, then
      // 1116 * 31 + actionId = 34596 + actionId; overflow just wraps, which does no harm to a
      // hash.
      result = 31 * result + getRequestCode();
      result = 31 * result + (getMall() != null ? getMall().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both arguments, for example
      // "PointRegistrationStoreSelectionAction(actionId=...){requestCode=5, mall=...}".
      return "PointRegistrationStoreSelectionAction(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + ", mall=" + getMall()
          + "}";
    }
  }

  public static class PointRegistrationConfirmAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PointRegistrationConfirmAction(
        @NonNull PointRegistrationRequest pointRegistrationRequest) {
      if (pointRegistrationRequest == null) {
        throw new IllegalArgumentException("Argument \"pointRegistrationRequest\" is marked as non-null but was passed a null value.");
      }
      // The only argument of this action is stored only after the null check, so a built action
      // always holds a non-null request.
      this.arguments.put("pointRegistrationRequest", pointRegistrationRequest);
    }

    @NonNull
    public PointRegistrationConfirmAction setPointRegistrationRequest(
        @NonNull PointRegistrationRequest pointRegistrationRequest) {
      if (pointRegistrationRequest == null) {
        throw new IllegalArgumentException("Argument \"pointRegistrationRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pointRegistrationRequest", pointRegistrationRequest);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pointRegistrationRequest")) {
        PointRegistrationRequest pointRegistrationRequest = (PointRegistrationRequest) arguments.get("pointRegistrationRequest");
        // Same order as the store selection action: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PointRegistrationRequest.class) || pointRegistrationRequest == null) {
          __result.putParcelable("pointRegistrationRequest", Parcelable.class.cast(pointRegistrationRequest));
        } else if (Serializable.class.isAssignableFrom(PointRegistrationRequest.class)) {
          __result.putSerializable("pointRegistrationRequest", Serializable.class.cast(pointRegistrationRequest));
        } else {
          throw new UnsupportedOperationException(PointRegistrationRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.point_registration_confirm_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PointRegistrationRequest getPointRegistrationRequest() {
      return (PointRegistrationRequest) arguments.get("pointRegistrationRequest");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PointRegistrationConfirmAction that = (PointRegistrationConfirmAction) object;
      if (arguments.containsKey("pointRegistrationRequest") != that.arguments.containsKey("pointRegistrationRequest")) {
        return false;
      }
      // The request is compared with its own equals, so separate but equal requests make the
      // actions equal.
      if (getPointRegistrationRequest() != null ? !getPointRegistrationRequest().equals(that.getPointRegistrationRequest()) : that.getPointRegistrationRequest() != null) {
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
      // With a null request the hash is 31 * 31 + actionId = 961 + actionId; otherwise the
      // request's hash is added to 31 before multiplying.
      result = 31 * result + (getPointRegistrationRequest() != null ? getPointRegistrationRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PointRegistrationConfirmAction(actionId=" + getActionId() + "){"
          + "pointRegistrationRequest=" + getPointRegistrationRequest()
          + "}";
    }
  }
}
