/*
 * Builds the navigation actions that leave the way-finding sub-page. The store-selection action
 * has the same shape as the section screen's: a request code, a store type and a non-null Mall
 * kept in a map and copied into a Bundle on demand. The transparent-fragment and one-time mall
 * selection actions come from StoreDirections. The action's setters change it in place and return
 * it, so calls can be chained before it is passed on.
 */
package com.belbera.malls.fragment.wayfinding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.StoreDirections;
import com.belbera.malls.model.Mall;

import java.io.Serializable;
import java.util.HashMap;

public class WayFindingSubPageFragmentDirections {
  private WayFindingSubPageFragmentDirections() {
  }

  /**
   * Factory for the store-selection action. Its nested class is separate from the one in
   * WayFindingSectionFragmentDirections, although both use the same action id.
   */
  @NonNull
  public static WayFindingStoreSelectionAction wayFindingStoreSelectionAction(int requestCode,
      int storeType, @NonNull Mall mall) {
    return new WayFindingStoreSelectionAction(requestCode, storeType, mall);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return StoreDirections.transparentFragmentAction();
  }

  @NonNull
  public static NavDirections oneTimeMallSelectionAction() {
    return StoreDirections.oneTimeMallSelectionAction();
  }

  @SuppressWarnings("unused")
  public static class WayFindingStoreSelectionAction implements NavDirections {
    /**
     * The constructor and setters keep all three keys present, so the getters' casts to int always
     * unbox a stored value.
     */
    private final HashMap arguments = new HashMap();

    private WayFindingStoreSelectionAction(int requestCode, int storeType, @NonNull Mall mall) {
      arguments.put("requestCode", requestCode);
      arguments.put("storeType", storeType);
      // The ints are stored before this check, but a failing call never returns the half-filled
      // action.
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
      // Same null rule as the constructor, so the setter can never clear the mall.
      if (mall == null) {
        throw new IllegalArgumentException("Argument \"mall\" is marked as non-null but was passed a null value.");
      }
      arguments.put("mall", mall);
      return this;
    }

    /**
     * Parcelable is preferred and Serializable is the fallback. A Mall implementing neither makes
     * this call throw UnsupportedOperationException, even though the action itself was built
     * without error.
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
     * Because getClass must match, this action is never equal to the section screen's action, even
     * with the same id and values.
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
     * Same 31-based folding as the section action. For example, requestCode 0 and storeType 3 give
     * 31*31 + 3 = 964 before the mall's hash and the action id are folded in.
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
     * Same resource id as the section screen's store-selection action.
     */
    @Override
    public int getActionId() {
      return R.id.way_finding_store_selection_action;
    }
  }
}
