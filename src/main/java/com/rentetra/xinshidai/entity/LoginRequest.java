package com.rentetra.xinshidai.entity;

/**
 * Request body: name, password, all strings; a field never set stays null and is not sent.
 */
public class LoginRequest extends BaseRequest {

    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
