/*
 * Builds the navigation actions that leave the way-finding section screen. The store-selection
 * action keeps a request code, a store type and a non-null Mall in a map, and turns them into a
 * Bundle when navigation asks for its arguments. The transparent-fragment and one-time mall
 * selection actions come unchanged from WayFindingDirections. Action objects change in place
 * through their setters, and their equals and hashCode follow the current values.
 */
package com.belbera.malls.fragment.wayfinding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.WayFindingDirections;
import com.belbera.malls.model.Mall;

import java.io.Serializable;
import java.util.HashMap;

public class WayFindingSectionFragmentDirections {
  private WayFindingSectionFragmentDirections() {
  }

  /**
   * Entry point for the store-selection action; the action's constructor rejects a null mall with
   * IllegalArgumentException.
   */
  @NonNull
  public static WayFindingStoreSelectionAction wayFindingStoreSelectionAction(int requestCode,
      int storeType, @NonNull Mall mall) {
    return new WayFindingStoreSelectionAction(requestCode, storeType, mall);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return WayFindingDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return WayFindingDirections.oneTimeMallSelectionAction();
  }

  @SuppressWarnings("unused")
  public static class WayFindingStoreSelectionAction implements NavDirections {
    /**
     * Maps each argument name to its boxed value. The constructor fills all three keys and no
     * method removes one, so the getters' casts to int always unbox a stored value.
     */
    private final HashMap arguments = new HashMap();

    private WayFindingStoreSelectionAction(int requestCode, int storeType, @NonNull Mall mall) {
      arguments.put("requestCode", requestCode);
      arguments.put("storeType", storeType);
      // The two ints are stored before this check, but when it fails the object is never returned,
      // so no half-filled action escapes.
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      arguments.put("mall", mall);
    }

    @NonNull
    public WayFindingStoreSelectionAction setRequestCode(int requestCode) {
      arguments.put("requestCode", requestCode);
      return this;
    }

    @NonNull
    public WayFindingStoreSelectionAction setStoreType(int storeType) {
      arguments.put("storeType", storeType);
      return this;
    }

    @NonNull
    public WayFindingStoreSelectionAction setMall(@NonNull Mall mall) {
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      arguments.put("mall", mall);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so keys added to or removed from the returned Bundle do
     * not reach this action's map.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestCode")) {
        int requestCode = (int) arguments.get("requestCode");
        __result.putInt("requestCode", requestCode);
      }
      if (arguments.containsKey("storeType")) {
        int storeType = (int) arguments.get("storeType");
        __result.putInt("storeType", storeType);
      }
      if (arguments.containsKey("mall")) {
        Mall mall = (Mall) arguments.get("mall");
        // Parcelable is tried first, so a Mall implementing both interfaces is written with
        // putParcelable. Serializable is the fallback, and if Mall implements neither, the call
        // throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Mall.class) || mall == null) {
          __result.putParcelable("mall", Parcelable.class.cast(mall));
        } else if (Serializable.class.isAssignableFrom(Mall.class)) {
          __result.putSerializable("mall", Serializable.class.cast(mall));
        } else {
          throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public int getRequestCode() {
      return (int) arguments.get("requestCode");
    }

    public int getStoreType() {
      return (int) arguments.get("storeType");
    }

    @NonNull
    public Mall getMall() {
      return (Mall) arguments.get("mall");
    }

    /**
     * Compares key presence and then the value of each argument, and finally the action id.
     * Because getClass must match, an action of another class with the same values and id is not
     * equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WayFindingStoreSelectionAction that = (WayFindingStoreSelectionAction) object;
      if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
        return false;
      }
      if (getRequestCode() != that.getRequestCode()) {
        return false;
      }
      if (arguments.containsKey("storeType") != that.arguments.containsKey("storeType")) {
        return false;
      }
      if (getStoreType() != that.getStoreType()) {
        return false;
      }
      if (arguments.containsKey("mall") != that.arguments.containsKey("mall")) {
        return false;
      }
      if (getMall() != null ? !getMall().equals(that.getMall()) : that.getMall() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the fields with multiplier 31, starting from 1. For example, requestCode 1 gives
     * 31*1+1 = 32, and storeType 2 then gives 31*32+2 = 994; the mall's hash and the action id are
     * folded in the same way.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getRequestCode();
      result = 31 * result + getStoreType();
      result = 31 * result + (getMall() != null ? getMall().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "WayFindingStoreSelectionAction(actionId=" + getActionId() + "){"
          + "requestCode=" + getRequestCode()
          + ", storeType=" + getStoreType()
          + ", mall=" + getMall()
          + "}";
    }

    /**
     * Fixed resource id of this action, included in equals and hashCode above.
     */
    @Override
    public int getActionId() {
      return R.id.way_finding_store_selection_action;
    }
  }
}
