/*
 * Interface for code that builds the profile menu list from a Context.
 */
package com.sp.sdk.activity.profile;

import android.content.Context;

import com.sp.sdk.bean.response.ProfileMenu;

import java.util.List;

public interface ProfileMenuProvider {
    List<ProfileMenu> loadMenus(Context context);
}
