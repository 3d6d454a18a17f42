package com.rentetra.xinshidai.entity;

/**
 * Request body: password, newPassword, all strings; a field never set stays null and is not sent.
 */
public class ChangePasswordRequest extends BaseRequest {

    private String password;
    private String newPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
