/*
 * Carries the one optional navigation argument, pushNewsType, for MainActivity. fromBundle reads
 * it out of a Bundle, toBundle writes it back, and Builder creates or copies an instance. All
 * three keep the value in a string-keyed map. In that map, a missing key and a key mapped to null
 * read the same through getPushNewsType but compare differently in equals.
 */
package com.belbera.malls.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MainActivityArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only the key pushNewsType is used, and its value is a String
   * or null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MainActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private MainActivityArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainActivityArgs fromBundle(@NonNull Bundle bundle) {
    MainActivityArgs __result = new MainActivityArgs();
    // Sets the class loader before any read, so that unparceling the bundle uses this app's
    // loader.
    bundle.setClassLoader(MainActivityArgs.class.getClassLoader());
    if (bundle.containsKey("pushNewsType")) {
      String pushNewsType;
      pushNewsType = bundle.getString("pushNewsType");
      __result.arguments.put("pushNewsType", pushNewsType);
    } else {
      __result.arguments.put("pushNewsType", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPushNewsType() {
    return (String) arguments.get("pushNewsType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pushNewsType")) {
      String pushNewsType = (String) arguments.get("pushNewsType");
      __result.putString("pushNewsType", pushNewsType);
    } else {
      __result.putString("pushNewsType", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MainActivityArgs that = (MainActivityArgs) object;
    // Key presence counts here. new Builder().build() has no key, while fromBundle of an empty
    // Bundle maps it to null. The two are therefore unequal even though both getters return null.
    if (arguments.containsKey("pushNewsType") != that.arguments.containsKey("pushNewsType")) {
      return false;
    }
    if (getPushNewsType() != null ? !getPushNewsType().equals(that.getPushNewsType()) : that.getPushNewsType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a null value gives 31 * 1 + 0 = 31. So the two unequal objects in the
    // key-presence example above still share this hash.
    result = 31 * result + (getPushNewsType() != null ? getPushNewsType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MainActivityArgs{"
        + "pushNewsType=" + getPushNewsType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MainActivityArgs original) {
      // Copies the entries into the builder's own map, so later setters on the builder leave the
      // original unchanged. build copies again, so further edits to the builder do not reach a
      // built instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainActivityArgs build() {
      MainActivityArgs result = new MainActivityArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPushNewsType(@Nullable String pushNewsType) {
      this.arguments.put("pushNewsType", pushNewsType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPushNewsType() {
      return (String) arguments.get("pushNewsType");
    }
  }
}
