/*
 * Builds navigation actions out of the initial mall selection screen. mainActivityAction carries
 * only an action id. mallContentDownloadAction returns a MallContentDownloadAction that holds a
 * selected Mall and a Malls value in a map keyed by argument name. The navigation component reads
 * the action id, plus the Bundle from getArguments, which packs each value as Parcelable or
 * Serializable depending on what its class implements. The constructor and both setters reject
 * null, so both keys are present in every built action.
 */
package com.belbera.malls.fragment.mall;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.model.Mall;
import com.belbera.malls.model.Malls;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor means no instance is ever made; only the static factory methods are
 * used.
 */
public class InitialMallSelectionFragmentDirections {
  private InitialMallSelectionFragmentDirections() {
  }

  public static MallContentDownloadAction mallContentDownloadAction(Mall selectedMall, Malls malls) {
    return new MallContentDownloadAction(selectedMall, malls);
  }

  public static NavDirections mainActivityAction() {
    return new ActionOnlyNavDirections(R.id.main_activity_action);
  }

  public static class MallContentDownloadAction implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. The string keys must match exactly across the
     * constructor, the setters, getArguments, the getters and equals.
     */
    private final HashMap arguments = new HashMap();

    private MallContentDownloadAction(Mall selectedMall, Malls malls) {
      // Each null check runs before its put, so a null never enters the map. A null malls still
      // throws after selectedMall has been stored, but that half-built action is never returned.
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      if (malls == null) {
        throw new IllegalArgumentException("Argument \"malls\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("malls", malls);
    }

    /**
     * Setters return this so calls can chain. For example, mallContentDownloadAction(a,
     * list).setSelectedMall(b) replaces a with b under the same key.
     */
    public MallContentDownloadAction setSelectedMall(Mall selectedMall) {
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      return this;
    }

    public MallContentDownloadAction setMalls(Malls malls) {
      if (malls == null) {
        throw new IllegalArgumentException("Argument \"malls\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("malls", malls);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedMall")) {
        Mall selectedMall = (Mall) arguments.get("selectedMall");
        // The choice depends on the declared class, not the runtime object. If Mall implements
        // Parcelable, the value goes in with putParcelable. Otherwise, if Mall is Serializable, it
        // goes in with putSerializable. Otherwise an UnsupportedOperationException is thrown when
        // the Bundle is built. The null test routes a null value to putParcelable.
        if (Parcelable.class.isAssignableFrom(Mall.class) || selectedMall == null) {
          __result.putParcelable("selectedMall", (Parcelable) Parcelable.class.cast(selectedMall));
        } else if (Serializable.class.isAssignableFrom(Mall.class)) {
          __result.putSerializable("selectedMall", (Serializable) Serializable.class.cast(selectedMall));
        } else {
          throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("malls")) {
        Malls malls = (Malls) arguments.get("malls");
        if (Parcelable.class.isAssignableFrom(Malls.class) || malls == null) {
          __result.putParcelable("malls", (Parcelable) Parcelable.class.cast(malls));
        } else if (Serializable.class.isAssignableFrom(Malls.class)) {
          __result.putSerializable("malls", (Serializable) Serializable.class.cast(malls));
        } else {
          throw new UnsupportedOperationException(Malls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.mall_content_download_action;
    }

    @SuppressWarnings("unchecked")
    public Mall getSelectedMall() {
      return (Mall) arguments.get("selectedMall");
    }

    @SuppressWarnings("unchecked")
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
      MallContentDownloadAction that = (MallContentDownloadAction) object;
      if (arguments.containsKey("selectedMall") != that.arguments.containsKey("selectedMall")) {
        return false;
      }
      // Argument presence is compared first, then the values by equals, with null equal only to
      // null, then the action id. hashCode mixes the same two values and the id, so the two
      // methods agree.
      if (getSelectedMall() != null ? !getSelectedMall().equals(that.getSelectedMall()) : that.getSelectedMall() != null) {
        return false;
      }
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
      // Starts at 1 and folds in selectedMall, then malls (0 for null), then the action id, each
      // step as 31 times the running result plus the next hash. Equal actions therefore give equal
      // hashes.
      result = 31 * result + (getSelectedMall() != null ? getSelectedMall().hashCode() : 0);
      result = 31 * result + (getMalls() != null ? getMalls().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MallContentDownloadAction(actionId=" + getActionId() + "){"
          + "selectedMall=" + getSelectedMall()
          + ", malls=" + getMalls()
          + "}";
    }
  }
}
