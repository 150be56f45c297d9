/*
 * Builds the navigation actions that leave the settings screen. Four methods return actions with
 * no arguments, one of them forwarded to SettingDirections. settingMallDownloadContentAction
 * returns a SettingMallDownloadContentAction, which carries a required Mall in a map keyed
 * "selectedMall" and converts it into a Bundle when the navigation library asks for getArguments.
 * Null malls are rejected both at creation and in the setter, so the stored value is never null.
 */
package com.belbera.malls.fragment.setting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belbera.malls.R;
import com.belbera.malls.SettingDirections;
import com.belbera.malls.model.Mall;

import java.io.Serializable;
import java.util.HashMap;

public class SettingFragmentDirections {
  private SettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections defaultMallSelectionAction() {
    return new ActionOnlyNavDirections(R.id.default_mall_selection_action);
  }

  @NonNull
  public static SettingMallDownloadContentAction settingMallDownloadContentAction(
      @NonNull Mall selectedMall) {
    return new SettingMallDownloadContentAction(selectedMall);
  }

  @NonNull
  public static NavDirections settingTermsWebViewAction() {
    return new ActionOnlyNavDirections(R.id.setting_terms_web_view_action);
  }

  @NonNull
  public static NavDirections settingContactUsWebViewAction() {
    return new ActionOnlyNavDirections(R.id.setting_contact_us_web_view_action);
  }

  @NonNull
  public static NavDirections transparentFragmentAction() {
    return SettingDirections.transparentFragmentAction();
  }

  public static class SettingMallDownloadContentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SettingMallDownloadContentAction(@NonNull Mall selectedMall) {
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
    }

    /**
     * Replaces the mall and returns this instance so calls can be chained; on null it throws
     * IllegalArgumentException and leaves the previous mall in place.
     */
    @NonNull
    public SettingMallDownloadContentAction setSelectedMall(@NonNull Mall selectedMall) {
      if (selectedMall == null) {
        throw new IllegalArgumentException("Argument \"selectedMall\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMall", selectedMall);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.setting_mall_download_content_action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedMall")) {
        Mall selectedMall = (Mall) arguments.get("selectedMall");
        // The choice depends on Mall's class, not on the value, so every instance takes the same
        // branch. Parcelable wins over Serializable, and if Mall is neither the method throws. A
        // null value would be written with putParcelable.
        if (Parcelable.class.isAssignableFrom(Mall.class) || selectedMall == null) {
          __result.putParcelable("selectedMall", Parcelable.class.cast(selectedMall));
        } else if (Serializable.class.isAssignableFrom(Mall.class)) {
          __result.putSerializable("selectedMall", Serializable.class.cast(selectedMall));
        } else {
          throw new UnsupportedOperationException(Mall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Mall getSelectedMall() {
      return (Mall) arguments.get("selectedMall");
    }

    /**
     * Two actions are equal when they agree on whether the key is present, hold malls equal by
     * Mall.equals, and share the same action id. The action id is constant, so in practice only
     * the mall decides.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SettingMallDownloadContentAction that = (SettingMallDownloadContentAction) object;
      if (arguments.containsKey("selectedMall") != that.arguments.containsKey("selectedMall")) {
        return false;
      }
      if (getSelectedMall() != null ? !getSelectedMall().equals(that.getSelectedMall()) : that.getSelectedMall() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the mall hash and the action id with the usual 31 multiplier, and a null mall
      // counts as 0. For example, a mall hash of 5 and an action id of 7 give 31 * (31 * 1 + 5) +
      // 7 = 1123.
      int result = 1;
      result = 31 * result + (getSelectedMall() != null ? getSelectedMall().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SettingMallDownloadContentAction(actionId=" + getActionId() + "){"
          + "selectedMall=" + getSelectedMall()
          + "}";
    }
  }
}
