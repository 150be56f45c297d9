/*
 * Carries three yes-or-no car flags; ProfileMenuAdapter reads the first two to set the badge on
 * the first profile menu item.
 */
package com.sp.sdk.bean.response;

public class CarStatus {
    private boolean hasMonthlyExpiry;
    private boolean hasNotActivate;
    /**
     * Its setter is named setRegisterCarEmpty and writes this field directly, dropping the is
     * prefix from the property name.
     */
    private boolean isRegisterCarEmpty;

    public boolean isHasMonthlyExpiry() {
        return hasMonthlyExpiry;
    }

    public boolean isHasNotActivate() {
        return hasNotActivate;
    }

    public boolean isRegisterCarEmpty() {
        return isRegisterCarEmpty;
    }

    public void setHasMonthlyExpiry(boolean hasMonthlyExpiry) {
        this.hasMonthlyExpiry = hasMonthlyExpiry;
    }

    public void setHasNotActivate(boolean hasNotActivate) {
        this.hasNotActivate = hasNotActivate;
    }

    public void setRegisterCarEmpty(boolean registerCarEmpty) {
        isRegisterCarEmpty = registerCarEmpty;
    }
}
