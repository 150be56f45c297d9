/*
 * Carries the one optional News argument for the member notification detail screen, held in a map
 * under the key "news". fromBundle reads it out of a navigation Bundle, toBundle writes it back,
 * and Builder assembles a new instance or copies an existing one. equals, hashCode and toString
 * all read the value through getNews.
 */
package com.belbera.malls.fragment.member.membernotification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.belbera.malls.model.News;

import java.io.Serializable;
import java.util.HashMap;

public class MemberNotificationDetailFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; only "news" is ever stored, and its value may be null.
     */
    private final HashMap arguments = new HashMap();

    private MemberNotificationDetailFragmentArgs() {
    }

    /**
     * Copies the entries out of the given map, so later setNews calls on a Builder do not reach an
     * instance it already built.
     */
    private MemberNotificationDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static MemberNotificationDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MemberNotificationDetailFragmentArgs __result = new MemberNotificationDetailFragmentArgs();
        // The class loader is set before reading so the Bundle can unmarshal the News value with
        // the application's classes.
        bundle.setClassLoader(MemberNotificationDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("news")) {
            // The check runs on the News class, not on the value; if News were neither Parcelable
            // nor Serializable, reading would fail with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(News.class) || Serializable.class.isAssignableFrom(News.class)) {
                News news = (News) bundle.get("news");
                __result.arguments.put("news", news);
            } else {
                throw new UnsupportedOperationException(News.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key still stores null, so getNews returns null and the key counts as
            // present in equals.
            __result.arguments.put("news", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public News getNews() {
        return (News) arguments.get("news");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("news")) {
            News news = (News) arguments.get("news");
            // A null value takes this branch because casting null succeeds for any type; a
            // non-null value goes through putParcelable when News is Parcelable, otherwise through
            // putSerializable when News is Serializable.
            if (Parcelable.class.isAssignableFrom(News.class) || news == null) {
                __result.putParcelable("news", (Parcelable) Parcelable.class.cast(news));
            } else if (Serializable.class.isAssignableFrom(News.class)) {
                __result.putSerializable("news", (Serializable) Serializable.class.cast(news));
            } else {
                throw new UnsupportedOperationException(News.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An instance built without setNews still yields a Bundle that holds "news" mapped to
            // null.
            __result.putSerializable("news", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MemberNotificationDetailFragmentArgs that = (MemberNotificationDetailFragmentArgs) object;
        // Key presence is compared before the values: an instance from Builder without setNews has
        // no key, while fromBundle on an empty Bundle stores null, so the two are unequal although
        // both return null from getNews.
        if (arguments.containsKey("news") != that.arguments.containsKey("news")) {
            return false;
        }
        if (getNews() != null ? !getNews().equals(that.getNews()) : that.getNews() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the news value feeds the hash; with null news the result is 31 * 1 + 0 = 31.
        result = 31 * result + (getNews() != null ? getNews().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MemberNotificationDetailFragmentArgs{"
                + "news=" + getNews()
                + "}";
    }

    /**
     * Mutable companion for assembling arguments; setNews returns the builder itself so calls can
     * be chained before build.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from a copy of an existing instance's map; the News object itself is shared, not
         * duplicated.
         */
        public Builder(@NonNull MemberNotificationDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public MemberNotificationDetailFragmentArgs build() {
            MemberNotificationDetailFragmentArgs result = new MemberNotificationDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setNews(@Nullable News news) {
            this.arguments.put("news", news);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public News getNews() {
            return (News) arguments.get("news");
        }
    }
}
