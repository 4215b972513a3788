/*
 * Carries one login flag; the no-argument constructor leaves it false.
 */
package com.solvivo.chaoshimerchants.event;

public class LoginStatusEvent {
    private boolean isLoginStatus;

    public LoginStatusEvent() {
    }

    public LoginStatusEvent(boolean isLoginStatus) {
        this.isLoginStatus = isLoginStatus;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Boolean getLoginStatus() {
        return isLoginStatus;
    }
}
