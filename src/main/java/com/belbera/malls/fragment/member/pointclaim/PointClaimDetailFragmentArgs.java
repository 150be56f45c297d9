/*
 * Holds the one optional argument of the point claim detail screen, a Gift that may be null, in a
 * raw HashMap under the key gift. fromBundle always stores the key, null when the Bundle lacks it.
 * toBundle always writes the key, null when the map lacks it. Builder starts empty or from a copy
 * of an instance, and build passes its map to the private constructor.
 */
package com.belbera.malls.fragment.member.pointclaim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.Gift;

import java.io.Serializable;
import java.util.HashMap;

public class PointClaimDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PointClaimDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PointClaimDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PointClaimDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PointClaimDetailFragmentArgs __result = new PointClaimDetailFragmentArgs();
    bundle.setClassLoader(PointClaimDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("gift")) {
      if (Parcelable.class.isAssignableFrom(Gift.class) || Serializable.class.isAssignableFrom(Gift.class)) {
        Gift gift = (Gift) bundle.get("gift");
        __result.arguments.put("gift", gift);
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key becomes a stored null, so getGift returns null rather than failing, and
      // containsKey is true afterwards.
      __result.arguments.put("gift", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Gift getGift() {
    return (Gift) arguments.get("gift");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("gift")) {
      Gift gift = (Gift) arguments.get("gift");
      if (Parcelable.class.isAssignableFrom(Gift.class) || gift == null) {
        __outBundle.putParcelable("gift", (Parcelable) Parcelable.class.cast(gift));
      } else if (Serializable.class.isAssignableFrom(Gift.class)) {
        __outBundle.putSerializable("gift", (Serializable) Serializable.class.cast(gift));
      } else {
        throw new UnsupportedOperationException(Gift.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Only an instance from a Builder() that never called setGift reaches this branch, and the
      // null still lands under the key.
      __outBundle.putSerializable("gift", null);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PointClaimDetailFragmentArgs that = (PointClaimDetailFragmentArgs) object;
    // Key presence counts here. An instance from new Builder().build() has no key, while one from
    // fromBundle of an empty Bundle has the key with null. The two are therefore unequal, though
    // both getGift calls return null and both hash to 31.
    if (arguments.containsKey("gift") != that.arguments.containsKey("gift")) {
      return false;
    }
    if (getGift() != null ? !getGift().equals(that.getGift()) : that.getGift() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getGift() != null ? getGift().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PointClaimDetailFragmentArgs{"
        + "gift=" + getGift()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PointClaimDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Leaves the map empty; setGift is optional and accepts null.
     */
    public Builder() {
    }

    @NonNull
    public PointClaimDetailFragmentArgs build() {
      PointClaimDetailFragmentArgs result = new PointClaimDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGift(@Nullable Gift gift) {
      arguments.put("gift", gift);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Gift getGift() {
      return (Gift) arguments.get("gift");
    }
  }
}
